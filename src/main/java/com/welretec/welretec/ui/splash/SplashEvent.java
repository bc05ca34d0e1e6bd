/*
 * A closed set of events for the splash screen. Four events carry no data and each exists as one
 * shared INSTANCE, so they can be compared by identity. HomeAndArticle carries a news item and is
 * compared by value. The nested classes reach the private base constructor through the marker
 * constructor, passing null.
 */
package com.welretec.welretec.ui.splash;

import com.welretec.welretec.model.data.news.BaseNewsItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SplashEvent {
    private SplashEvent() {
    }

    public SplashEvent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class ShowLoading extends SplashEvent {
        /**
         * A single shared instance; the private constructor stops other code from creating a
         * second one, so identity and equals agree.
         */
        public static final ShowLoading INSTANCE = new ShowLoading();

        private ShowLoading() {
            super(null);
        }
    }

    public static final class ShowError extends SplashEvent {
        public static final ShowError INSTANCE = new ShowError();

        private ShowError() {
            super(null);
        }
    }

    public static final class Initial extends SplashEvent {
        public static final Initial INSTANCE = new Initial();

        private Initial() {
            super(null);
        }
    }

    public static final class Retry extends SplashEvent {
        public static final Retry INSTANCE = new Retry();

        private Retry() {
            super(null);
        }
    }

    public static final class HomeAndArticle extends SplashEvent {
        private final BaseNewsItem newsSmallItem;

        public HomeAndArticle(BaseNewsItem newsSmallItem) {
            super(null);
            // A null item is rejected here, so getNewsSmallItem never returns null.
            Intrinsics.checkNotNullParameter(newsSmallItem, "newsSmallItem");
            this.newsSmallItem = newsSmallItem;
        }

        public final BaseNewsItem getNewsSmallItem() {
            return this.newsSmallItem;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof HomeAndArticle) {
                    HomeAndArticle other = (HomeAndArticle) o;
                    // Two events are equal when their items are equal under BaseNewsItem's own
                    // equals.
                    if (Intrinsics.areEqual(this.newsSmallItem, other.newsSmallItem)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            BaseNewsItem item = this.newsSmallItem;
            return item != null ? item.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "HomeAndArticle(newsSmallItem=" + this.newsSmallItem + ")";
        }
    }
}
