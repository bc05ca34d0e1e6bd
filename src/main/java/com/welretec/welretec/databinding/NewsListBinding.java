/*
 * Abstract binding for a news list screen with a pull-to-refresh list, a second inner list, an
 * included empty-state layout and a toolbar. It also keeps a showHelp flag, set through the
 * abstract setter, for subclasses to bind.
 */
package com.welretec.welretec.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public abstract class NewsListBinding extends ViewDataBinding {

    protected Boolean showHelp;

    public final ItemEmptyFatalBinding emptyState;

    public final RecyclerView recyclerView;

    public final RecyclerView innerRecyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    public final Toolbar toolbar;
    /**
     * The appBarLayout argument is accepted but not kept, so it cannot be reached through this
     * binding.
     */
    protected NewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              AppBarLayout appBarLayout, ItemEmptyFatalBinding emptyState,
                              RecyclerView recyclerView, RecyclerView innerRecyclerView,
                              SwipeRefreshLayout swipeRefresh, Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.innerRecyclerView = innerRecyclerView;
        this.swipeRefresh = swipeRefresh;

        this.toolbar = toolbar;
    }

    public abstract void setShowHelp(Boolean showHelp);

    /**
     * Returns the stored flag, which may be null.
     */
    public Boolean getShowHelp() {
        return showHelp;
    }

}
