/*
 * Adapts an Android click listener to a callback that also receives a fixed item position. One
 * callback can then serve many views, with each view getting its own handler.
 */
package com.welretec.welretec.binding.click;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    final ClickCallback callback;
    final int position;

    public interface ClickCallback {
        void onItemClick(int position, View view);
    }

    public ClickHandler(ClickCallback clickCallback, int position) {
        this.callback = clickCallback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.callback.onItemClick(this.position, view);
    }
}
