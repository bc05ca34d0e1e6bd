/*
 * Declares the data-binding base for a search field: an EditText, a clear ImageView and a
 * MutableLiveData<String> variable holding the query. getSearchText returns that LiveData so
 * callers can observe or change the query.
 */
package com.welretec.welretec.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

public abstract class SearchInputBinding extends ViewDataBinding {

    public final EditText searchInput;

    public final ImageView clearButton;

    protected MutableLiveData<String> searchText;

    protected SearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText searchInput, ImageView clearButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.clearButton = clearButton;
    }

    /**
     * Abstract so the concrete binding can register the LiveData for observation when it is
     * stored.
     */
    public abstract void setSearchText(MutableLiveData<String> searchText);

    public MutableLiveData<String> getSearchText() {
        return searchText;
    }

}
