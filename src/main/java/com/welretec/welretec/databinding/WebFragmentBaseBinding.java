/*
 * Abstract binding for a web page screen that holds the included error item's binding, the
 * swipe-to-refresh layout, the toolbar and the web view for callers. The concrete binding supplies
 * them in constructor parameter order.
 */
package com.welretec.welretec.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public abstract class WebFragmentBaseBinding extends ViewDataBinding {
    protected WebFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,AppBarLayout appBarLayout,ItemEmptyFatalBinding errorBinding,SwipeRefreshLayout swipeRefresh,Toolbar toolbar,WebView webView) {
            super(_bindingComponent, _root, _localFieldCount);
                    this.errorBinding = errorBinding;
                       this.swipeRefresh = swipeRefresh;
                
                    this.toolbar = toolbar;
                
                    this.webView = webView;
                }
                /**
                 * A nested binding rather than a view; the error item's views are reached through
                 * it.
                 */
                public final ItemEmptyFatalBinding errorBinding;
               
                public final SwipeRefreshLayout swipeRefresh;
            
                public final Toolbar toolbar;
            
                public final WebView webView;
            
        }
