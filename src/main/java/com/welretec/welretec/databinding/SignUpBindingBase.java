/*
 * Abstract binding for the sign-up form: it exposes the submit button, the email, password,
 * password-confirmation and username fields with their TextInputLayouts, the icon, three text
 * views and the sign-in link container. It keeps the current SignUpForm in formState, which a
 * subclass's setFormState sets.
 */
package com.welretec.welretec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import com.welretec.welretec.ui.auth.signup.SignUpForm;

public abstract class SignUpBindingBase extends ViewDataBinding {
  public final Button bAction;

  public final ImageView iconView;

  public final EditText emailField;

  public final EditText passwordField;

  public final EditText passwordConfirmationField;

  public final EditText usernameField;

  public final TextInputLayout tilEmail;

  public final TextInputLayout tilPassword;

  public final TextInputLayout tilPasswordConfirm;

  public final TextInputLayout tilUsername;

  public final TextView termsView;

  public final TextView info1View;

  public final TextView info2View;

  public final LinearLayout tvToSignIn;

  protected SignUpForm formState;

  /**
   * Arguments keep this fixed order, each cast by a subclass from its bindings array, but several
   * are stored under different names.
   */
  protected SignUpBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, ImageView iconView, EditText emailInput, EditText passwordInput,
      EditText passwordConfirmationInput, EditText usernameInput, Guideline guideline,
      Guideline guideline1, ImageView imageView2, TextInputLayout emailLayout,
      TextInputLayout passwordLayout, TextInputLayout passwordConfirmationLayout,
      TextInputLayout usernameLayout, TextView termsView, TextView info1View,
      TextView info2View, LinearLayout tvToSignIn) {
    super(_bindingComponent, _root, _localFieldCount);
    // submitButton is kept as bAction, and the emailInput, passwordInput,
    // passwordConfirmationInput and usernameInput arguments become emailField, passwordField,
    // passwordConfirmationField and usernameField.
    this.bAction = submitButton;
    this.iconView = iconView;
    this.emailField = emailInput;
    this.passwordField = passwordInput;
    this.passwordConfirmationField = passwordConfirmationInput;
    this.usernameField = usernameInput;
    // The four layout arguments go to the til-prefixed fields; e.g. passwordConfirmationLayout
    // becomes tilPasswordConfirm.
    this.tilEmail = emailLayout;
    this.tilPassword = passwordLayout;
    this.tilPasswordConfirm = passwordConfirmationLayout;
    this.tilUsername = usernameLayout;
    this.termsView = termsView;
    this.info1View = info1View;
    this.info2View = info2View;
    this.tvToSignIn = tvToSignIn;
  }

  public abstract void setFormState(SignUpForm formState);
}
