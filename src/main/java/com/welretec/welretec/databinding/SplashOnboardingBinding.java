/*
 * Concrete binding for the splash onboarding screen that fills its go-home text and next-page
 * button from string resources. Its only dirty bit, 1, is set by invalidateAll, which the
 * constructor calls. The texts are therefore written on the first pass and again after each
 * invalidateAll.
 */
package com.welretec.welretec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SplashOnboardingBinding extends OnboardingBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Only the logo is found by id, in slot 3. The root, button and text are in slots 0 to 2
        // and are found by tag.
        viewIdMap.put(io.scal.welretec.R.id.iv_logo, 3);
    }
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public SplashOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    private SplashOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the go-home text and slot 1 the next-page button. The logo in slot 3 is passed
        // on, but the parent does not keep it.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (Button) bindings[1]
            , (ImageView) bindings[3]
            );
        this.bGoHome.setTag(null);
        this.bNextPage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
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
            // Flags are taken and cleared under the lock, so an invalidateAll arriving during this
            // pass is kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 1L) != 0) {
            TextViewBindingAdapter.setText(this.bGoHome, this.bGoHome.getResources().getString(io.scal.welretec.R.string.splash_onboarding_go_home));
            TextViewBindingAdapter.setText(this.bNextPage, this.bNextPage.getResources().getString(io.scal.welretec.R.string.splash_onboarding_how_working));
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
            }
        requestRebind();
    }
}
