/*
 * Two-way binds a sign-up form to its layout: four text fields (email, password, password
 * confirmation, username) mirror the ObservableString members of a SignUpForm, and the title, info
 * labels, terms text and action button get fixed string resources. Setting the form, a change in
 * one of the registered observables, or invalidateAll each set a bit in dirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views they
 * cover. In the other direction, each field's InverseBindingListener copies typed text back into
 * the matching observable of the current form.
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

import io.scal.welretec.R;

import com.welretec.welretec.ui.auth.signup.SignUpForm;
import com.welretec.welretec.ui.base.observable.ObservableString;
import com.welretec.welretec.utility.bidning.TextViewBindings;

public class FragmentSignUpBinding extends SignUpBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no expression of their own to fixed slots 16–20 of the 21-slot array
     * that mapBindings fills, so those views can be handed to the base class too.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 16);
        sViewsWithIds.put(R.id.guideline_end, 17);
        sViewsWithIds.put(R.id.iv_logo, 18);
        sViewsWithIds.put(R.id.tv_to_sign_in, 19);
        sViewsWithIds.put(R.id.c_close, 20);
    }

    private final ConstraintLayout rootLayout;
    private final TextView titleText;
    private final TextView alreadyText;
    private final TextView goToSignInText;
    /**
     * Runs on each edit of the email field and copies the field's current text into
     * formState.email. If no form is set, or its email observable is null, the typed text is not
     * stored anywhere.
     */
    private InverseBindingListener firstFieldCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstFieldValue = TextViewBindingAdapter.getTextString(emailField);
            SignUpForm formStateObj = formState;

            if (formStateObj != null) {
                ObservableString firstFieldObservable = formStateObj.getEmail();

                boolean firstFieldObservableJavaLangObjectNull = false;



                firstFieldObservableJavaLangObjectNull = (firstFieldObservable) == (null);

                if (!firstFieldObservableJavaLangObjectNull) {



                    firstFieldObservable.setStringValue(firstFieldValue);
                }
            }
        }
    };
    /**
     * Same as the email listener, for the password field and formState.password.
     */
    private InverseBindingListener secondFieldCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String secondFieldValue = TextViewBindingAdapter.getTextString(passwordField);
            SignUpForm formStateObj = formState;

            if (formStateObj != null) {
                ObservableString secondFieldObservable = formStateObj.getPassword();

                boolean secondFieldObservableJavaLangObjectNull = false;



                secondFieldObservableJavaLangObjectNull = (secondFieldObservable) == (null);

                if (!secondFieldObservableJavaLangObjectNull) {



                    secondFieldObservable.setStringValue(secondFieldValue);
                }
            }
        }
    };
    /**
     * Same as the email listener, for the password confirmation field and
     * formState.passwordConfirmation.
     */
    private InverseBindingListener thirdFieldCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String thirdFieldValue = TextViewBindingAdapter.getTextString(passwordConfirmationField);
            SignUpForm formStateObj = formState;

            if (formStateObj != null) {
                ObservableString thirdFieldObservable = formStateObj.getPasswordConfirmation();

                boolean thirdFieldObservableJavaLangObjectNull = false;



                thirdFieldObservableJavaLangObjectNull = (thirdFieldObservable) == (null);

                if (!thirdFieldObservableJavaLangObjectNull) {



                    thirdFieldObservable.setStringValue(thirdFieldValue);
                }
            }
        }
    };

    /**
     * Same as the email listener, for the username field and formState.username.
     */
    private InverseBindingListener fourthFieldCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String fourthFieldValue = TextViewBindingAdapter.getTextString(usernameField);
            SignUpForm formStateObj = formState;

            if (formStateObj != null) {
                ObservableString fourthFieldObservable = formStateObj.getUsername();

                boolean fourthFieldObservableJavaLangObjectNull = false;



                fourthFieldObservableJavaLangObjectNull = (fourthFieldObservable) == (null);

                if (!fourthFieldObservableJavaLangObjectNull) {



                    fourthFieldObservable.setStringValue(fourthFieldValue);
                }
            }
        }
    };

    /**
     * Bit set of pending work. 0x1, 0x2, 0x4 and 0x8 mark changes in the observables that
     * executeBindings registers as local fields 0–3 (password, password confirmation, email,
     * username, in that order). 0x10 marks a new form object and 0x20 a full invalidation. It
     * starts at -1 (every bit set) until the constructor's invalidateAll replaces it with 0x20.
     * Every read and write takes the lock on this.
     */
    private long dirtyFlags = -1;

    public FragmentSignUpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentSignUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields. The casts pick views from the mapped
        // array by slot, and their order must match the base constructor's parameters.
        super(bindingComponent, root, 4
                ,(Button) bindings[12]
                , (ImageView) bindings[20]
                ,(EditText) bindings[7]
                ,(EditText) bindings[9]
                ,(EditText) bindings[11]
                ,(EditText) bindings[5]
                ,(Guideline) bindings[17]
                , (Guideline) bindings[16]
                , (ImageView) bindings[18]

                ,(TextInputLayout) bindings[6]
                ,(TextInputLayout) bindings[8]
                ,(TextInputLayout) bindings[10]
                ,(TextInputLayout) bindings[4]

                ,(TextView) bindings[15]

                ,(TextView) bindings[2]
                , (TextView) bindings[3], (LinearLayout) bindings[19]);

            // Drops the tags the layout used to mark bound views, now that mapBindings has already
            // located them.
            bAction.setTag(null);
            emailField.setTag(null);
            passwordField.setTag(null);
            passwordConfirmationField.setTag(null);
            usernameField.setTag(null);
            rootLayout = (ConstraintLayout) bindings[0];
            rootLayout.setTag(null);
            titleText = (TextView) bindings[1];
            titleText.setTag(null);
            alreadyText = (TextView) bindings[13];
            alreadyText.setTag(null);
            goToSignInText = (TextView) bindings[14];
            goToSignInText.setTag(null);
            tilEmail.setTag(null);
            tilPassword.setTag(null);
            tilPasswordConfirm.setTag(null);
            tilUsername.setTag(null);
            termsView.setTag(null);
            info1View.setTag(null);
            info2View.setTag(null);
            // setRootTag stores this binding on the root view; invalidateAll then schedules the
            // first pass that sets every view.
            setRootTag(root);
            invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstField((ObservableString) object, fieldId);
            case 1 :
                return onChangeSecondField((ObservableString) object, fieldId);
            case 2 :
                return onChangeThirdField((ObservableString) object, fieldId);
            case 3 :
                return onChangeFourthField((ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds formState.password (see executeBindings). Only fieldId 0, the whole-object
     * change id, sets its bit 0x1; other property ids are ignored.
     */
    private boolean onChangeFirstField(ObservableString firstField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, formState.passwordConfirmation, bit 0x2.
     */
    private boolean onChangeSecondField(ObservableString secondField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, formState.email, bit 0x4.
     */
    private boolean onChangeThirdField(ObservableString thirdField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, formState.username, bit 0x8.
     */
    private boolean onChangeFourthField(ObservableString fourthField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setFormState((SignUpForm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFormState(SignUpForm formState) {

        // Only the form reference changes here; the four observable registrations are swapped in
        // the next executeBindings. Example: a new form sets 0x10, and 0x10 is part of 0x31, 0x32,
        // 0x34 and 0x38, so all four fields are reread and rebound.
        this.formState = formState;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the bits and clears them under the lock, then works on the snapshot.
        // A change arriving meanwhile sets a fresh bit and causes another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SignUpForm formStateObj = formState;
        ObservableString secondFieldObj = null;
        String formStateFormPasswordConfGet = null;
        ObservableString firstFieldObj = null;
        ObservableString fourthFieldObj = null;
        String formStateFormUsernameGet = null;
        ObservableString thirdFieldObj = null;
        String firstFieldObjGet = null;
        String formStateFormPasswordGet = null;

        // 0x3f covers all six bits, so all reading is skipped when none of them is pending.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the password bit 0x1 plus new form 0x10 plus full invalidation 0x20.
            // updateRegistration replaces whatever slot 0 watched with the current password
            // observable, or drops it when that is null, so an old form's observable stops marking
            // this binding dirty.
            if ((dirtyFlags & 0x31L) != 0) {
                if (formStateObj != null) {
                    // read formState.password
                    secondFieldObj = formStateObj.getPassword();
                }
                updateRegistration(0, secondFieldObj);

                if (secondFieldObj != null) {
                    // read formState.password.stringValue

                    formStateFormPasswordGet = secondFieldObj.getStringValue();
                }
            }

            // Same pattern with mask 0x32 for the password confirmation in slot 1.
            if ((dirtyFlags & 0x32L) != 0) {

                if (formStateObj != null) {
                    // read formState.passwordConfirmation
                    thirdFieldObj = formStateObj.getPasswordConfirmation();
                }
                updateRegistration(1, thirdFieldObj);


                if (thirdFieldObj != null) {
                    // read formState.passwordConfirmation.stringValue

                    formStateFormPasswordConfGet = thirdFieldObj.getStringValue();
                }
            }
            // Mask 0x34 and slot 2 for the email.
            if ((dirtyFlags & 0x34L) != 0) {

                if (formStateObj != null) {
                    // read formState.email
                    firstFieldObj = formStateObj.getEmail();
                }
                updateRegistration(2, firstFieldObj);


                if (firstFieldObj != null) {
                    // read formState.email.stringValue
                    firstFieldObjGet = firstFieldObj.getStringValue();
                }
            }
            // Mask 0x38 and slot 3 for the username.
            if ((dirtyFlags & 0x38L) != 0) {

                if (formStateObj != null) {
                    // read formState.username
                    fourthFieldObj = formStateObj.getUsername();
                }
                updateRegistration(3, fourthFieldObj);


                if (fourthFieldObj != null) {
                    // read formState.username.stringValue
                    formStateFormUsernameGet = fourthFieldObj.getStringValue();
                }
            }
        }
        // Only a full invalidation sets the fixed texts and installs the text watchers. The
        // watchers are what call the four inverse listeners on each edit, so without this pass
        // typing never reaches the form.
        if ((dirtyFlags & 0x20L) != 0) {

            // read @{@string/auth_action_sign_up}
            TextViewBindingAdapter.setText(bAction, bAction.getResources().getString(R.string.auth_action_sign_up));
            TextViewBindingAdapter.setTextWatcher(emailField, null, null, null, firstFieldCallback);
            TextViewBindingAdapter.setTextWatcher(passwordField, null, null, null, secondFieldCallback);
            TextViewBindingAdapter.setTextWatcher(passwordConfirmationField, null, null, null, thirdFieldCallback);
            TextViewBindingAdapter.setTextWatcher(usernameField, null, null, null, fourthFieldCallback);
            // read @{@string/auth_sign_up_title}
            TextViewBindingAdapter.setText(titleText, titleText.getResources().getString(R.string.auth_sign_up_title));
            // read @{@string/auth_sign_un_already}
            TextViewBindingAdapter.setText(alreadyText, alreadyText.getResources().getString(R.string.auth_sign_un_already));
            // read @{@string/auth_go_to_sign_in}
            TextViewBindingAdapter.setText(goToSignInText, goToSignInText.getResources().getString(R.string.auth_go_to_sign_in));
            // read @{@string/auth_terms_info}
            TextViewBindingAdapter.setText(termsView, termsView.getResources().getString(R.string.auth_terms_info));
            // read @{@string/auth_sign_in_info_1}
            TextViewBindingAdapter.setText(info1View, info1View.getResources().getString(R.string.auth_sign_in_info_1));
            // read @{@string/auth_sign_in_info_2}
            TextViewBindingAdapter.setText(info2View, info2View.getResources().getString(R.string.auth_sign_in_info_2));
        }
        // A null form or observable leaves the local null, so setText clears the field.
        // TextViewBindingAdapter.setText skips text equal to what is shown, so a value that just
        // came from the field's own listener is not written back over it.
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(emailField, firstFieldObjGet);
            TextViewBindings.setInputError(tilEmail, firstFieldObj);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(passwordField, formStateFormPasswordGet);
            TextViewBindings.setInputError(tilPassword, secondFieldObj);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(passwordConfirmationField, formStateFormPasswordConfGet);
            TextViewBindings.setInputError(tilPasswordConfirm, thirdFieldObj);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(usernameField, formStateFormUsernameGet);
            TextViewBindings.setInputError(tilUsername, fourthFieldObj);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

}
