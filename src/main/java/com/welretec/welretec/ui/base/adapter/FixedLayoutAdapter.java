/*
 * Load-more adapter in which every view type, the footer included, inflates the one layout passed
 * to the constructor. Holders created for the footer type also get a ShimmerAttachListener, which
 * runs their shimmer while they are attached.
 */
package com.welretec.welretec.ui.base.adapter;

import android.view.ViewGroup;

public abstract class FixedLayoutAdapter extends LoadMoreAdapter {

    private final int layoutId;

    public FixedLayoutAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public int getLayoutId(int viewType) {
        return layoutId;
    }

    @Override
    public BindingViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder<?> holder = super.onCreateViewHolder(parent, viewType);
        if (viewType == getFooterType()) {
            holder.itemView.addOnAttachStateChangeListener(
                    new ShimmerAttachListener(holder)
            );
        }
        return holder;
    }
}
