/*
 * Declares the data-binding base for a two-line text row. It holds final subtitle and title views
 * and a KeyWordInfo model field, which a subclass's setter assigns and its executeBindings reads.
 */
package com.welretec.welretec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welretec.welretec.model.data.keyword.KeyWordInfo;

public abstract class TwoTextBinding extends ViewDataBinding {

    public final TextView subtitle;
    public final TextView title;
    protected KeyWordInfo model;

    protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView subtitle, TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitle = subtitle;
        this.title = title;
    }

}
