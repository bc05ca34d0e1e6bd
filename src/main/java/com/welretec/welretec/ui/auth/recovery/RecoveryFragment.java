/*
 * Shows the password-recovery form and wires it to a RecoveryViewModel that Koin creates with the
 * username argument. Once the view exists, observeState does three things: it binds the view
 * model's email state into the layout, passes progress and error state to shared handlers, and
 * moves to sign-in when a Sent event arrives. Click listeners submit the recovery, go to sign-in
 * carrying the current email, or close the host activity. showLoading and hideLoading lock and
 * unlock the submit button and the input while a request runs.
 */
package com.welretec.welretec.ui.auth.recovery;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.google.android.material.textfield.TextInputLayout;
import com.welretec.welretec.databinding.AuthFormBinding;
import com.welretec.welretec.ui.auth.AuthActivity;
import com.welretec.welretec.ui.auth.AuthState;
import com.welretec.welretec.ui.base.BaseBindingFragment;
import com.welretec.welretec.ui.base.BaseStateHandler;
import com.welretec.welretec.ui.base.ErrorState;
import com.welretec.welretec.ui.base.ProgressState;
import com.welretec.welretec.ui.base.observable.ObservableString;

import io.scal.welretec.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RecoveryFragment extends BaseBindingFragment<AuthFormBinding> {
    /**
     * Single shared factory; callers build the fragment through newInstance so the username ends
     * up in the arguments bundle.
     */
    public static final Factory Companion = new Factory(null);

    private final int layoutId = R.layout.fragment_recovery;
    /**
     * Resolved on first access rather than in the constructor, because newInstance attaches the
     * arguments only after the constructor has returned.
     */
    private final Lazy viewModel;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the value under the "username" key that UsernameArgs reads back; a null username
         * is stored as is and later becomes "".
         */
        public final Fragment newInstance(final String username) {
            Fragment fragment = new RecoveryFragment();
            Bundle bundle = new Bundle();
            bundle.putString("username", username);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public RecoveryFragment() {
        // Passes the "username" argument to the view model
        final class UsernameArgs extends Lambda implements Function0 {
            public UsernameArgs() {
                super(0);
            }

            /**
             * Builds the one Koin parameter for RecoveryViewModel: the "username" argument, or ""
             * when there are no arguments or no such key, so the parameter is never null.
             */
            public final org.koin.core.parameter.DefinitionParameters invoke() {
                Object[] params = new Object[1];
                Bundle arguments = RecoveryFragment.this.getArguments();
                String username = null;
                if (arguments != null) {
                    username = arguments.getString("username");
                }

                Object value;
                if (username == null) {
                    value = "";
                } else {
                    value = username;
                }

                params[0] = value;
                return org.koin.core.parameter.DefinitionParametersKt.parametersOf(params);
            }
        }

        final UsernameArgs usernameArgs = new UsernameArgs();
        // Koin's getViewModel keeps the instance in this fragment's ViewModelStore, so the
        // parameters only matter when that view model is first created.
        this.viewModel = LazyKt.lazy(new Function0() {
            public final ViewModel invoke() {
                return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(RecoveryFragment.this, Reflection.getOrCreateKotlinClass(RecoveryViewModel.class), (org.koin.core.qualifier.Qualifier) null, usernameArgs);
            }
        });
    }

    private final RecoveryViewModel getViewModel() {
        return (RecoveryViewModel) viewModel.getValue();
    }

    /**
     * Does nothing unless the host is an AuthActivity, which also covers a detached fragment.
     * Otherwise it sends the current email text to navigateTo with SIGN_IN, or "" when the state
     * or its field is absent.
     */
    private final void navigateToSignIn() {
        FragmentActivity activity = this.getActivity();
        boolean isAuthActivity = activity instanceof AuthActivity;
        AuthActivity authActivity = (AuthActivity) (!isAuthActivity ? null : activity);
        if (authActivity != null) {
            String email = null;
            EmailState state = this.getViewModel().getDataState().getValue();
            if (state != null) {
                ObservableString emailField = state.getEmail();
                if (emailField != null) {
                    email = emailField.getStringValue();
                }
            }

            authActivity.navigateTo(AuthState.SIGN_IN, email == null ? "" : email);
        }
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs on each view creation, so every new view gets observers and listeners tied to its
        // own view lifecycle owner.
        super.onViewCreated(view, savedInstanceState);
        observeState();
        bindClicks();
    }

    private final void observeState() {
        LiveData<ProgressState> progressState = getViewModel().getProgressState();
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        BaseBindingFragment fragment = this;

        // Progress updates go to the shared handler, with this fragment as the target whose
        // loading overrides lock the form.
        BaseStateHandler.handleProgress(progressState, viewLifecycleOwner, fragment);
        LiveData<ErrorState> errorState = getViewModel().getErrorState();
        Context context = requireContext();

        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // Repeats the recovery request when the error is retried
        final class RetryAction extends Lambda implements Function0 {
            RetryAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                // A retry calls recover again, just as the submit button does.
                getViewModel().recover();
                return Unit.INSTANCE;
            }
        }
        BaseStateHandler.handleError(errorState, context, lifecycleOwner, fragment,
                new RetryAction());
        // Each new EmailState replaces the binding's variable, so the form always reflects the
        // state object the view model currently holds.
        getViewModel().getDataState().observe(this.getViewLifecycleOwner(), new Observer<EmailState>() {
            @Override
            public final void onChanged(EmailState state) {
                requireBinding().setViewModel(state);
            }
        });
        getViewModel().getState().observe(getViewLifecycleOwner(), new Observer<RecoveryEvent>() {
            @Override
            public final void onChanged(RecoveryEvent it) {
                // Only Sent triggers navigation; any other event value, including null, is
                // ignored.
                if (Intrinsics.areEqual(it, RecoveryEvent.Sent.INSTANCE)) {
                    navigateToSignIn();
                }
            }
        });
    }

    /**
     * The listeners reach the view model at click time through the lazy getter, not when they are
     * attached.
     */
    private final void bindClicks() {
        (requireBinding()).submitButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                getViewModel().recover();
            }
        });
        (requireBinding()).tvToSignIn.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                navigateToSignIn();
            }
        });
        (requireBinding()).iconView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // getActivity returns null once the fragment is detached, and the click then does
                // nothing; otherwise it finishes the whole host activity.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // Disables both the button and the input so the email can neither change nor be submitted
        // again during a request.
        super.showLoading();
        Button button = (requireBinding()).submitButton;
        button.setEnabled(false);
        TextInputLayout layout = (requireBinding()).inputLayout;
        layout.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        // Re-enables the controls before calling super, the reverse of showLoading, which calls
        // super first.
        Button button = (requireBinding()).submitButton;
        button.setEnabled(true);
        TextInputLayout layout = (requireBinding()).inputLayout;
        layout.setEnabled(true);
        super.hideLoading();
    }
}
