/*
 * Abstract base for screens with a swipe-refresh list, an included empty-state binding and a
 * toolbar, storing the views its subclasses pass in.
 */
package com.welretec.welretec.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public abstract class SwipeListBinding extends ViewDataBinding {

    public final ItemEmptyFatalBinding emptyState;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    public final Toolbar toolbar;
    /**
     * The appBarLayout argument is accepted but not kept, so it cannot be reached through this
     * class.
     */
    protected SwipeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppBarLayout appBarLayout, ItemEmptyFatalBinding emptyState,
                               RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

}
