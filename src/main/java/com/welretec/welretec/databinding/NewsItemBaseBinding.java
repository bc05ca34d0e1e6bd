/*
 * Abstract binding for a news list item that holds the item's image, title, date, source and logo
 * views and the UINewsItem last set. The concrete binding implements setNewsItem, storing into
 * mNewsItem, which getNewsItem returns (null until set).
 */
package com.welretec.welretec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welretec.welretec.ui.news.list.inner.UINewsItem;

public abstract class NewsItemBaseBinding extends ViewDataBinding {
    /**
     * The parameter order fixes which mapped slot becomes which view, and the subclass passes its
     * views in this order.
     */
    protected NewsItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ImageView imageView,TextView titleView,TextView dateView,TextView sourceView,ImageView logoView) {
            super(_bindingComponent, _root, _localFieldCount);
                    this.imageView = imageView;
                
                    this.titleView = titleView;
                
                    this.dateView = dateView;
                
                    this.sourceView = sourceView;
                
                    this.logoView = logoView;
                }
                public final ImageView imageView;
            
                public final TextView titleView;
            
                public final TextView dateView;
            
                public final TextView sourceView;
            
                public final ImageView logoView;
            
                protected UINewsItem mNewsItem;
            
            public abstract void setNewsItem(UINewsItem newsItem);

            public UINewsItem getNewsItem() {
                return mNewsItem;
            }
        }
