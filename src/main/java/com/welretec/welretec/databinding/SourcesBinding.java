package com.welretec.welretec.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welretec.welretec.ui.sources.UINewsSources;

/**
 * Base for binding one source row. Subclasses implement setViewModel and keep viewModel current,
 * since getViewModel returns only that field.
 */
public abstract class SourcesBinding extends ViewDataBinding {
    public final android.widget.ImageView iconView;
    public final android.widget.ImageView imageView6;
    public final android.widget.TextView titleView;

    /**
     * Stays null until a subclass setter assigns it.
     */
    protected UINewsSources viewModel;

    protected SourcesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.ImageView imageView6
        , android.widget.TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.imageView6 = imageView6;
        this.titleView = titleView;
    }
    /**
     * Implementations are expected to store the model and schedule a rebind.
     */
    public abstract void setViewModel(UINewsSources viewModel);
    public UINewsSources getViewModel() {
        return viewModel;
    }
}
