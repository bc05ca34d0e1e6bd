/*
 * Wraps the list of UINewsItem rows shown by the news list as a value object, so two states
 * holding equal lists compare equal and hash alike.
 */
package com.welretec.welretec.ui.news.list.inner;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NewsDataState {
    /**
     * May be null; equals, hashCode and toString all accept a null list.
     */
    private final List<UINewsItem> newsItems;

    public NewsDataState(List<UINewsItem> list) {
        this.newsItems = list;
    }

    public final List<UINewsItem> getNewsItems() {
        return this.newsItems;
    }

    public boolean equals(Object object) {
        if (this != object) {
            // Intrinsics.areEqual counts two null lists as equal, matching hashCode, which gives 0
            // for a null list.
            if (object instanceof NewsDataState && Intrinsics.areEqual(this.newsItems, ((NewsDataState)object).newsItems)) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    public int hashCode() {
        List<UINewsItem> list = this.newsItems;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "NewsDataState(newsItems=" + this.newsItems + ")";
    }
}
