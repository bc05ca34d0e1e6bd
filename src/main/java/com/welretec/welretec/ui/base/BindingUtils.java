package com.welretec.welretec.ui.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.core.view.ViewGroupKt;

import java.util.Iterator;

/**
 * Helpers for invalidating data bindings across a whole view tree, so they bind again.
 */
public final class BindingUtils
{
    public static final void invalidateAll(View view)
    {
        invalidateAllRecursive(view);
    }

    // Invalidates the view's binding and then those of all its child views
    private static final void invalidateAllRecursive(View view)
    {
        ViewDataBinding viewBinding = DataBindingUtil.getBinding(view);
        if (viewBinding != null) {
            viewBinding.invalidateAll();
        }

        if (view instanceof ViewGroup) {
            for (Iterator<View> iterator = ViewGroupKt.getChildren((ViewGroup) view).iterator(); iterator.hasNext();) {
                View child = iterator.next();
                invalidateAllRecursive(child);
            }
        }
    }
}
