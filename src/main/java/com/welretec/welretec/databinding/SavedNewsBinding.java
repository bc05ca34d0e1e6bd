/*
 * Concrete binding for the saved news screen: a swipe-refresh list with an included empty-state
 * layout whose title and description come from this class's string resources. invalidateAll sets
 * bit 2, and only that bit makes executeBindings reload the two strings and push them into the
 * included binding. Bit 1 comes from changes in the included binding. Lifecycle owner,
 * invalidation and pending checks are forwarded to the included binding, and each pass ends by
 * running its bindings.
 */
package com.welretec.welretec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public class SavedNewsBinding extends SwipeListBinding {
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray viewIdMap;
    static {
        // The empty-state layout is included directly under the root in slot 0, and its binding
        // lands in slot 1. Slots 2 to 5 are found by id.
        includes.setIncludes(0, new String[] {"item_empty_fatal"}, new int[] {1}, new int[] {io.scal.welretec.R.layout.item_empty_fatal});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(io.scal.welretec.R.id.app_bar_layout, 2);
        viewIdMap.put(io.scal.welretec.R.id.toolbar, 3);
        viewIdMap.put(io.scal.welretec.R.id.swipe_refresh, 4);
        viewIdMap.put(io.scal.welretec.R.id.recycler_view, 5);
    }
    private final CoordinatorLayout rootLayout;

    private long dirtyFlags = -1;

    public SavedNewsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }
    private SavedNewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed local field, the included binding, which onFieldChange handles as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[2]
            , (ItemEmptyFatalBinding) bindings[1]
            , (RecyclerView) bindings[5]
            , (SwipeRefreshLayout) bindings[4]
            , (Toolbar) bindings[3]
            );
        setContainedBinding(this.emptyState);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onEmptyChanged(ItemEmptyFatalBinding EmptyView,final int fieldId) {
        // Only field id 0 is handled, and it sets bit 1. executeBindings does not test that bit,
        // so it only keeps hasPendingBindings true until the next pass.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onEmptyChanged((ItemEmptyFatalBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its observers follow this screen's
        // lifecycle.
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String emptyStateDescription = null;
        java.lang.String emptyStateTitle = null;
        // Strings are read from the root's resources only when bit 2 is set. The empty-state texts
        // are therefore written on the constructor's first pass and after each later
        // invalidateAll.
        if ((dirtyFlags & 2L) != 0) {
            emptyStateDescription = getRoot().getResources().getString(io.scal.welretec.R.string.saved_news_empty_descr);
            emptyStateTitle = getRoot().getResources().getString(io.scal.welretec.R.string.saved_news_empty_title);
        }
        if ((dirtyFlags & 2L) != 0) {
            this.emptyState.setDescription(emptyStateDescription);
            this.emptyState.setTitle(emptyStateTitle);
        }
        executeBindingsOn(this.emptyState);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
            // Pending work in the included binding also counts, since this binding runs that
            // binding's pass.
            if (emptyState.hasPendingBindings()) {
                return true;
            }
            return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
            emptyState.invalidateAll();
            requestRebind();
    }
}
