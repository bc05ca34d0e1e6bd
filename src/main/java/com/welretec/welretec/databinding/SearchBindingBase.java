/*
 * Abstract binding for a search history row that exposes an action button and two text views; a
 * subclass stores the current SearchNewsHistoryItem in viewState through setViewState, and
 * getViewState returns it.
 */
package com.welretec.welretec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welretec.welretec.ui.search.SearchNewsHistoryItem;

public abstract class SearchBindingBase extends ViewDataBinding {
  public final Button actionButton;

  public final TextView topHeaderView;

  public final TextView headerText;

  protected SearchNewsHistoryItem viewState;

  protected SearchBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView topHeaderView, TextView itemTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.topHeaderView = topHeaderView;
    // The constructor's itemTextView argument is stored as headerText.
    this.headerText = itemTextView;
  }

  public abstract void setViewState(SearchNewsHistoryItem viewState);

  public SearchNewsHistoryItem getViewState() {
    return viewState;
  }
}
