/*
 * Abstract binding for an error-state layout: it exposes a retry Button and a message TextView,
 * and keeps the current LoadState in mViewState, which a subclass's setViewState must store and
 * then apply to those views.
 */
package com.welretec.welretec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welretec.welretec.ui.base.adapter.LoadState;

public abstract class ErrorStateBindingBase extends ViewDataBinding {
  public final Button retryButton;

  public final TextView messageView;

  protected LoadState mViewState;

  protected ErrorStateBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button retryButton, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.messageView = messageView;
  }

  public abstract void setViewState(LoadState viewState);
}
