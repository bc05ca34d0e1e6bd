/*
 * Holds the list of news items shown as search results, as an immutable value whose equality and
 * hash follow the list alone.
 */
package com.welretec.welretec.ui.search;

import com.welretec.welretec.ui.news.list.inner.UINewsItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchNewsDataState {
    /**
     * May be null; equals uses a null-safe comparison, so two states that both hold null lists are
     * equal.
     */
    private final List<UINewsItem> newsItems;

    public SearchNewsDataState(List<UINewsItem> newsItems) {
        this.newsItems = newsItems;
    }

    public final List<UINewsItem> getNewsItems() {
        return this.newsItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SearchNewsDataState) {
                SearchNewsDataState other = (SearchNewsDataState) o;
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
        // A null list hashes to 0, otherwise to the list's own hash, which keeps hashing
        // consistent with equals.
        return items != null ? items.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SearchNewsDataState(newsItems=" + this.newsItems + ")";
    }
}
