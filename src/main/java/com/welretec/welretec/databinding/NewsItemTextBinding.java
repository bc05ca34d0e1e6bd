/*
 * Binds a two-line keyword row. setModel stores a KeyWordInfo, and executeBindings writes its type
 * into the subtitle view and its title into the title view. In dirtyFlags, bit 0x1 marks a new
 * model and 0x2 a full rebind, and both lead to the same update.
 */
package com.welretec.welretec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welretec.welretec.model.data.keyword.KeyWordInfo;

public class NewsItemTextBinding extends TwoTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so the binding reports pending work until its first pass.
     */
    private long dirtyFlags = -1L;

    public NewsItemTextBinding(DataBindingComponent bindingComponent, View root) {
        // The three slots follow the binding tags: 0 root, 1 subtitle, 2 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private NewsItemTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: KeyWordInfo is not observed, so later changes inside the model reach
        // the views only through another setModel or invalidateAll.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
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
        // Id 12 is the same id setModel reports through notifyPropertyChanged; other ids return
        // false.
        if (12 == variableId) {
            setModel((KeyWordInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(KeyWordInfo model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is cleared under the lock, so a setModel call during binding is kept
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        KeyWordInfo model = this.model;

        String modelType = null;
        String modelTitle = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves both strings null, so both views are cleared.
            if (model != null) {
                modelType = model.getType();
                modelTitle = model.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, modelType);
            TextViewBindingAdapter.setText(this.title, modelTitle);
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
            // Assigns 0x2, which the 0x3 mask in executeBindings includes, so both texts are
            // rebound.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
