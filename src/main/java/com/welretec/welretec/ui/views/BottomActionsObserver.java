/*
 * Forwards each BottomAction delivered to this lifecycle Observer to the view's
 * updateSelectedState, so the view shows the current selection.
 */
package com.welretec.welretec.ui.views;

import androidx.lifecycle.Observer;

final class BottomActionsObserver<T> implements Observer<BottomAction> {
    final BottomActionsView view;

    BottomActionsObserver(final BottomActionsView view) {
        this.view = view;
    }

    @Override
    public final void onChanged(final BottomAction it) {
        this.view.updateSelectedState(it);
    }
}
