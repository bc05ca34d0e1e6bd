/*
 * Binds the search field both ways. setSearchText registers the given MutableLiveData as observed
 * field 0, so each change of its value rebinds the EditText. An inverse listener installed on the
 * EditText writes every edit back with setValue. In dirtyFlags, bit 0x1 marks a new LiveData or a
 * value change and 0x2 a full rebind; the text is pushed on either, but the text watcher is
 * attached only on a full rebind.
 */
package com.welretec.welretec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import io.scal.welretec.R;

public class SearchInputViewBinding extends SearchInputBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the clear icon is found by id; the root and the input are found by binding tags.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    // Writes text typed into searchInput back into searchText
    private InverseBindingListener searchInputTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(SearchInputViewBinding.this.searchInput);
            MutableLiveData<String> searchText = SearchInputViewBinding.this.searchText;
            // With no LiveData set, the edit is dropped.
            if (searchText != null) {
                searchText.setValue(text);
            }
        }
    };
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    static {
        // iv_clear goes to slot 2, matching the ImageView constructor argument.
        viewsWithIds.put(R.id.iv_clear, 2);
    }

    public SearchInputViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private SearchInputViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the searchText LiveData.
        super(bindingComponent, root, 1
                , (EditText) bindings[1]
                , (ImageView) bindings[2]
        );
        this.searchInput.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeSearchText(MutableLiveData<String> searchText, int fieldId) {
        // Field id 0 is the all-properties change, which is how a LiveData value change arrives.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setSearchText((MutableLiveData<String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchText(MutableLiveData<String> SearchText) {
        // Moves the observer from the previous LiveData to this one before storing it; value
        // changes arrive only while a lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, SearchText);
        this.searchText = SearchText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MutableLiveData<String> SearchText = this.searchText;

        String SearchTextE = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // A null LiveData or a null value binds as null, which empties the field.
                SearchTextE = (SearchText != null) ? SearchText.getValue() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is unchanged, so a value
            // written by the inverse listener does not loop back and reset the cursor.
            TextViewBindingAdapter.setText(this.searchInput, SearchTextE);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on a full rebind, which replaces any watcher this adapter installed
            // before; the three nulls mean no before, on or after callbacks besides the inverse
            // listener.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchInputTextChanged);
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
        synchronized (this) {
            // Assigns 0x2, which both masks in executeBindings include, so the text and the
            // watcher are both applied.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
