/*
 * Binds the second onboarding page, writing fixed title and description strings into two text
 * views and leaving the logo image, found by id, unbound. The constructor maps four slots into the
 * base class fields, clears tags and calls invalidateAll. invalidateAll sets one dirty bit and
 * requests a rebind, and the next executeBindings pass clears the bit and writes both strings.
 */
package com.welretec.welretec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.scal.welretec.R;

public class SplashOnboardingTwoBinding extends SplashOnboardingTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The logo is looked up by id into slot 3, the last of the four slots counted below; the
        // root holds slot 0 and the texts slots 1 and 2.
        viewsWithIds.put(R.id.iv_logo, 3);
    }
    // views
    private final ConstraintLayout rootLayout;

    public SplashOnboardingTwoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private SplashOnboardingTwoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives the image, then the views from slots 2 and 1, in its
        // parameter order; the tag clearing below uses the fields it stores.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // initialize
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // invalidateAll runs after the root tag is set, so the first pass finds the binding
        // already attached to its root view.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags together under the lock means an invalidation that
            // arrives while the strings are being written marks another pass.
            mDirtyFlags = 0;
        }
        // Only the full-invalidation bit 0x1 exists, so any pass that finds it set rewrites both
        // texts from resources.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, this.descriptionView.getResources().getString(R.string.splash_onboardong_2_descr));
            TextViewBindingAdapter.setText(this.titleView, this.titleView.getResources().getString(R.string.splash_onboardong_2_title));
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
