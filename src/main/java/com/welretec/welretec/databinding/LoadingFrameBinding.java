/*
 * Binds a layout whose only mapped view is its FrameLayout root, which is exposed as the container
 * field of ContainerBindingBase. It has no variables and no observables, so executeBindings only
 * clears the pending bit that invalidateAll set.
 */
package com.welretec.welretec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoadingFrameBinding extends ContainerBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No id-only views: the single slot mapBindings fills is the root.
        sViewsWithIds = null;
    }

    private long dirtyFlags = -1;

    public LoadingFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LoadingFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots; slot 0 of the mapped array is the root frame.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for whatever variable id it is given.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
