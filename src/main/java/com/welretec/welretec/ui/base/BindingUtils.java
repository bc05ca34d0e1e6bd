package com.welretec.welretec.ui.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.core.view.ViewGroupKt;

import java.util.Iterator;

/**
 * Helpers for releasing data bindings across a whole view tree.
 */
public final class BindingUtils
{
    public static final void unbind(View $this$unbind)
    {
        unbindRecursive($this$unbind);
    }

    // Unbinds the view's binding and then those of all its child views
    private static final void unbindRecursive(View view)
    {
        ViewDataBinding viewBinding = DataBindingUtil.getBinding(view);
        if (viewBinding != null) {
            viewBinding.invalidateAll();
        }

        if (view instanceof ViewGroup) {
            for (Iterator<View> iterator = ViewGroupKt.getChildren((ViewGroup) view).iterator(); iterator.hasNext();) {
                View child = iterator.next();
                unbindRecursive(child);
            }
        }
    }
}
