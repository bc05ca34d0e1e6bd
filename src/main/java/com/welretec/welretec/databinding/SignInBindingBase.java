/*
 * Abstract binding for the sign-in form: it exposes the submit button, the username and password
 * fields with their TextInputLayouts, several text views and the sign-up link container. It keeps
 * the current CredentialsState in mFormState, which a subclass's setFormState sets and its
 * listeners read.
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

import com.welretec.welretec.ui.auth.signin.CredentialsState;

public abstract class SignInBindingBase extends ViewDataBinding {
  public final Button submitButton;

  public final ImageView iconView;

  public final EditText usernameInput;

  public final EditText passwordInput;

  public final TextInputLayout passwordLayout;

  public final TextInputLayout usernameLayout;

  public final TextView termsView;

  public final TextView info1View;

  public final TextView info2View;

  public final TextView goToRecoveryView;

  public final LinearLayout tvToSignUp;

  /**
   * Null until setFormState runs.
   */
  protected CredentialsState mFormState;

  /**
   * Arguments arrive in this fixed order, each cast by the subclass from a slot of its bindings
   * array, so reordering them here means reordering those casts too.
   */
  protected SignInBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, ImageView iconView, EditText usernameInput, EditText passwordInput,
      Guideline guideline, Guideline guideline1, ImageView imageView2,
      TextInputLayout passwordLayout, TextInputLayout usernameLayout, TextView termsView,
      TextView info1View, TextView info2View, TextView goToRecoveryView, LinearLayout tvToSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.iconView = iconView;
    this.usernameInput = usernameInput;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.usernameLayout = usernameLayout;
    this.termsView = termsView;
    this.info1View = info1View;
    this.info2View = info2View;
    this.goToRecoveryView = goToRecoveryView;
    this.tvToSignUp = tvToSignUp;
  }

  public abstract void setFormState(CredentialsState formState);
}
