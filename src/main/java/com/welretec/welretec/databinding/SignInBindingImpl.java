/*
 * Binds a CredentialsState to the sign-in form. Username and password each have a two-way link:
 * executeBindings copies the state's ObservableString value into its EditText and passes the
 * observable to TextViewBindings for the input error, and an InverseBindingListener writes each
 * edit back into the same observable. Four dirty bits drive rebinds: bits 0 and 1 come from
 * observable changes through onFieldChange, bit 2 from setFormState and bit 3 from invalidateAll.
 * Masks in executeBindings refresh a field only when its own bit, the state or a full invalidation
 * calls for it.
 */
package com.welretec.welretec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import com.welretec.welretec.ui.auth.signin.CredentialsState;
import com.welretec.welretec.ui.base.observable.ObservableString;
import com.welretec.welretec.utility.bidning.TextViewBindings;

import io.scal.welretec.R;

public class SignInBindingImpl extends SignInBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 13 to 17 of the eighteen-slot array are found by view id; all other slots come
        // from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 13);
        sViewsWithIds.put(R.id.guideline_end, 14);
        sViewsWithIds.put(R.id.iv_logo, 15);
        sViewsWithIds.put(R.id.tv_to_sign_up, 16);
        sViewsWithIds.put(R.id.c_close, 17);
    }
    // Inverse binding: pushes the typed username back into formState.username
    private InverseBindingListener usernameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current username text; with no form state or no username observable the
            // edit is dropped, otherwise the observable's change sets bit 0 and a rebind follows.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(usernameInput);
            // viewModel.usernameLayout != null
            boolean viewModelUsernameLayoutJavaLangObjectNull = false;
            // viewModel.usernameLayout
            ObservableString viewModelUsernameLayout = null;
            // viewModel
            CredentialsState viewModel = mFormState;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUsernameLayout = viewModel.getUsername();

                viewModelUsernameLayoutJavaLangObjectNull = (viewModelUsernameLayout) != (null);
                if (viewModelUsernameLayoutJavaLangObjectNull) {

                    viewModelUsernameLayout.setValue(callbackArg_0);
                }
            }
        }
    };
    // Inverse binding: pushes the typed password back into formState.password
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as the username listener but for the password field; a successful write
            // sets bit 1, so only the password side is re-read.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            // viewModel.passwordLayout
            ObservableString viewModelPasswordLayout = null;
            // viewModel
            CredentialsState viewModel = mFormState;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passwordLayout != null
            boolean viewModelPasswordLayoutJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPasswordLayout = viewModel.getPassword();

                viewModelPasswordLayoutJavaLangObjectNull = (viewModelPasswordLayout) != (null);
                if (viewModelPasswordLayoutJavaLangObjectNull) {

                    viewModelPasswordLayout.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flags: bit 0 username field, bit 1 password field, bit 2 formState, bit 3 static texts and listeners
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;
    private final TextView titleView;
    private final TextView goToSignUpView;
    private final TextView dontHaveView;
    // OBSERVABLE FIELD IDS
    private static final int LOCAL_FIELD_USERNAME = 0;
    /**
     * Slot 1 of the two observable slots (the superclass is told 2), used for the password
     * observable in updateRegistration and onFieldChange.
     */
    private static final int LOCAL_FIELD_PASSWORD = 1;

    public SignInBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eighteen slots: 0 is the root ConstraintLayout, 1 the title, 9 and 10 the sign-up prompt
        // texts kept here, and the rest go to the superclass's fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with the base constructor's parameter order; e.g. slot 7 becomes
        // usernameInput, slot 5 passwordInput, slot 6 usernameLayout and slot 4 passwordLayout.
        super(bindingComponent, root, 2
            , (Button) bindings[8]
            , (ImageView) bindings[17]
            , (EditText) bindings[7]
            , (EditText) bindings[5]
            , (Guideline) bindings[14]
            , (Guideline) bindings[13]
            , (ImageView) bindings[15]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[16]
            );
        this.submitButton.setTag(null);
        this.usernameInput.setTag(null);
        this.passwordInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.goToSignUpView = (TextView) bindings[10];
        this.goToSignUpView.setTag(null);
        this.dontHaveView = (TextView) bindings[9];
        this.dontHaveView.setTag(null);
        this.passwordLayout.setTag(null);
        this.usernameLayout.setTag(null);
        this.termsView.setTag(null);
        this.info1View.setTag(null);
        this.info2View.setTag(null);
        this.goToRecoveryView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onUsernameChanged(ObservableString Username, int fieldId) {
        // Only fieldId 0 marks the username as dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onPasswordChanged(ObservableString Password, int fieldId) {
        // Same rule for the password, setting bit 1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case LOCAL_FIELD_USERNAME :
                return onUsernameChanged((ObservableString) object, fieldId);
            case LOCAL_FIELD_PASSWORD :
                return onPasswordChanged((ObservableString) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only variable accepted and is routed to setFormState.
        if (3 == variableId) {
            setFormState((CredentialsState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFormState(CredentialsState FormState) {
        this.mFormState = FormState;
        synchronized(this) {
            // Bit 2 is in both the 0xd and 0xe masks, so a new form state re-reads and
            // re-registers both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set while the views are being updated
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelUsernameLayoutError = null;
        CredentialsState viewModel = this.mFormState;
        String viewModelPasswordLayoutError = null;
        ObservableString viewModelUsernameLayout = null;
        ObservableString viewModelPasswordLayout = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is bits 0, 2 and 3, which tells the two edits apart: a password edit sets 0x2,
            // and 0x2 & 0xd is 0, so the username is left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.username
                viewModelUsernameLayout = (viewModel != null) ? viewModel.getUsername() : null;
                // Re-registering follows the observable the current state holds, and passing null
                // removes the previous listener.
                updateRegistration(LOCAL_FIELD_USERNAME, viewModelUsernameLayout);
                // read viewModel.username's value
                viewModelUsernameLayoutError = (viewModelUsernameLayout != null) ? viewModelUsernameLayout.getValue() : null;
            }
            // 0xe is bits 1, 2 and 3; e.g. 0x2 & 0xe is 2, so a password edit re-reads the
            // password.
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.password
                viewModelPasswordLayout = (viewModel != null) ? viewModel.getPassword() : null;
                updateRegistration(LOCAL_FIELD_PASSWORD, viewModelPasswordLayout);
                // read viewModel.password's value
                viewModelPasswordLayoutError = (viewModelPasswordLayout != null) ? viewModelPasswordLayout.getValue() : null;
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {

            // Bit 3 comes only from invalidateAll, so the static labels and both text watchers are
            // applied once per full invalidation.
            TextViewBindingAdapter.setText(this.submitButton, this.submitButton.getResources().getString(R.string.auth_action_sign_in));
            // Only the after-change listener is supplied; it feeds typed text back into the form
            // state.
            TextViewBindingAdapter.setTextWatcher(this.usernameInput, null, null, null, usernameListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordListener);
            TextViewBindingAdapter.setText(this.titleView, this.titleView.getResources().getString(R.string.auth_sign_in_title));
            TextViewBindingAdapter.setText(this.goToSignUpView, this.goToSignUpView.getResources().getString(R.string.auth_go_to_sign_up));
            TextViewBindingAdapter.setText(this.dontHaveView, this.dontHaveView.getResources().getString(R.string.auth_sign_in_dont_have));
            TextViewBindingAdapter.setText(this.termsView, this.termsView.getResources().getString(R.string.auth_terms_info));
            TextViewBindingAdapter.setText(this.info1View, this.info1View.getResources().getString(R.string.auth_sign_in_info_1));
            TextViewBindingAdapter.setText(this.info2View, this.info2View.getResources().getString(R.string.auth_sign_in_info_2));
            TextViewBindingAdapter.setText(this.goToRecoveryView, this.goToRecoveryView.getResources().getString(R.string.auth_go_to_recovery));
        }
        // The view updates use the same masks as the reads, so a view is written only when its
        // value was read in this pass; otherwise the null locals would blank it.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.usernameInput, viewModelUsernameLayoutError);
            // The ObservableString itself goes to setInputError, and it is null when there is no
            // form state.
            TextViewBindings.setInputError(this.usernameLayout, viewModelUsernameLayout);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordLayoutError);
            TextViewBindings.setInputError(this.passwordLayout, viewModelPasswordLayout);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the pending bits with bit 3, which both 0xd and 0xe include, so the first
            // pass binds the labels, the watchers and both fields.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
