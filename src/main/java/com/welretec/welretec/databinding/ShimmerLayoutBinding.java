/*
 * Declares the data-binding base for a placeholder row that shimmers while loading. It exposes
 * only the ShimmerLayout, and holds a LoadState viewModel for a subclass to bind.
 */
package com.welretec.welretec.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.welretec.welretec.ui.base.adapter.LoadState;

import io.supercharge.shimmerlayout.ShimmerLayout;

public abstract class ShimmerLayoutBinding extends ViewDataBinding {

    public final ShimmerLayout shimmerLayout;

    protected LoadState viewModel;

    protected ShimmerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivBanner, ShimmerLayout shimmerLayout, View tvAgo, View tvTitle,
            ImageView vTrustedRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shimmerLayout = shimmerLayout;
    }

}
