/*
 * Abstract binding for the news drawer layout. It exposes the back buttons, panel containers,
 * scroll view, scrim, labels and included row bindings so callers can wire clicks and texts
 * directly. The general, settings and sources panels are separate LinearLayouts, each with its own
 * title or header fields. Concrete subclasses build it through the protected constructor, and
 * callers that already hold an inflated view use the static bind methods instead.
 */
package com.welretec.welretec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class NewsDrawerBinding extends ViewDataBinding {
  public final ImageView bSettingsBack;

  public final ImageView bSourcesBack;

  /**
   * Rows like this one are included layouts, so their inner views are reached through the nested
   * SectionLeftIconBinding rather than directly.
   */
  public final SectionLeftIconBinding faqItem;

  public final View separator;

  public final StringDrawableBinding cNewVersion;

  public final SectionLeftIconBinding privacyItem;

  public final LinearLayout vSourcesList;

  public final SectionLeftIconBinding signInItem;

  public final LinearLayout cSources;

  public final SectionLeftIconBinding termsItem;

  public final TextView cUserName;

  public final TextView aboutTitle;

  public final TextView sourcesHeader;

  public final SectionLeftIconBinding contactItem;

  public final SectionLeftIconBinding languageItem;

  public final SectionLeftIconBinding trustItem;

  public final TextView locationText;

  public final SectionLeftIconBinding logoutItem;

  public final SectionLeftIconBinding rateItem;

  public final SectionLeftIconBinding savedItem;

  public final TextView settingsTitle;

  public final SectionLeftIconBinding settingsItem;

  public final SectionLeftIconBinding sourcesItem;

  public final TextView sourcesLabel;

  public final TextView tvVersion;

  public final LinearLayout vGeneral;

  public final ScrollView vScroll;

  public final LinearLayout vSettings;

  public final LinearLayout vSources;

  public final View vScrim;

  /**
   * Arguments are stored strictly by position, and most parameter names do not match the field
   * they fill (sectionOne becomes faqItem, titleLabel becomes cUserName). A subclass must
   * therefore pass views in the order of the field assignments below, not by parameter name.
   */
  protected NewsDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bSettingsBack, ImageView bSourcesBack, SectionLeftIconBinding sectionOne, View separator,
      StringDrawableBinding textSection, SectionLeftIconBinding sectionTwo,
      LinearLayout sectionTwoContainer, SectionLeftIconBinding sectionThree,
      LinearLayout sectionFourContainer, SectionLeftIconBinding sectionFour, TextView titleLabel,
      TextView subtitleLabel, TextView footerLabel, SectionLeftIconBinding sectionFive,
      SectionLeftIconBinding sectionSix, SectionLeftIconBinding sectionSeven,
      TextView sectionEightLabel, SectionLeftIconBinding sectionNine,
      SectionLeftIconBinding sectionTen, SectionLeftIconBinding sectionEleven,
      TextView sectionTwelveLabel, SectionLeftIconBinding sectionThirteen,
      SectionLeftIconBinding sectionFourteen, TextView sectionFifteenLabel, TextView tvVersion,
      LinearLayout bottomLayout, ScrollView scroll, LinearLayout footerLayout,
      LinearLayout actionsLayout, View scrim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bSettingsBack = bSettingsBack;
    this.bSourcesBack = bSourcesBack;
    this.faqItem = sectionOne;
    this.separator = separator;
    this.cNewVersion = textSection;
    this.privacyItem = sectionTwo;
    this.vSourcesList = sectionTwoContainer;
    this.signInItem = sectionThree;
    this.cSources = sectionFourContainer;
    this.termsItem = sectionFour;
    this.cUserName = titleLabel;
    this.aboutTitle = subtitleLabel;
    this.sourcesHeader = footerLabel;
    this.contactItem = sectionFive;
    this.languageItem = sectionSix;
    this.trustItem = sectionSeven;
    this.locationText = sectionEightLabel;
    this.logoutItem = sectionNine;
    this.rateItem = sectionTen;
    this.savedItem = sectionEleven;
    this.settingsTitle = sectionTwelveLabel;
    this.settingsItem = sectionThirteen;
    this.sourcesItem = sectionFourteen;
    this.sourcesLabel = sectionFifteenLabel;
    this.tvVersion = tvVersion;
    this.vGeneral = bottomLayout;
    this.vScroll = scroll;
    this.vSettings = footerLayout;
    this.vSources = actionsLayout;
    this.vScrim = scrim;
  }

  /**
   * Uses the default component set in DataBindingUtil, so callers without a custom binding
   * component need only the root view.
   */
  public static NewsDrawerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsDrawerBinding bind(View view, Object component) {
    // The layout id tells the framework which binding to build for this view. The result is cast
    // to this type, so the view must come from the item_news_drawer layout.
    return (NewsDrawerBinding)ViewDataBinding.bind(component, view, io.scal.welretec.R.layout.item_news_drawer);
  }
}
