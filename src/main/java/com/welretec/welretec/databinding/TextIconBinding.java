/*
 * Binds a single text view, which is also the layout root, to a text and a right-hand drawable
 * tinted by an icon color. Each setter stores its value in the base's field, sets its own dirty
 * bit, notifies the property change and requests a rebind; executeBindings then takes the flags
 * and applies only the parts whose bits are set. setVariable lets callers set the three values by
 * variable id.
 */
package com.welretec.welretec.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextIconBinding extends StringDrawableBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.TextView textView;

    public TextIconBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot: with no ids and no includes, the root text view is the only mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TextIconBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.textView = (android.widget.TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the constant flag, and it is part of both masks in executeBindings, so a
                // full rebind applies both the text and the drawable.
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

    // variable ids: 24 drawable, 25 iconColor, 20 text
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (24 == variableId) {
            setDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (25 == variableId) {
            setColor((Integer) variable);
        }
        else if (20 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setDrawable(android.graphics.drawable.Drawable Drawable) {
        this.drawable = Drawable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setColor(java.lang.Integer Color) {
        this.iconColor = Color;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are copied to locals after the flags are taken, so a setter that runs after that
        // point sets a fresh bit and leads to another pass.
        android.graphics.drawable.Drawable drawable = this.drawable;
        java.lang.Integer iconColor = this.iconColor;
        java.lang.String text = this.text;

        // 0xc covers text (0x4) and the constant flag (0x8): after setText alone the flags are 0x4
        // and 0x4 & 0xc is nonzero, while after setColor alone 0x2 & 0xc is 0 and the text is not
        // rewritten.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
        // 0xb covers drawable, color and the constant flag, since the drawable and its color are
        // applied together; changing either one reapplies both current values.
        if ((dirtyFlags & 0xbL) != 0) {
            com.welretec.welretec.utility.bidning.TextViewBindings.setRightDrawable(this.textView, drawable, iconColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drawable
        flag 1 (0x2L): iconColor
        flag 2 (0x4L): text
        flag 3 (0x8L): null
    flag mapping end*/
}
