/*
 * Holds typed references to the views of an actions panel: a follow button, four clickable rows
 * for report, save, share and rate, their labels, a title, a close label and a divider. A
 * generated subclass looks the views up and hands them to the constructor, which stores each in a
 * public final field so callers can reach them without searching the view tree.
 */
package com.welretec.welretec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionsLayoutBinding extends ViewDataBinding {
  public final MaterialButton btnFollowUnfollow;

  public final LinearLayout report;

  public final LinearLayout save;

  public final LinearLayout share;

  public final LinearLayout rate;

  public final View divider;

  public final TextView shareLabel;

  public final TextView tvSave;

  public final TextView closeLabel;

  public final TextView tvTitle;

  public final TextView reportLabel;

  public final TextView rateLabel;

  /**
   * Only stores references; the base constructor records the binding component, the root and the
   * count of observed local fields that rebinding uses.
   */
  protected ActionsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, ImageView shareIcon, ImageView saveIcon,
      LinearLayout rate, LinearLayout report, LinearLayout save,
      LinearLayout share, TextView closeLabel, TextView rateLabel,
      TextView reportLabel, TextView tvSave, TextView shareLabel, TextView tvTitle, View divider,
      View divider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollowUnfollow = actionButton;
    this.report = report;
    this.save = save;
    this.share = share;
    this.rate = rate;
    this.divider = divider;
    this.shareLabel = shareLabel;
    this.tvSave = tvSave;
    this.closeLabel = closeLabel;
    this.tvTitle = tvTitle;
    this.reportLabel = reportLabel;
    this.rateLabel = rateLabel;
  }
}
