/*
 * Concrete binding for the news list with an included empty-state layout, where a showHelp flag
 * switches between the help list and the refreshable main content. The included
 * ItemEmptyFatalBinding is registered as local field 0, so its changes mark this binding dirty.
 * Lifecycle owner, invalidation, pending checks and binding passes are all forwarded to it. Dirty
 * bits are 1 for a change in the included binding, 2 for setShowHelp and 4 for invalidateAll.
 */
package com.welretec.welretec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import com.welretec.welretec.utility.bidning.VisibilityBindings;

import io.scal.welretec.R;

public class NewsListWithEmptyBinding extends NewsListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The empty-state layout is included inside the FrameLayout in slot 2, and its binding
        // lands in slot 4. Slots 5 to 7 are found by id and the rest by tag.
        includes.setIncludes(2, new String[] {"item_empty_fatal"}, new int[] {4}, new int[] {R.layout.item_empty_fatal});
        viewIdMap.put(R.id.app_bar_layout, 5);
        viewIdMap.put(R.id.toolbar, 6);
        viewIdMap.put(R.id.recycler_view, 7);
    }
    private final CoordinatorLayout rootLayout;
    private final FrameLayout frameLayout;

    private long dirtyFlags = -1;

    public NewsListWithEmptyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }
    private NewsListWithEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the included empty-state binding, which
        // onFieldChange receives as localFieldId 0.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[5]
            , (ItemEmptyFatalBinding) bindings[4]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[1]
            , (Toolbar) bindings[6]
            );
        setContainedBinding(this.emptyState);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[2];
        this.frameLayout.setTag(null);
        this.innerRecyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only field id 0 is handled, and it sets bit 1. No mask in executeBindings tests that bit, so
     * it only keeps hasPendingBindings true until the next pass.
     */
    private boolean onEmptyChanged(ItemEmptyFatalBinding EmptyView,final int fieldId) {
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
        // The included binding gets the same owner, so its own LiveData observers follow this
        // screen's lifecycle.
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (19 == variableId) {
            setShowHelp((Boolean) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowHelp(Boolean showHelp) {
        this.showHelp = showHelp;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean showHelp = this.showHelp;
        boolean showHelpNot = false;
        // Mask 6 is bit 2 or bit 4. For example, showHelp true gives showHelpNot false, so the
        // FrameLayout and refresh layout receive false and the inner list receives true. A null
        // showHelp unboxes to false, so those two receive true while the inner list receives null.
        if ((dirtyFlags & 6L) != 0) {
            // read !showHelp
            showHelpNot = !ViewDataBinding.safeUnbox(showHelp);
        }
        if ((dirtyFlags & 6L) != 0) {
            VisibilityBindings.setVisible(this.frameLayout, showHelpNot);
            VisibilityBindings.setVisible(this.innerRecyclerView, showHelp);
            VisibilityBindings.setVisible(this.swipeRefresh, showHelpNot);
        }
        // Runs the included binding's pending pass after this binding's own views are set.
        executeBindingsOn(this.emptyState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
            if (emptyState.hasPendingBindings()) {
                return true;
            }
            return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L;
        }
            emptyState.invalidateAll();
            requestRebind();
    }
}
