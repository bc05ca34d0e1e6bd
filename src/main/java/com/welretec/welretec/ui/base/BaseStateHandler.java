/*
 * Turns error and progress LiveData streams into calls on a BaseStateView. Both observers are
 * registered under the given lifecycle owner, so callbacks stop when that owner is destroyed.
 */
package com.welretec.welretec.ui.base;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BaseStateHandler
{
    public static final void handleError(LiveData<ErrorState> errorStates, final Context context, LifecycleOwner lifecycleOwner, final BaseStateView baseStateView, final Function0<Unit> fatalRetryAction)
    {

        errorStates.observe(lifecycleOwner, new Observer<ErrorState>() {
            @Override
            public final void onChanged(ErrorState errorState) {
                if (errorState instanceof NoError) {
                    baseStateView.hideError();
                } else {
                    if (errorState instanceof FatalError) {
                        // The message function is evaluated with the Context captured at
                        // registration, and the retry action reaches the view unchanged.
                        baseStateView.showFatalError(((FatalError)errorState).getErrorMessage().invoke(context), fatalRetryAction);
                    } else if (errorState instanceof NonFatalError) {
                        // Any previous error is hidden before the new message is shown.
                        // RecoverableError and other ErrorState types match no branch and cause no
                        // call.
                        baseStateView.hideError();
                        baseStateView.showError(((NonFatalError)errorState).getErrorMessage().invoke(context));
                    }

                }
            }
        });
    }

    public static final void handleProgress(LiveData<ProgressState> progressStates, LifecycleOwner lifecycleOwner, final BaseStateView baseStateView)
    {

        progressStates.observe(lifecycleOwner, new Observer<ProgressState>() {
            @Override
            public final void onChanged(ProgressState progressState) {
                // Idle hides loading, while Loading and Submitting both show it. Any other
                // ProgressState, such as Completed, leaves the view untouched.
                if (progressState instanceof Idle) {
                    baseStateView.hideLoading();
                } else if (progressState instanceof Loading || progressState instanceof Submitting) {
                    baseStateView.showLoading();
                }

            }
        });
    }
}
