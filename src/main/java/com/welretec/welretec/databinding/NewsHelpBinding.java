/*
 * Abstract base for the news-help layout that explains trusted, unknown and fake ratings; it
 * exposes the heading, the three labels and the three descriptions as public fields, filled in by
 * a generated subclass.
 */
package com.welretec.welretec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NewsHelpBinding extends ViewDataBinding {
  public final TextView fakeDescription;

  public final TextView fakeLabel;

  public final TextView howWeRateLabel;

  public final TextView trustedDescription;

  public final TextView trustedLabel;

  public final TextView unknownDescription;

  public final TextView unknownLabel;

  protected NewsHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFake, ImageView ivTrusted, ImageView ivUnknown, TextView trustedLabel,
      TextView unknownLabel, TextView fakeLabel, TextView howWeRateLabel, TextView fakeDescription,
      TextView trustedDescription, TextView unknownDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trustedLabel = trustedLabel;
    this.unknownLabel = unknownLabel;
    this.fakeLabel = fakeLabel;
    this.howWeRateLabel = howWeRateLabel;
    this.fakeDescription = fakeDescription;
    this.trustedDescription = trustedDescription;
    this.unknownDescription = unknownDescription;
  }

  /**
   * Subclasses implement this so a containing binding can push a title string into the included
   * layout during its own binding pass.
   */
  public abstract void setTitle(String title);
}
