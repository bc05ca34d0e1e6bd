/*
 * Binds the first onboarding page: a title and a description text view get fixed string resources,
 * and a logo image is found by id. The constructor maps four slots, clears the text views' tags
 * and calls invalidateAll. Its single dirty bit makes the next executeBindings pass write both
 * strings.
 */
package com.welretec.welretec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.scal.welretec.R;

public class SplashOnboardingOneBinding extends TextPairBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The logo has no binding expression and takes slot 3, after the root in slot 0 and the
        // two text views in slots 1 and 2.
        viewsWithIds.put(R.id.iv_logo, 3);
    }
    // views
    private final ConstraintLayout rootLayout;

    public SplashOnboardingOneBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private SplashOnboardingOneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order: the image from slot 3, then the text
        // views in slots 2 and 1.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // initialize
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.description.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // setRootTag lets the root view lead back to this binding, and invalidateAll schedules the
        // first pass.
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
            // Clearing the flags under the same lock that setters use keeps a change made during
            // this pass for the next one.
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll and the initial value, so both strings are written
        // on the first pass and after each full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.description, this.description.getResources().getString(R.string.splash_onboardong_1_descr));
            TextViewBindingAdapter.setText(this.title, this.title.getResources().getString(R.string.splash_onboardong_1_title));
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
