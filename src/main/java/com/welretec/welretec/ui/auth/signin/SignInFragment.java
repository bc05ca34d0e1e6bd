/*
 * Shows the sign-in form and wires it to a SignInViewModel that Koin creates with the username
 * argument. After the view is created, observeState binds the credentials state into the layout
 * and passes progress and errors to shared handlers. It also finishes the host AuthActivity with
 * success when a Completed event arrives. Click listeners submit the sign-in, switch to sign-up or
 * recovery carrying the typed username, or close the host activity, and the terms text is set up
 * with them. showLoading and hideLoading lock and unlock the submit button and both input layouts.
 */
package com.welretec.welretec.ui.auth.signin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.google.android.material.textfield.TextInputLayout;
import com.welretec.welretec.databinding.SignInBindingBase;
import com.welretec.welretec.ui.auth.AuthActivity;
import com.welretec.welretec.ui.auth.AuthState;
import com.welretec.welretec.ui.auth.AuthTermsText;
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

public final class SignInFragment extends BaseBindingFragment<SignInBindingBase> {
    /**
     * Single shared factory; newInstance puts the username into the arguments so that UsernameArgs
     * can hand it to the view model.
     */
    public static final Factory Companion = new Factory(null);

    private final int layoutId = R.layout.fragment_sign_in;
    /**
     * Resolved lazily on first getViewModel call, because the arguments are attached only after
     * the constructor has returned.
     */
    private final Lazy viewModel;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the value under the "username" key; a null username is stored as is and is turned
         * into "" when the view model is created.
         */
        public final Fragment newInstance(final String username) {
            Fragment fragment = new SignInFragment();
            Bundle bundle = new Bundle();
            bundle.putString("username", username);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public SignInFragment() {
        // Passes the "username" argument to the view model
        final class UsernameArgs extends Lambda implements Function0 {
            public UsernameArgs() {
                super(0);
            }

            /**
             * Builds the single Koin parameter for SignInViewModel: the "username" argument, or ""
             * when the arguments or the key are missing, so the parameter is never null.
             */
            public final org.koin.core.parameter.DefinitionParameters invoke() {
                Object[] params = new Object[1];
                Bundle arguments = SignInFragment.this.getArguments();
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
        // The view model lives in this fragment's ViewModelStore via Koin, so the username
        // parameter only matters on its first creation.
        this.viewModel = LazyKt.lazy(new Function0() {
            public final ViewModel invoke() {
                return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(SignInFragment.this, Reflection.getOrCreateKotlinClass(SignInViewModel.class), (org.koin.core.qualifier.Qualifier) null, usernameArgs);
            }
        });
    }

    private final SignInViewModel getViewModel() {
        return (SignInViewModel) viewModel.getValue();
    }

    /**
     * Does nothing unless hosted by AuthActivity. Otherwise it opens RECOVERY and passes the
     * username typed so far, or "" when there is no credentials state or username field.
     */
    private final void navigateToRecovery() {
        FragmentActivity activity = this.getActivity();
        boolean isAuthActivity = activity instanceof AuthActivity;
        AuthActivity authActivity = (AuthActivity) (!isAuthActivity ? null : activity);
        if (authActivity != null) {
            String username = null;
            CredentialsState state = this.getViewModel().getDataState().getValue();
            if (state != null) {
                ObservableString usernameField = state.getUsername();
                if (usernameField != null) {
                    username = usernameField.getStringValue();
                }
            }

            authActivity.navigateTo(AuthState.RECOVERY, username == null ? "" : username);
        }
    }

    /**
     * Same lookup as navigateToRecovery, but the target is SIGN_UP; both read the username from
     * the live data state at click time, so the latest typed value is carried over.
     */
    private final void navigateToSignUp() {
        FragmentActivity activity = this.getActivity();
        boolean isAuthActivity = activity instanceof AuthActivity;
        AuthActivity authActivity = (AuthActivity) (!isAuthActivity ? null : activity);
        if (authActivity != null) {
            String username = null;
            CredentialsState state = this.getViewModel().getDataState().getValue();
            if (state != null) {
                ObservableString usernameField = state.getUsername();
                if (usernameField != null) {
                    username = usernameField.getStringValue();
                }
            }

            authActivity.navigateTo(AuthState.SIGN_UP, username == null ? "" : username);
        }
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs on every view creation, so the observers and listeners attach to the current view's
        // lifecycle owner and binding.
        super.onViewCreated(view, savedInstanceState);
        observeState();
        bindClicks();
    }

    private final void observeState() {
        LiveData<ProgressState> progressState = getViewModel().getProgressState();
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        BaseBindingFragment fragment = this;

        // Progress updates go to the shared handler with this fragment as the target, whose
        // overrides lock the inputs.
        BaseStateHandler.handleProgress(progressState, viewLifecycleOwner, fragment);
        LiveData<ErrorState> errorState = getViewModel().getErrorState();
        Context context = requireContext();

        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // Repeats the sign-in request when the error is retried
        final class RetryAction extends Lambda implements Function0 {
            RetryAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                // A retry calls signIn again, just as the submit button does.
                getViewModel().signIn();
                return Unit.INSTANCE;
            }
        }
        BaseStateHandler.handleError(errorState, context, lifecycleOwner, fragment,
                new RetryAction());
        // Each CredentialsState emitted replaces the binding's form state, so both fields show the
        // object the view model currently holds.
        this.getViewModel().getDataState().observe(getViewLifecycleOwner(), new Observer<CredentialsState>() {
            @Override
            public final void onChanged(CredentialsState credentials) {
                requireBinding().setFormState(credentials);
            }
        });
        getViewModel().getState().observe(getViewLifecycleOwner(), new Observer<SignInEvent>() {
            @Override
            public final void onChanged(SignInEvent it) {
                // Only Completed matters; other event values, including null, are ignored.
                if (Intrinsics.areEqual(it, SignInEvent.Completed.INSTANCE)) {
                    FragmentActivity activity = getActivity();
                    // The success finish only happens inside AuthActivity; in any other host, or
                    // with no host, a Completed event has no effect.
                    AuthActivity authActivity = (AuthActivity) (!(activity instanceof AuthActivity) ? null : activity);
                    if (authActivity != null) {
                        authActivity.finishWithSuccess();
                    }
                }
            }
        });
    }

    /**
     * Four listeners look up the view model or host activity at click time; the terms text is set
     * up once per view, after them.
     */
    private final void bindClicks() {
        (requireBinding()).submitButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                getViewModel().signIn();
            }
        });
        (requireBinding()).tvToSignUp.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                navigateToSignUp();
            }
        });
        (requireBinding()).goToRecoveryView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                navigateToRecovery();
            }
        });
        (requireBinding()).iconView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // getActivity is null once the fragment is detached, and the click then does
                // nothing; otherwise the whole host activity closes without the success path.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        // The terms view is passed to AuthTermsText once here, so each recreated view is set up
        // again.
        TextView termsView = (requireBinding()).termsView;
        AuthTermsText.setupTermsText(termsView);
    }

    @Override
    public void showLoading() {
        // Disables the button and both layouts after super, so neither field can be edited nor the
        // form sent again during a request.
        super.showLoading();
        Button button = (requireBinding()).submitButton;
        button.setEnabled(false);

        TextInputLayout emailLayout = (requireBinding()).usernameLayout;
        emailLayout.setEnabled(false);

        TextInputLayout passwordLayout = (requireBinding()).passwordLayout;
        passwordLayout.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        // Re-enables the same three controls before calling super, the reverse of the order in
        // showLoading.
        Button button = (requireBinding()).submitButton;
        button.setEnabled(true);

        TextInputLayout emailLayout = (requireBinding()).usernameLayout;
        emailLayout.setEnabled(true);

        TextInputLayout passwordLayout = (requireBinding()).passwordLayout;
        passwordLayout.setEnabled(true);
        super.hideLoading();
    }
}
