/*
 * Abstract binding base holding text, drawable and icon color values for a subclass to apply to
 * its views; subclasses supply the text and drawable setters.
 */
package com.welretec.welretec.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StringDrawableBinding extends ViewDataBinding {
    protected String text;
    protected Drawable drawable;
    protected Integer iconColor;

    protected StringDrawableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(String text);

    public abstract void setDrawable(Drawable drawable);
}
