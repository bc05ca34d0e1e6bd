/*
 * Wraps a list of search terms with value equality, a hash and a readable text form. The
 * no-argument constructor leaves items null.
 */
package com.welretec.welretec.model.repositories.local;

import java.util.List;
import java.util.Objects;

final class SavedSearchHistoryItems {

    private List<String> items;

    public SavedSearchHistoryItems() {
        this(null);
    }

    public SavedSearchHistoryItems(List<String> items) {
        this.items = items;
    }

    public final List<String> getItems() {
        return items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SavedSearchHistoryItems)) {
            return false;
        }
        // Objects.equals makes two null lists equal and compares non-null lists element by
        // element.
        return Objects.equals(items, ((SavedSearchHistoryItems) o).items);
    }

    @Override
    public int hashCode() {
        return items != null ? items.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SavedSearchHistoryItems(items=" + items + ")";
    }
}
