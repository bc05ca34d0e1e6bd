package com.welretec.welretec.utility.bidning;

import android.view.View;

public final class VisibilityBindings {
    /**
     * Only Boolean.TRUE shows the view. Null and false both give GONE, not INVISIBLE, so the view
     * takes up no layout space.
     */
    public static final void setVisible(final View view, final Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }
}
