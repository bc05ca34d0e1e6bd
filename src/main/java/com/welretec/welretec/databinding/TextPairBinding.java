package com.welretec.welretec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Pair of title and subtitle. The icon argument is accepted but not kept.
 */
public abstract class TextPairBinding extends ViewDataBinding {
  public final TextView title;

  public final TextView subtitle;

  protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
  }
}
