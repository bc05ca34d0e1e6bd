/*
 * Holds the description and title text views of an onboarding page for a subclass to bind, passing
 * the rest of its constructor arguments to ViewDataBinding.
 */
package com.welretec.welretec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SplashOnboardingTextBinding extends ViewDataBinding {
  public final TextView descriptionView;

  public final TextView titleView;

  protected SplashOnboardingTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, TextView descriptionView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }
}
