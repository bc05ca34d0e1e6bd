/*
 * Binds one TextView, which is also the root, to a title, a left icon and an icon tint. Each
 * setter stores its value in the base class field, sets its own dirty bit, notifies property
 * observers and requests a rebind. executeBindings then takes the bits and writes only the parts
 * they touch, while invalidateAll sets a separate bit that both parts test, so the first pass
 * writes both.
 */
package com.welretec.welretec.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SectionIconTextBinding extends SectionLeftIconBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = null;
    }
    // views
    private final TextView textView;

    public SectionIconTextBinding(DataBindingComponent bindingComponent, View root) {
        // One slot is enough because the root TextView is slot 0 and no other view is bound.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private SectionIconTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // initialize
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // variable ids: 20 title, 22 icon, 23 iconTint
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id leaves every value untouched and returns false; a value of the wrong type
        // for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (22 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (23 == variableId) {
            setIconTint((Integer) variable);
        }
        else if (20 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Property id 20 tells observers of this binding that the title changed, and requestRebind
        // queues the pass that writes it.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setIcon(Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setIconTint(Integer IconTint) {
        this.mIconTint = IconTint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read after the flags are taken, so one pass uses the latest stored values
        // even if several setters ran since the last pass.
        Drawable icon = mIcon;
        Integer iconTint = mIconTint;
        String title = mTitle;
        // 0xc is the title bit 0x4 plus the invalidateAll bit 0x8. For example, setTitle alone
        // leaves 0x4, which passes this test but not the 0xb test below, so the drawable is not
        // reset.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.textView, title);
        }
        // 0xb is icon 0x1, tint 0x2 and invalidateAll 0x8; icon and tint are applied together, so
        // changing only the tint also reapplies the stored icon.
        if ((dirtyFlags & 0xbL) != 0) {
            com.welretec.welretec.utility.bidning.TextViewBindings.setLeftDrawable(this.textView, icon, iconTint);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): iconTint
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
