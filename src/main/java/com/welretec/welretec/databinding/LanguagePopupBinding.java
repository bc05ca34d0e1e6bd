/*
 * Abstract binding base for the language chooser popup: it stores the title, the OK and cancel
 * labels and the radio group of languages as public fields. A generated subclass maps the views
 * and passes them in, the separator line included.
 */
package com.welretec.welretec.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LanguagePopupBinding extends ViewDataBinding {
  public final TextView cancelLabel;

  public final TextView okLabel;

  public final RadioGroup languageGroup;

  public final TextView titleLabel;

  protected LanguagePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelLabel, TextView okLabel, RadioGroup languageGroup, TextView titleLabel,
      View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelLabel = cancelLabel;
    this.okLabel = okLabel;
    this.languageGroup = languageGroup;
    this.titleLabel = titleLabel;
  }
}
