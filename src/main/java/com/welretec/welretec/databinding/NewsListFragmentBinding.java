/*
 * Binds the news list fragment layout: a swipe-refresh root wraps a constraint layout that holds
 * the list, an animation, a "has new" label and an included empty-state layout with its own
 * binding. The included binding is registered as contained and handled as local field 0, and
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to it. The
 * parent's own work is setting the label text from a string resource when the constant flag 0x2 is
 * set.
 */
package com.welretec.welretec.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import io.scal.welretec.R;

public class NewsListFragmentBinding extends NewsListFragmentBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots; the empty-state layout included inside the view at slot 1 gets its binding at
        // slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"item_empty_fatal"},
            new int[] {3},
            new int[] {R.layout.item_empty_fatal});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.animation_view, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public NewsListFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewsListFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field, which onFieldChange treats as the
        // included empty-state binding.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.welretec.welretec.databinding.ItemEmptyFatalBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Registers the included binding as a child so its rebind requests go through this
        // binding.
        this.setContainedBinding(this.emptyView);
        this.itemEmptyNewsHasNew.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too so one full rebind also refreshes the empty-state layout.
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, since it executes from this
        // binding's pass.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoaderChanged((com.welretec.welretec.databinding.ItemEmptyFatalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLoaderChanged(com.welretec.welretec.databinding.ItemEmptyFatalBinding ViewModel, int fieldId) {
        // field id 0 means every property of the included binding changed
        switch (fieldId) {
            // Field 0 sets flag 0x1, which records the included-binding change; returning true
            // tells the base class that a rebind is needed.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemEmptyNewsHasNewAndroidStringNewsHasNew = null;

        // Only flag 0x2, set by invalidateAll, reloads the label; after onLoaderChanged alone the
        // flags are 0x1, and 0x1 & 0x2 is 0, so the label is left as is.
        if ((dirtyFlags & 0x2L) != 0) {
            // read itemEmptyNewsHasNew.getResources().getString(R.string.news_has_new)
            itemEmptyNewsHasNewAndroidStringNewsHasNew = itemEmptyNewsHasNew.getResources().getString(R.string.news_has_new);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.itemEmptyNewsHasNew, itemEmptyNewsHasNewAndroidStringNewsHasNew);
        }
        // Runs the included binding last, in the same pass, whether or not this binding's own
        // flags were set.
        executeBindingsOn(emptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 1 (0x2L): null
    flag mapping end*/
}
