/*
 * Abstract binding base for a logo layout, built from the layout root and the logo image view.
 */
package com.welretec.welretec.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class LogoBinding extends ViewDataBinding {
  protected LogoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
