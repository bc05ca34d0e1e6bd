/*
 * Binds a web page screen whose layout includes an error item, and has no variables of its own. It
 * maps the root, the included item's binding and four id-only views. Invalidation, the lifecycle
 * owner, pending-state checks and execution are all passed on to the included binding so the two
 * update together. On a full invalidation it fills the error item's retry text, description and
 * title from string resources.
 */
package com.welretec.welretec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import io.scal.welretec.R;

public class WebFragmentBinding extends WebFragmentBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots in all. Slot 0, the root, includes the item_empty_fatal layout, whose binding
        // goes into slot 1, and the id-only views take slots 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"item_empty_fatal"}, new int[] {1}, new int[] {R.layout.item_empty_fatal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.web_view, 5);
    }

    private final CoordinatorLayout rootLayout;
    private long dirtyFlags = -1;

    public WebFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WebFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single local slot onFieldChange handles, the included binding.
        super(bindingComponent, root, 1
                ,(AppBarLayout) bindings[2]
                , (ItemEmptyFatalBinding) bindings[1]
                ,(SwipeRefreshLayout) bindings[4]
                ,(Toolbar) bindings[3]
                ,(WebView) bindings[5]);
        // Ties the included binding to this one so its rebind requests go through this binding. It
        // must follow the super call, which is what sets errorBinding.
        setContainedBinding(this.errorBinding);
        rootLayout = (CoordinatorLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorState((ItemEmptyFatalBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (fieldId 0) sets bit 0x1, which makes hasPendingBindings report
     * true until the next pass clears it.
     */
    private boolean onChangeErrorState(ItemEmptyFatalBinding ErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both bindings share one lifecycle
        // owner.
        this.errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only the full-invalidation bit sets the error texts, and they go in through the included
        // binding's setters.
        if ((dirtyFlags & 0x2L) != 0) {

                // read @{@string/error_retry}
                errorBinding.setRetryText(getRoot().getResources().getString(R.string.error_retry));
                // read @{@string/bass_loading_error_descr}
                errorBinding.setDescription(getRoot().getResources().getString(R.string.bass_loading_error_descr));
                // read @{@string/base_loading_error}
                errorBinding.setTitle(getRoot().getResources().getString(R.string.base_loading_error));
        }
        // Runs on every pass, whatever the bits, so values the setters above just stored reach the
        // error item's views in this same pass.
        ViewDataBinding.executeBindingsOn(errorBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since this binding's pass
        // is what executes it.
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so one call refreshes the whole screen.
        this.errorBinding.invalidateAll();
        requestRebind();
    }

}
