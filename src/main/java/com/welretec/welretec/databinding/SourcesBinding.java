/*
 * Holds the check mark, source icon and title views of a source row, set once through the
 * constructor, plus the UINewsSources model that subclasses bind.
 */
package com.welretec.welretec.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welretec.welretec.ui.sources.UINewsSources;

/**
 * Base for binding one source row. Subclasses implement setViewModel and keep viewModel current,
 * since getViewModel returns only that field.
 */
public abstract class SourcesBinding extends ViewDataBinding {
    public final android.widget.ImageView checkMark;
    public final android.widget.ImageView sourceIcon;
    public final android.widget.TextView titleView;

    /**
     * Starts null, so getViewModel returns null until a subclass assigns it.
     */
    protected UINewsSources viewModel;

    protected SourcesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView checkMark
        , android.widget.ImageView sourceIcon
        , android.widget.TextView titleView
        ) {
        // The local field count goes to ViewDataBinding before the view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkMark = checkMark;
        this.sourceIcon = sourceIcon;
        this.titleView = titleView;
    }
    public abstract void setViewModel(UINewsSources viewModel);
    public UINewsSources getViewModel() {
        return viewModel;
    }
}
