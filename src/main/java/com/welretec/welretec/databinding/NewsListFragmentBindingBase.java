/*
 * Abstract base for the news list fragment binding that exposes the loading animation, the
 * included empty-state binding, the "has new" label, the list and the swipe-refresh root as public
 * fields. The generated subclass casts the mapped views and passes them in; emptyView is a binding
 * object rather than a view, so callers reach its views through it.
 */
package com.welretec.welretec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

public abstract class NewsListFragmentBindingBase extends ViewDataBinding {
  public final LottieAnimationView animationView;

  public final ItemEmptyFatalBinding emptyView;

  public final TextView itemEmptyNewsHasNew;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  protected NewsListFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ItemEmptyFatalBinding emptyView, TextView itemEmptyNewsHasNew,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.emptyView = emptyView;
    this.itemEmptyNewsHasNew = itemEmptyNewsHasNew;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
