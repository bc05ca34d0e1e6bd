/*
 * Abstract data-binding base that exposes a single FrameLayout as container; a subclass supplies
 * it through the protected constructor and implements the binding callbacks.
 */
package com.welretec.welretec.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameBinding extends ViewDataBinding {
  public final FrameLayout container;

  protected BaseFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
