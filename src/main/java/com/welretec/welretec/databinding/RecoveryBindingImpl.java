/*
 * Binds an EmailState to an account-recovery form with one text field. The field and the state's
 * email ObservableString are kept in step both ways: executeBindings copies the observable's value
 * into the field and hands the observable to TextViewBindings for the error display, while
 * inputFieldListener writes each edit back into that observable. A change to the observable sets
 * bit 0 through onFieldChange, setViewModel sets bit 1, and invalidateAll sets bit 2, which also
 * applies the static labels and the text watcher.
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

import com.welretec.welretec.ui.auth.recovery.EmailState;
import com.welretec.welretec.ui.base.observable.ObservableString;
import com.welretec.welretec.utility.bidning.TextViewBindings;

import io.scal.welretec.R;

public class RecoveryBindingImpl extends AuthFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id fill slots 7 to 11 of the twelve-slot bindings array; the other slots
        // are filled from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 7);
        sViewsWithIds.put(R.id.guideline_end, 8);
        sViewsWithIds.put(R.id.iv_logo, 9);
        sViewsWithIds.put(R.id.tv_to_sign_in, 10);
        sViewsWithIds.put(R.id.c_close, 11);
    }
    // Inverse binding: pushes the typed text back into viewModel.email
    private InverseBindingListener inputFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after the text changes; with no view model or no email observable the typed
            // text is dropped. Otherwise the registered observable's change sets bit 0 and a
            // rebind writes the same text back, which TextViewBindingAdapter.setText leaves alone
            // when it is unchanged, so the round trip does not loop.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputField);
            // viewModel
            EmailState viewModel = RecoveryBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel.email
            ObservableString viewModelEmail = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {

                    viewModelEmail.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flags: bit 0 email field, bit 1 viewModel, bit 2 static texts and listeners
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;
    private final TextView titleView;
    private final TextView alreadyView;
    private final TextView goToSignInView;
    // OBSERVABLE FIELD IDS
    private static final int LOCAL_FIELD_ERROR = 0;

    public RecoveryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RecoveryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[4]
            , (ImageView) bindings[11]
            , (EditText) bindings[3]
            , (Guideline) bindings[8]
            , (Guideline) bindings[7]
            , (ImageView) bindings[9]
            , (TextInputLayout) bindings[2]
            , (LinearLayout) bindings[10]
            );
        this.submitButton.setTag(null);
        this.inputField.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.alreadyView = (TextView) bindings[5];
        this.alreadyView.setTag(null);
        this.goToSignInView = (TextView) bindings[6];
        this.goToSignInView.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onErrorChanged(ObservableString Error, int fieldId) {
        // Only fieldId 0 marks the email as dirty; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case LOCAL_FIELD_ERROR :
                return onErrorChanged((ObservableString) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((EmailState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(EmailState ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 1 alone is enough, because the 0x7 checks in executeBindings re-read the email
            // from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelEmailError = null;
        EmailState viewModel = this.viewModel;
        ObservableString emailError = null;

        // Mask 0x7 means any of the three bits re-reads the email observable; e.g. typing sets
        // only 0x1, and 0x1 & 0x7 is non-zero while 0x1 & 0x4 is zero, so the labels are skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.email
                emailError = (viewModel != null) ? viewModel.getEmail() : null;
            // Re-registering on each pass moves the listener to whichever observable the current
            // view model holds; passing null when there is none removes the old registration.
            updateRegistration(LOCAL_FIELD_ERROR, emailError);
                // read viewModel.email's value
                viewModelEmailError = (emailError != null) ? emailError.getValue() : null;
        }

        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setText(this.submitButton, this.submitButton.getResources().getString(R.string.auth_action_recovery));
            // The watcher is attached only on a full invalidation, with only the after-change
            // listener supplied.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, inputFieldListener);
            TextViewBindingAdapter.setText(this.titleView, this.titleView.getResources().getString(R.string.auth_recovery_title));
            TextViewBindingAdapter.setText(this.alreadyView, this.alreadyView.getResources().getString(R.string.auth_recovery_already));
            TextViewBindingAdapter.setText(this.goToSignInView, this.goToSignInView.getResources().getString(R.string.auth_go_to_sign_in));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.inputField, viewModelEmailError);
            // The observable itself, not its value, is passed, and it is null when there is no
            // view model.
            TextViewBindings.setInputError(this.inputLayout, emailError);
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
            // Replaces the pending bits with bit 2, which the 0x7 mask also covers, so the first
            // pass binds both the labels and the email.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
