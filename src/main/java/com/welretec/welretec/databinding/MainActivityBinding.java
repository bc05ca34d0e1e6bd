/*
 * Abstract base for the main screen binding that exposes the app bar, toolbar, search view, tab
 * layout, view pager, bottom actions, navigation view and drawer root as public final fields. Its
 * generated subclass casts each mapped view and passes it to the constructor, which stores them in
 * one pass.
 */
package com.welretec.welretec.databinding;

import android.view.View;

import androidx.appcompat.widget.WelretecSearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.WelretecTabLayout;
import com.welretec.welretec.ui.news.list.drawer.WelretecDrawerLayout;
import com.welretec.welretec.ui.views.BottomActionsView;

public abstract class MainActivityBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final BottomActionsView bottomActions;

  public final WelretecDrawerLayout drawerLayout;

  public final NavigationView navView;

  public final WelretecSearchView simpleSearchView;

  public final WelretecTabLayout tabLayout;

  public final Toolbar toolbar;

  public final ViewPager viewPager;

  /**
   * Argument order must match the subclass's casts, since the views are passed positionally from
   * the bindings array.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, BottomActionsView bottomActions, ConstraintLayout csv,
      WelretecDrawerLayout drawerLayout, NavigationView navView, WelretecSearchView simpleSearchView,
      WelretecTabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomActions = bottomActions;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.simpleSearchView = simpleSearchView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }
}
