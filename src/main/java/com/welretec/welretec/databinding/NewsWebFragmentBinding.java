/*
 * Binds a web-view screen that also carries an included error-state layout. The static tables tell
 * mapBindings where to find each view: the include sits at index 1 inside the root, and the app
 * bar, toolbar, swipe refresh and web view are found by id at indexes 2 to 5. The included binding
 * is registered as local field 0, so a change it reports sets bit 0x1. A full rebind sets 0x4, and
 * only that bit fills the error item's retry label, title and description from string resources.
 * Each bind pass then runs the included binding's pending work, and lifecycle owner, invalidation
 * and pending checks are forwarded to it.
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
import com.welretec.welretec.ui.news.details.UINewsSmallDetails;

import io.scal.welretec.R;

public class NewsWebFragmentBinding extends WebViewFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final CoordinatorLayout rootLayout;
    private long dirtyFlags = -1L;


    static {
        // Six slots: root, include and four views found by id.
        includes = new ViewDataBinding.IncludedLayouts(6);
        // The layout at index 0 holds the item_empty_fatal include, whose binding goes into slot
        // 1.
        includes.setIncludes(0, new String[]{"item_empty_fatal"}, new int[]{1}, new int[]{R.layout.item_empty_fatal});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.app_bar_layout, 2);
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.swipe_refresh, 4);
        viewsWithIds.put(R.id.web_view, 5);
    }

    public NewsWebFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private NewsWebFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, used for the included binding.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[2]
                , (ItemEmptyFatalBinding) bindings[1]
                , (SwipeRefreshLayout) bindings[4]
                , (Toolbar) bindings[3]
                , (WebView) bindings[5]
        );
        // Makes the included binding route its rebind requests through this one.
        setContainedBinding(emptyState);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeEmptyState(ItemEmptyFatalBinding emptyState, int fieldId) {
        // Field id 0 is the all-properties change; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyState((ItemEmptyFatalBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 27 goes to setDetails and counts as handled; other ids return false.
        if (27 == variableId) {
            setDetails((UINewsSmallDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetails(UINewsSmallDetails details) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full rebind applies the strings; a change reported by the include (0x1) skips
        // them and only runs the include's bindings below.
        if ((dirtyFlags & 0x4L) != 0) {

                this.emptyState.setRetryText(getRoot().getResources()
                        .getString(R.string.error_retry));

                this.emptyState.setDescription(getRoot().getResources()
                        .getString(R.string.bass_loading_error_descr));

                this.emptyState.setTitle(getRoot().getResources()
                        .getString(R.string.base_loading_error));
        }
        // Runs the include's executeBindings now, so the strings set above reach its views in this
        // same pass.
        executeBindingsOn(emptyState);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this binding too.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The include is invalidated as well, so a full rebind here refreshes all of its views.
        emptyState.invalidateAll();
        requestRebind();
    }

}
