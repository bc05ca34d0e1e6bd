/*
 * One row of the search history list, either a header row or a text row, kept as an immutable
 * value compared on both of its fields.
 */
package com.welretec.welretec.ui.search;

import kotlin.jvm.internal.Intrinsics;

public final class SearchNewsHistoryItem {
    private final String itemText;
    private final boolean topHeader;

    public SearchNewsHistoryItem(boolean topHeader, String itemText) {
        this.topHeader = topHeader;
        this.itemText = itemText;
    }

    public final String getItemText() {
        return this.itemText;
    }

    public final boolean getTopHeader() {
        return this.topHeader;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SearchNewsHistoryItem) {
                SearchNewsHistoryItem other = (SearchNewsHistoryItem) o;
                // Both the flag and the text must match, and the text comparison treats two nulls
                // as equal.
                if (this.topHeader == other.topHeader && Intrinsics.areEqual(this.itemText, other.itemText)) {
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
        boolean header = this.topHeader;
        // The flag contributes 1 or 0 and is multiplied by 31 before the text hash is added: a
        // header with null text hashes to 31, and a non-header with text "a" hashes to 97.
        int result = header ? 1 : 0;
        if (header) {
            result = 1;
        }

        result *= 31;
        String text = this.itemText;
        return result + (text != null ? text.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SearchNewsHistoryItem(topHeader=" + this.topHeader + ", itemText=" + this.itemText + ")";
    }
}
