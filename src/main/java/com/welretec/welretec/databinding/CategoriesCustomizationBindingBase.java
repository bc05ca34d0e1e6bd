/*
 * Abstract data-binding base for a categories customization screen. It holds five view references:
 * an action button, a list, and title, details and skip texts. Subclasses pass the views up
 * through the constructor and do the binding work, while this class only stores them.
 */
package com.welretec.welretec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CategoriesCustomizationBindingBase extends ViewDataBinding {
  public final Button button;

  public final RecyclerView recyclerView;

  public final TextView detailsText;

  public final TextView skipText;

  public final TextView titleText;

  protected CategoriesCustomizationBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, RecyclerView recyclerView, TextView detailsText, TextView skipText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.recyclerView = recyclerView;
    this.detailsText = detailsText;
    this.skipText = skipText;
    this.titleText = titleText;
  }
}
