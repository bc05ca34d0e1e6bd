package com.welretec.welretec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base for an actions layout with a button, containers, labels and a divider. The two image views
 * and divider2 are received, but no field holds them.
 */
public abstract class ActionsLayoutBinding extends ViewDataBinding {
  public final MaterialButton btnFollowUnfollow;

  public final LinearLayout container4;

  public final LinearLayout container5;

  public final LinearLayout share;

  public final LinearLayout containerThree;

  public final View divider;

  public final TextView labelFive;

  public final TextView labelFour;

  public final TextView labelOne;

  public final TextView tvTitle;

  public final TextView labelThree;

  public final TextView labelTwo;

  /**
   * The parameter order is a contract with the casts in any subclass.
   */
  protected ActionsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, ImageView ivFacebook, ImageView ivSource,
      LinearLayout containerThree, LinearLayout container4, LinearLayout container5,
      LinearLayout containerSix, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix, View divider,
      View divider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollowUnfollow = actionButton;
    this.container4 = container4;
    this.container5 = container5;
    this.share = containerSix;
    this.containerThree = containerThree;
    this.divider = divider;
    this.labelFive = labelFive;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.tvTitle = labelSix;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
  }
}
