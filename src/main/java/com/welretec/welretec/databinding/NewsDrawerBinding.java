package com.welretec.welretec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Drawer layout binding. Most sections are included SectionLeftIconBinding layouts, so their views
 * are reached through the nested binding.
 */
public abstract class NewsDrawerBinding extends ViewDataBinding {
  public final ImageView logo;

  public final ImageView avatar;

  public final SectionLeftIconBinding sectionOne;

  public final View separator;

  public final StringDrawableBinding textSection;

  public final SectionLeftIconBinding sectionTwo;

  public final LinearLayout sectionTwoContainer;

  public final SectionLeftIconBinding sectionThree;

  public final LinearLayout sectionFourContainer;

  public final SectionLeftIconBinding sectionFour;

  public final TextView titleLabel;

  public final TextView subtitleLabel;

  public final TextView footerLabel;

  public final SectionLeftIconBinding sectionFive;

  public final SectionLeftIconBinding sectionSix;

  public final SectionLeftIconBinding sectionSeven;

  public final TextView sectionEightLabel;

  public final SectionLeftIconBinding sectionNine;

  public final SectionLeftIconBinding sectionTen;

  public final SectionLeftIconBinding sectionEleven;

  public final TextView sectionTwelveLabel;

  public final SectionLeftIconBinding sectionThirteen;

  public final SectionLeftIconBinding sectionFourteen;

  public final TextView sectionFifteenLabel;

  public final TextView labelA;

  public final LinearLayout bottomLayout;

  public final ScrollView scroll;

  public final LinearLayout footerLayout;

  public final LinearLayout actionsLayout;

  protected NewsDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, ImageView avatar, SectionLeftIconBinding sectionOne, View separator,
      StringDrawableBinding textSection, SectionLeftIconBinding sectionTwo,
      LinearLayout sectionTwoContainer, SectionLeftIconBinding sectionThree,
      LinearLayout sectionFourContainer, SectionLeftIconBinding sectionFour, TextView titleLabel,
      TextView subtitleLabel, TextView footerLabel, SectionLeftIconBinding sectionFive,
      SectionLeftIconBinding sectionSix, SectionLeftIconBinding sectionSeven,
      TextView sectionEightLabel, SectionLeftIconBinding sectionNine,
      SectionLeftIconBinding sectionTen, SectionLeftIconBinding sectionEleven,
      TextView sectionTwelveLabel, SectionLeftIconBinding sectionThirteen,
      SectionLeftIconBinding sectionFourteen, TextView sectionFifteenLabel, TextView labelA,
      LinearLayout bottomLayout, ScrollView scroll, LinearLayout footerLayout,
      LinearLayout actionsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.avatar = avatar;
    this.sectionOne = sectionOne;
    this.separator = separator;
    this.textSection = textSection;
    this.sectionTwo = sectionTwo;
    this.sectionTwoContainer = sectionTwoContainer;
    this.sectionThree = sectionThree;
    this.sectionFourContainer = sectionFourContainer;
    this.sectionFour = sectionFour;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.footerLabel = footerLabel;
    this.sectionFive = sectionFive;
    this.sectionSix = sectionSix;
    this.sectionSeven = sectionSeven;
    this.sectionEightLabel = sectionEightLabel;
    this.sectionNine = sectionNine;
    this.sectionTen = sectionTen;
    this.sectionEleven = sectionEleven;
    this.sectionTwelveLabel = sectionTwelveLabel;
    this.sectionThirteen = sectionThirteen;
    this.sectionFourteen = sectionFourteen;
    this.sectionFifteenLabel = sectionFifteenLabel;
    this.labelA = labelA;
    this.bottomLayout = bottomLayout;
    this.scroll = scroll;
    this.footerLayout = footerLayout;
    this.actionsLayout = actionsLayout;
  }

  /**
   * Binds an already inflated item_news_drawer view using the default binding component.
   */
  public static NewsDrawerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsDrawerBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from item_news_drawer, so the generated binding for
    // that layout is returned.
    return (NewsDrawerBinding)ViewDataBinding.bind(component, view, io.scal.welretec.R.layout.item_news_drawer);
  }
}
