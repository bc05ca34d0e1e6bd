/*
 * Declares the data-binding base for a screen built around a WebView. It keeps the toolbar, the
 * swipe-to-refresh container, the web view and the binding of an included empty-state layout. All
 * are final and set once by the concrete binding's constructor.
 */
package com.welretec.welretec.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public abstract class WebViewFragmentBinding extends ViewDataBinding {

    /**
     * A binding rather than a view, so callers set the error item's variables on it directly.
     */
    public final ItemEmptyFatalBinding emptyState;

    public final SwipeRefreshLayout swipeRefresh;

    public final Toolbar toolbar;

    public final WebView webView;

    protected WebViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout app_bar_layout, ItemEmptyFatalBinding emptyState, SwipeRefreshLayout swipe_refresh, Toolbar toolbar, WebView web_view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyState = emptyState;
        this.swipeRefresh = swipe_refresh;
        this.toolbar = toolbar;
        this.webView = web_view;
    }

}
