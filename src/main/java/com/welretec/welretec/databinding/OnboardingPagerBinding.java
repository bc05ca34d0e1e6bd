/*
 * Holds the dots indicator, overlay view and view pager of the onboarding pager layout for a
 * subclass to bind; the constructor passes the rest to ViewDataBinding and stores these three.
 */
package com.welretec.welretec.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class OnboardingPagerBinding extends ViewDataBinding {
  public final DotsIndicator dotsIndicator;

  public final View overlay;

  public final ViewPager viewPager;

  protected OnboardingPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DotsIndicator dotsIndicator, View overlay, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotsIndicator = dotsIndicator;
    this.overlay = overlay;
    this.viewPager = viewPager;
  }
}
