/*
 * Holds the views of an email-entry form (submit button, icon, text field, its input layout and a
 * sign-in link row) and an EmailState view model that a concrete subclass binds to them.
 */
package com.welretec.welretec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.welretec.welretec.ui.auth.recovery.EmailState;

public abstract class AuthFormBinding extends ViewDataBinding {
  public final Button submitButton;

  public final ImageView iconView;

  public final EditText inputField;

  public final TextInputLayout inputLayout;

  public final LinearLayout tvToSignIn;

  protected EmailState viewModel;

  /**
   * Keeps the views that callers and subclasses reach as public fields; the binding component,
   * root and observed-field count go to ViewDataBinding.
   */
  protected AuthFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, ImageView iconView, EditText inputField, Guideline guideline_start,
      Guideline guideline_end, ImageView ivTopIcon, TextInputLayout inputLayout,
      LinearLayout tvToSignIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.iconView = iconView;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.tvToSignIn = tvToSignIn;
  }

  /**
   * Abstract, so each concrete binding decides how the model is stored and when its views are
   * refreshed.
   */
  public abstract void setViewModel(EmailState viewModel);
}
