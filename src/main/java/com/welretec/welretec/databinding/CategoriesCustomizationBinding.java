/*
 * Binds a screen of three text views and a button to fixed string resources, and exposes a
 * RecyclerView found by id. The public constructor maps the view tree into six slots and hands the
 * typed views to the base class. The private constructor then clears their tags, registers the
 * root and calls invalidateAll. invalidateAll sets the one dirty bit and schedules a rebind, and
 * the next executeBindings pass takes and clears the bits and writes the four strings.
 */
package com.welretec.welretec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.scal.welretec.R;

public class CategoriesCustomizationBinding extends CategoriesCustomizationBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slot 5 comes after the root in slot 0 and the four tagged views in slots 1 to 4, which
        // is why the map size below is 6.
        viewsWithIds.put(R.id.rv_categories, 5);
    }
    // views
    private final ConstraintLayout rootLayout;

    public CategoriesCustomizationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private CategoriesCustomizationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so this binding observes nothing and onFieldChange has no
        // change to report.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // initialize
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailsText.setTag(null);
        this.skipText.setTag(null);
        this.titleText.setTag(null);
        // setRootTag lets the root view lead back to this binding; invalidateAll then queues the
        // first pass that fills in the texts.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so a change made while the views
            // are being written sets a fresh bit for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.button, this.button.getResources().getString(R.string.categories_customization_go_next));
            TextViewBindingAdapter.setText(this.detailsText, this.detailsText.getResources().getString(R.string.categories_customization_details));
            TextViewBindingAdapter.setText(this.skipText, this.skipText.getResources().getString(R.string.categories_customization_skip));
            TextViewBindingAdapter.setText(this.titleText, this.titleText.getResources().getString(R.string.categories_customization_title));
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
