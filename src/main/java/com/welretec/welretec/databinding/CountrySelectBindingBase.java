/*
 * Base for the country chooser binding: it holds the close icon and the US and world icons, rows
 * and labels as public final fields.
 */
package com.welretec.welretec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CountrySelectBindingBase extends ViewDataBinding {
  public final ImageView closeButton;

  public final ImageView usIcon;

  public final ImageView worldIcon;

  public final LinearLayout usLayout;

  public final LinearLayout worldLayout;

  public final TextView usLabel;

  public final TextView worldLabel;

  /**
   * The views arrive already cast and in slot order from CountrySelectBinding; the first three
   * arguments go to ViewDataBinding.
   */
  protected CountrySelectBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, ImageView usIcon, ImageView worldIcon, LinearLayout usLayout,
      LinearLayout worldLayout, TextView textView3, TextView usLabel, TextView worldLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.usIcon = usIcon;
    this.worldIcon = worldIcon;
    this.usLayout = usLayout;
    this.worldLayout = worldLayout;
    this.usLabel = usLabel;
    this.worldLabel = worldLabel;
  }
}
