/*
 * Sign-up screen that connects a lazily created SignUpViewModel to a data-bound layout. The view
 * model is resolved through Koin on first access, with the "username" fragment argument as its
 * only parameter. onViewCreated subscribes to the progress, error, form and result LiveData, then
 * attaches the click handlers. Progress toggles the action button and inputs, errors go through
 * BaseStateHandler with sign-up as the retry, and an OpenSignIn result finishes the hosting
 * AuthActivity with success. The sign-in link instead navigates inside AuthActivity and carries
 * the typed email.
 */
package com.welretec.welretec.ui.auth.signup;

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

import com.google.android.material.textfield.TextInputLayout;
import com.welretec.welretec.databinding.SignUpBindingBase;
import com.welretec.welretec.ui.auth.AuthActivity;
import com.welretec.welretec.ui.auth.AuthState;
import com.welretec.welretec.ui.auth.AuthTermsText;
import com.welretec.welretec.ui.base.BaseBindingFragment;
import com.welretec.welretec.ui.base.BaseStateHandler;
import com.welretec.welretec.ui.base.ErrorState;
import com.welretec.welretec.ui.base.ProgressState;
import com.welretec.welretec.ui.base.observable.ObservableString;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignUpFragment extends BaseBindingFragment<SignUpBindingBase>
{
    /**
     * Companion singleton exposing newInstance, which attaches the username argument that the view
     * model parameters read.
     */
    public static final Companion Companion = new Companion(( DefaultConstructorMarker ) null);

    private final int layoutId;

    /**
     * Lazy holder for SignUpViewModel, resolved on the first getViewModel call. That first call
     * comes from observeState during onViewCreated, after the arguments have been set.
     */
    private final Lazy viewModel;

    public SignUpFragment()
    {
        super();
        this.layoutId = io.scal.welretec.R.layout.fragment_sign_up;
        // Passes the username from the arguments to the view model
        class ParametersFactory extends Lambda<org.koin.core.parameter.DefinitionParameters> implements Function0<org.koin.core.parameter.DefinitionParameters>
        {
            ParametersFactory()
            {
                super(0);
            }


            @Override
            public final org.koin.core.parameter.DefinitionParameters invoke()
            {
                // Builds a one-element parameter array from the fragment arguments, read at the
                // moment Koin asks for parameters rather than when the fragment is constructed.
                Object[] parameters = new Object[1];
                Bundle arguments = SignUpFragment.this.getArguments();
                String username;
                if( arguments != null )
                {
                    username = arguments.getString("username");
                }
                else
                {
                    username = null;
                }

                // A missing bundle or missing key becomes an empty string, so exactly one non-null
                // String is passed. For example, newInstance(null) stores null, getString returns
                // null, and the view model receives "".
                parameters[0] = username != null ? username : "";
                return org.koin.core.parameter.DefinitionParametersKt.parametersOf(parameters);
            }
        }


        final ParametersFactory parametersFactory = new ParametersFactory();
        // No qualifier is given, and the parameters function is handed over without being run
        // here, so nothing is read from the arguments during construction.
        this.viewModel = LazyKt.lazy(new ViewModelInitializer(this,
                null,
                parametersFactory ));
    }


    /**
     * Forces the lazy value on the first call; later calls return the same instance.
     */
    private final SignUpViewModel getViewModel()
    {
        return ( SignUpViewModel )this.viewModel.getValue();
    }


    /**
     * Returns Unit when the host is an AuthActivity and navigation was requested, otherwise null;
     * the click handler ignores the result.
     */
    private final Unit navigateToSignIn()
    {
        FragmentActivity activity = this.getActivity();
        boolean isAuthActivity = activity instanceof AuthActivity;
        Unit result = null;
        // If the fragment is detached, getActivity is null, and that null, like a host of any
        // other type, leads to no navigation.
        AuthActivity authActivity = ( AuthActivity )( !isAuthActivity ? null : activity );
        if( authActivity != null )
        {
            // The data state may not have emitted yet, so the form can be null. In that case, as
            // when the email field is null, an empty string is sent.
            SignUpForm form = SignUpFragment.this.getViewModel().getDataState().getValue();
            String email = null;
            if( form != null )
            {
                ObservableString emailField = form.getEmail();
                if( emailField != null )
                {
                    email = emailField.getStringValue();
                }
            }

            // The entered email is carried over to the sign-in screen
            authActivity.navigateTo(AuthState.SIGN_IN, email != null ? email : "");
            result = Unit.INSTANCE;
        }

        return result;
    }


    private final void bindClickListeners()
    {
        // Starts sign-up on the view model. Its progress, errors and result come back through the
        // LiveData observed in observeState, not through a return value.
        this.requireBinding().bAction.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick( View view )
            {
                SignUpFragment.this.getViewModel().signUp();
            }
        });
        this.requireBinding().tvToSignIn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick( View view )
            {
                SignUpFragment.this.navigateToSignIn();
            }
        });
        // Finishes the whole hosting activity, only while the fragment is still attached.
        this.requireBinding().iconView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick( View view )
            {
                Activity activity = SignUpFragment.this.getActivity();
                if( activity != null )
                {
                    activity.finish();
                }

            }
        });
        TextView termsView = this.requireBinding().termsView;
        AuthTermsText.setupTermsText(termsView);
    }


    /**
     * Every observer uses the view lifecycle owner, so it is removed when the view is destroyed
     * and registered again on the next onViewCreated without piling up.
     */
    private final void observeState()
    {
        LiveData<ProgressState> progressState = this.getViewModel().getProgressState();
        LifecycleOwner progressOwner = this.getViewLifecycleOwner();
        BaseStateHandler.handleProgress(progressState, progressOwner, this);
        LiveData<ErrorState> errorState = this.getViewModel().getErrorState();
        Context context = this.requireContext();
        LifecycleOwner errorOwner = this.getViewLifecycleOwner();
        // Retry callback handed to the fatal-error display; invoking it reruns signUp on the view
        // model.
        class Retry extends Lambda implements Function0
        {
            Retry()
            {
                super(0);
            }


            public final void retry()
            {
                SignUpFragment fragment = SignUpFragment.this;
                fragment.getViewModel().signUp();
            }


            @Override
            public Object invoke()
            {
                this.retry();
                return Unit.INSTANCE;
            }
        }


        BaseStateHandler.handleError(errorState, context, errorOwner, this, new Retry());
        // Each new form object is set on the binding so the layout shows its observable fields.
        this.getViewModel().getDataState().observe(this.getViewLifecycleOwner(), new Observer<SignUpForm>()
        {
            @Override
            public final void onChanged( SignUpForm form )
            {
                SignUpFragment.this.requireBinding().setFormState(form);
            }
        });
        this.getViewModel().getSignUpResults().observe(this.getViewLifecycleOwner(), new Observer<SignUpEvent>()
        {
            @Override
            public final void onChanged( SignUpEvent event )
            {
                // On OpenSignIn the host AuthActivity finishes with success. Any other event, or a
                // host of another type, is ignored.
                if( Intrinsics.areEqual(event, SignUpEvent.OpenSignIn.INSTANCE) )
                {
                    FragmentActivity activity = SignUpFragment.this.getActivity();
                    AuthActivity authActivity = ( AuthActivity )( !( activity instanceof AuthActivity ) ? null : activity );
                    if( authActivity != null )
                    {
                        authActivity.finishWithSuccess();
                    }
                }

            }
        });
    }


    @Override
    public void showLoading()
    {
        // The base runs first; then the button and all four input layouts are disabled so the form
        // cannot be edited or submitted again while work is in progress.
        super.showLoading();
        Button actionButton = this.requireBinding().bAction;
        actionButton.setEnabled(false);
        TextInputLayout inputLayout = this.requireBinding().tilUsername;
        inputLayout.setEnabled(false);
        inputLayout = this.requireBinding().tilEmail;
        inputLayout.setEnabled(false);
        inputLayout = this.requireBinding().tilPassword;
        inputLayout.setEnabled(false);
        inputLayout = this.requireBinding().tilPasswordConfirm;
        inputLayout.setEnabled(false);
    }


    @Override
    public void hideLoading()
    {
        Button actionButton = this.requireBinding().bAction;
        actionButton.setEnabled(true);
        TextInputLayout inputLayout = this.requireBinding().tilUsername;
        inputLayout.setEnabled(true);
        inputLayout = this.requireBinding().tilEmail;
        inputLayout.setEnabled(true);
        inputLayout = this.requireBinding().tilPassword;
        inputLayout.setEnabled(true);
        inputLayout = this.requireBinding().tilPasswordConfirm;
        inputLayout.setEnabled(true);
        // Controls are re-enabled before the base call, the reverse of the order used in
        // showLoading.
        super.hideLoading();
    }


    @Override
    public int getLayoutId()
    {
        return this.layoutId;
    }


    @Override
    public void onViewCreated( View view,
                               Bundle savedInstanceState )
    {
        super.onViewCreated(view, savedInstanceState);
        // observeState runs before bindClickListeners, so the view model is created and observed
        // before any click can call signUp.
        this.observeState();
        this.bindClickListeners();
    }

    public static final class Companion
    {
        private Companion()
        {
        }


        public Companion( DefaultConstructorMarker $constructor_marker )
        {
            this();
        }


        /**
         * Stores the username under the same "username" key that the parameters factory reads. A
         * null username is accepted and becomes an empty string there.
         */
        public static Fragment newInstance( String username )
        {
            Fragment fragment = new SignUpFragment();
            Bundle args = new Bundle();
            args.putString("username", username);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
