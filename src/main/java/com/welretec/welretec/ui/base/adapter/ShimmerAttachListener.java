/*
 * Ties a row's shimmer animation to its window attachment. Each callback looks up the view with id
 * shimmer_layout inside the holder's item view and starts or stops it, and does nothing when the
 * layout has no such view.
 */
package com.welretec.welretec.ui.base.adapter;

import android.view.View;

import io.scal.welretec.R;
import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Starts the shimmer of the holder's view while it is attached and stops it when detached.
 */
public final class ShimmerAttachListener implements View.OnAttachStateChangeListener {
    final BindingViewHolder holder;

     ShimmerAttachListener(BindingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        ShimmerLayout shimmer = holder.itemView.findViewById(R.id.shimmer_layout);
        if (shimmer != null) {
            shimmer.startShimmerAnimation();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        ShimmerLayout shimmer = holder.itemView.findViewById(R.id.shimmer_layout);
        if (shimmer != null) {
            shimmer.stopShimmerAnimation();
        }
    }
}
