/*
 * An immutable snapshot of the news source rows. Two snapshots are equal exactly when their lists
 * compare equal, and a null list is allowed.
 */
package com.welretec.welretec.ui.sources;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NewsSourcesState {
    /**
     * No getter exposes this list; here it is read only by equals, hashCode and toString.
     */
    private final List<UINewsSources> newsSourcesItems;

    public NewsSourcesState(List<UINewsSources> newsSourcesItems) {
        this.newsSourcesItems = newsSourcesItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NewsSourcesState) {
                NewsSourcesState other = (NewsSourcesState) o;
                if (Intrinsics.areEqual(this.newsSourcesItems, other.newsSourcesItems)) {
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
        List<UINewsSources> items = this.newsSourcesItems;
        // A null list hashes to 0, which matches equals, where two null lists are equal.
        return items != null ? items.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "NewsSourcesState(newsSourcesItems=" + this.newsSourcesItems + ")";
    }
}
