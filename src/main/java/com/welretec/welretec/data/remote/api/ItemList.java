/*
 * ArrayList of ArticleSummaryDto whose contains, indexOf, lastIndexOf and remove(Object) accept
 * any object but only search for ArticleSummaryDto instances. Any other argument, null included,
 * gives false or -1 without touching the list. Each override delegates to a typed helper that
 * calls the ArrayList implementation.
 */
package com.welretec.welretec.data.remote.api;

import java.util.ArrayList;

public final class ItemList extends ArrayList<ArticleSummaryDto> {

    public ItemList() {
        super();
    }

    public boolean containsItem(ArticleSummaryDto element) {
        return super.contains(element);
    }

    @Override
    public final boolean contains(Object o) {
        if (o instanceof ArticleSummaryDto) {
            return containsItem((ArticleSummaryDto) o);
        }
        return false;
    }

    public int count() {
        // Must call super.size() rather than size(), because size() calls count(); calling size()
        // here would recurse without end.
        return super.size();
    }

    public int indexOfItem(ArticleSummaryDto element) {
        return super.indexOf(element);
    }

    public int lastIndexOfItem(ArticleSummaryDto element) {
        return super.lastIndexOf(element);
    }

    @Override
    public final int indexOf(Object o) {
        if (o instanceof ArticleSummaryDto) {
            return indexOfItem((ArticleSummaryDto) o);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (o instanceof ArticleSummaryDto) {
            return lastIndexOfItem((ArticleSummaryDto) o);
        }
        return -1;
    }

    public boolean removeItem(ArticleSummaryDto element) {
        // Removes only the first equal element.
        return super.remove(element);
    }

    @Override
    public final boolean remove(Object o) {
        if (o instanceof ArticleSummaryDto) {
            return removeItem((ArticleSummaryDto) o);
        }
        return false;
    }

    @Override
    public final int size() {
        return count();
    }
}
