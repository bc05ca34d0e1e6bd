/*
 * Binds one search history header row to a SearchNewsHistoryItem. When the item's topHeader flag
 * is set, the relative container is shown and headerText is hidden; otherwise it is the other way
 * round. headerText always gets the item text. Fixed strings go to the action button and the top
 * header text, on full invalidation only. setViewState marks bit 0x1, invalidateAll marks 0x2, and
 * executeBindings applies whatever bits are pending.
 */
package com.welretec.welretec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.scal.welretec.R;

import com.welretec.welretec.ui.search.SearchNewsHistoryItem;
import com.welretec.welretec.utility.bidning.VisibilityBindings;

public class SearchHeaderBinding extends SearchBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No id-only views; all five mapped slots are bound views.
        sViewsWithIds = null;
    }

    private final LinearLayout linearContainer;
    private final RelativeLayout relativeContainer;
    private long dirtyFlags = -1;

    public SearchHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the action button, slot 2 the top header text and slot 4 the header text,
        // matching the base constructor's parameter order. Slots 0 and 1 are the two containers
        // kept in this class.
        super(bindingComponent, root, 0, (Button) bindings[3], (TextView) bindings[2], (TextView) bindings[4]);
        actionButton.setTag(null);
        linearContainer = (LinearLayout) bindings[0];
        linearContainer.setTag(null);
        relativeContainer = (RelativeLayout) bindings[1];
        relativeContainer.setTag(null);
        topHeaderView.setTag(null);
        headerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 8 is the view state; other ids return false.
        if (8 == variableId) {
            setViewState((SearchNewsHistoryItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(SearchNewsHistoryItem viewState) {
        this.viewState = viewState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both flags default to false. With a null view state, haveRecent still becomes true, so
        // the container is hidden, headerText is shown and its text is null.
        boolean haveHeader = false;
        SearchNewsHistoryItem viewState = this.viewState;
        String itemTextViewState = null;
        boolean haveRecent = false;

        if ((dirtyFlags & 0x3L) != 0) {


                if (viewState != null) {
                    // read viewState.topHeader
                    haveHeader = viewState.getTopHeader();
                    // read viewState.itemText
                    itemTextViewState = viewState.getItemText();
                }


                // read !viewState.topHeader
                haveRecent = !haveHeader;
        }
        // Only invalidateAll's bit sets the fixed strings; a new view state leaves them as they
        // are.
        if ((dirtyFlags & 0x2L) != 0) {

            // read @{@string/search_news_top_header_clear}
            TextViewBindingAdapter.setText(actionButton, actionButton.getResources().getString(R.string.search_news_top_header_clear));
            // read @{@string/search_news_top_header_recent}
            TextViewBindingAdapter.setText(topHeaderView, topHeaderView.getResources().getString(R.string.search_news_top_header_recent));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // haveRecent is always the negation of haveHeader, so exactly one of the container
                // and headerText is set visible. Example: topHeader true gives
                // setVisible(relativeContainer, true) and setVisible(headerText, false).
                VisibilityBindings.setVisible(relativeContainer, haveHeader);

                TextViewBindingAdapter.setText(headerText, itemTextViewState);
            VisibilityBindings.setVisible(headerText, haveRecent);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
