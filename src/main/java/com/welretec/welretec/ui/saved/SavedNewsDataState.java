package com.welretec.welretec.ui.saved;

import com.welretec.welretec.ui.news.list.inner.UINewsItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable holder for the saved-news list; equality and hash follow the list, so two states with
 * equal item lists compare equal. A null list is allowed and hashes to 0.
 * A null newsItems means nothing has loaded yet, while an empty list means there are no saved
 * stories.
 */
public final class SavedNewsDataState {
    private final List<UINewsItem> newsItems;

    public SavedNewsDataState(List<UINewsItem> newsItems) {
        this.newsItems = newsItems;
    }

    public final List<UINewsItem> getNewsItems() {
        return this.newsItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SavedNewsDataState) {
                SavedNewsDataState other = (SavedNewsDataState) o;
                if (Intrinsics.areEqual(this.newsItems, other.newsItems)) {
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
        List<UINewsItem> items = this.newsItems;
        return items != null ? items.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SavedNewsDataState(newsItems=" + this.newsItems + ")";
    }
}
