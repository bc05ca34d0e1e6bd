package com.welretec.welretec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * A title and its description. The icon argument is accepted but not kept.
 */
public abstract class TextPairBinding extends ViewDataBinding {
  public final TextView description;

  public final TextView title;

  protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView description, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.title = title;
  }
}
