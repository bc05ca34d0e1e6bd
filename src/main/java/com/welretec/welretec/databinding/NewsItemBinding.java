/*
 * Fills a news card from a UINewsItem. The image URL and logo resource id go to ImageBindings, and
 * the title, source and age texts come from calling the item's context-taking functions with the
 * root view's context. setNewsItem stores the item and marks bit 0x1, and invalidateAll marks 0x2.
 * Either bit makes executeBindings reread the item and set all five views.
 */
package com.welretec.welretec.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welretec.welretec.ui.news.list.inner.UINewsItem;
import com.welretec.welretec.utility.bidning.ImageBindings;

import kotlin.jvm.functions.Function1;

public class NewsItemBinding extends NewsItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is mapped by id alone; all six slots come from the layout's bound views.
        sViewsWithIds = null;
    }

    private final CardView cardView;
    private long dirtyFlags = -1;

    public NewsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NewsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the logo and slot 5 the source, so they are passed out of slot order to match
        // the base constructor's parameters.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[5], (ImageView) bindings[4]);
        imageView.setTag(null);
        cardView = (CardView) bindings[0];
        cardView.setTag(null);
        titleView.setTag(null);
        dateView.setTag(null);
        sourceView.setTag(null);
        logoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 13 is the news item; other ids return false.
        if (13 == variableId) {
            setNewsItem((UINewsItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNewsItem(UINewsItem newsItem) {
        // A new item only marks bit 0x1. notifyPropertyChanged(13) tells listeners on this
        // binding, and requestRebind schedules the pass that reads the item.
        this.mNewsItem = newsItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UINewsItem newsItem = this.mNewsItem;
        String imageUrl = null;
        Integer trustedImageResId = null;
        Function1<Context, String> timeAgoProvider = null;
        Function1<Context, String> titleProvider = null;
        Function1<Context, String> sourceProvider = null;
        String timeAgo = null;
        String title = null;
        String source = null;

        // 0x3 covers both a new item and a full invalidation. With a null item every local stays
        // null, and the views are given null values.
        if ((dirtyFlags & 0x3L) != 0) {


                if (newsItem != null) {
                    // read newsItem.imageUrl
                    imageUrl = newsItem.getImageUrl();
                    // read newsItem.trustedImageResId
                    trustedImageResId = newsItem.getTrustedImageResId();
                    // read newsItem.title
                    titleProvider = newsItem.getTitle();
                    // read newsItem.source
                    sourceProvider = newsItem.getNewsSource();
                    // read newsItem.timeAgo
                    timeAgoProvider = newsItem.getTimeAgo();
                }

                // The text values are functions of a Context, so they are evaluated here with the
                // root view's context; a null function leaves its text null.
                if (titleProvider != null) {
                    // read newsItem.title.invoke(context)
                    title = titleProvider.invoke(getRoot().getContext());
                }
                if (sourceProvider != null) {
                    // read newsItem.source.invoke(context)
                    source = sourceProvider.invoke(getRoot().getContext());
                }
                if (timeAgoProvider != null) {
                    // read newsItem.timeAgo.invoke(context)
                    timeAgo = timeAgoProvider.invoke(getRoot().getContext());
                }
        }
        // Same mask as the read block, so a pass updates either all five views or none.
        if ((dirtyFlags & 0x3L) != 0) {

                ImageBindings.loadImage(imageView, imageUrl);
                TextViewBindingAdapter.setText(titleView, title);
                TextViewBindingAdapter.setText(dateView, timeAgo);
                TextViewBindingAdapter.setText(sourceView, source);
            ImageBindings.setImageResourceId(logoView, trustedImageResId);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 rather than ORing it in, since that bit alone reaches both blocks
            // through the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
