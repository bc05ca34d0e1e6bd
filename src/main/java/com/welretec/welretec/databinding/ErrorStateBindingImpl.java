/*
 * Binds a LoadState to a layout with a progress bar, a message and a retry button. setViewState
 * and invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits under the lock and updates only the views the set bits cover. The retry button
 * gets a ClickHandler built around this binding, and onItemClick runs the current state's retry
 * action. The message text is produced on each state-driven rebind by calling the state's provider
 * with the root view's Context.
 */
package com.welretec.welretec.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welretec.welretec.binding.click.ClickHandler;
import com.welretec.welretec.ui.base.adapter.LoadState;
import com.welretec.welretec.utility.bidning.VisibilityBindings;

import io.scal.welretec.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Implements ClickCallback so the retry click is routed back through onItemClick.
 */
public class ErrorStateBindingImpl extends ErrorStateBindingBase implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // dirty flags: bit 0 viewState, bit 1 static texts and listeners
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;
    private final ProgressBar progressBar;
    // listeners
    private final View.OnClickListener clickListener;

    public ErrorStateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots with no includes and no id-mapped views, so all come from binding tags: 0 is
        // the root ConstraintLayout, 1 the ProgressBar, 2 the message TextView and 3 the retry
        // Button, as the private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ErrorStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (TextView) bindings[2]
            );
        this.retryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        // invalidateAll sets only bit 1, yet executeBindings tests mask 0x3 for the state-driven
        // views, so the first pass still applies the false and null defaults to them while
        // mViewState is null.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so there is no field change to
        // react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 16 is the only one accepted; any other id is reported back as not set.
        if (16 == variableId) {
            setViewState((LoadState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(LoadState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // Only bit 0 is raised, so the next executeBindings refreshes visibility and message
            // but skips the static button text and listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    // Callback Targets
    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // viewState != null
        boolean viewStateJavaLangObjectNull = false;
        // viewState
        LoadState viewState = mViewState;
        // viewState.retryCallback
        Function0<Unit> viewStateRetryCallback = null;
        // viewState.retryCallback != null
        boolean viewStateRetryCallbackJavaLangObjectNull = false;

        // A null state or a null retry action makes the click do nothing.
        viewStateJavaLangObjectNull = (viewState) != (null);
        if (viewStateJavaLangObjectNull) {

            viewStateRetryCallback = viewState.getRetryAction();

            viewStateRetryCallbackJavaLangObjectNull = (viewStateRetryCallback) != (null);
            if (viewStateRetryCallbackJavaLangObjectNull) {

                viewStateRetryCallback.invoke();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags together under the lock means a change arriving during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoadState viewState = this.mViewState;
        String viewStateMessage = null;
        boolean viewStateIsInProgress = false;
        boolean viewStateIsError = false;
        Function1<Context, String> viewStateMessageProvider = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewState != null) {
                    // read viewState.isInProgress
                    viewStateIsInProgress = viewState.isLoading();
                    // read viewState.message
                    viewStateMessageProvider = viewState.getMessage();
                    // read viewState.isError
                    viewStateIsError = viewState.isError();
                }
                // With no state or a null provider the message stays null and is bound as such.
                if (viewStateMessageProvider != null) {
                    viewStateMessage = viewStateMessageProvider.invoke(getRoot().getContext());
                }
        }

        if ((dirtyFlags & 0x2L) != 0) {

            // Bit 1 is set only by invalidateAll, so the button label and click listener are
            // applied once per full invalidation.
            TextViewBindingAdapter.setText(this.retryButton, this.retryButton.getResources().getString(R.string.error_retry));
            this.retryButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The retry button and the message both follow isError, so they show or hide together,
            // while the progress bar follows isLoading alone.
            VisibilityBindings.setVisible(this.retryButton, viewStateIsError);
            VisibilityBindings.setVisible(this.progressBar, viewStateIsInProgress);
            TextViewBindingAdapter.setText(this.messageView, viewStateMessage);
            VisibilityBindings.setVisible(this.messageView, viewStateIsError);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
