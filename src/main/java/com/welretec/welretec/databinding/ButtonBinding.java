/*
 * Abstract binding base that exposes one button as a public final field; a generated subclass
 * finds the view and passes it to the constructor.
 */
package com.welretec.welretec.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding extends ViewDataBinding {
  public final Button continueButton;

  protected ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
  }
}
