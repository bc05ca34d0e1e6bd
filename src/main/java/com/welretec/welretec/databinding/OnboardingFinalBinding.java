/*
 * Binds the last onboarding page: a continue button and a frame that includes the news-help
 * layout, whose binding is kept as a contained child. Each pass started by invalidateAll loads the
 * button text and a description string, sets the text on the button, hands the string to the
 * included binding's setTitle and then runs the included binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also act on the included binding, so the page and
 * its child rebind and observe together.
 */
package com.welretec.welretec.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import io.scal.welretec.R;

public class OnboardingFinalBinding extends ButtonBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the frame at 1, the button at 2 and the included news-help
        // binding at 3, placed inside the frame; no view is looked up by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"item_news_help"},
            new int[] {3},
            new int[] {R.layout.item_news_help});
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.FrameLayout frameLayout;
    private final com.welretec.welretec.databinding.NewsHelpBinding includedLayout;

    public OnboardingFinalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OnboardingFinalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            );
        this.continueButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.includedLayout = (com.welretec.welretec.databinding.NewsHelpBinding) bindings[3];
        // Making it a contained binding routes its rebind requests through this one, so it binds
        // within this binding's passes.
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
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
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String continueButtonAndroidStringSplashOnboardingGoHome = null;
        java.lang.String includedLayoutTitleAndroidStringSplashOnboardong3Descr = null;

        // The description comes from the root's resources, since the value is passed to the
        // included binding rather than to one of this layout's own views.
        if ((dirtyFlags & 0x1L) != 0) {
            // read continueButton.getResources().getString(R.string.splash_onboarding_go_home)
            continueButtonAndroidStringSplashOnboardingGoHome = continueButton.getResources().getString(R.string.splash_onboarding_go_home);
            // read getRoot().getResources().getString(R.string.splash_onboardong_3_descr)
            includedLayoutTitleAndroidStringSplashOnboardong3Descr = getRoot().getResources().getString(R.string.splash_onboardong_3_descr);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.continueButton, continueButtonAndroidStringSplashOnboardingGoHome);
            // setTitle runs before executeBindingsOn so the included binding's pass sees the new
            // title rather than the previous one.
            this.includedLayout.setTitle(includedLayoutTitleAndroidStringSplashOnboardong3Descr);
        }
        executeBindingsOn(includedLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
