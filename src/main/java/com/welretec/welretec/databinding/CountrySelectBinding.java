/*
 * Binds a country chooser layout with a close icon and two rows, one for the US and one for the
 * world, by mapping its views into fixed slots and handing them to CountrySelectBindingBase.
 * Pending work is tracked in one dirty-flag word under the object's lock: invalidateAll marks it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reads it. No text or
 * state is set on the views here.
 */
package com.welretec.welretec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.scal.welretec.R;

public class CountrySelectBinding extends CountrySelectBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take
        // slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView3, 1);
        sViewsWithIds.put(R.id.c_close, 2);
        sViewsWithIds.put(R.id.layout_us, 3);
        sViewsWithIds.put(R.id.ic_us, 4);
        sViewsWithIds.put(R.id.tvUS, 5);
        sViewsWithIds.put(R.id.layout_world, 6);
        sViewsWithIds.put(R.id.ic_world, 7);
        sViewsWithIds.put(R.id.tvWorld, 8);
    }
    // views
    private final ConstraintLayout mboundView0;

    public CountrySelectBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover the root plus the eight ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CountrySelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers: for example, slot 2 (c_close) becomes closeButton and
        // slot 1 (textView3) is the sixth argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the layout left on the root once mapping has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding marked dirty and schedules a first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2 (0x4); any nonzero value makes hasPendingBindings report true.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag word starts with every bit set, so this is true until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids 18 and 10 go to the two setters with a Boolean cast, so a value of another type
            // throws ClassCastException while null passes; any other id returns false.
            if (18 == variableId) {
                setWorldSelected((Boolean) variable);
            }
            else if (10 == variableId) {
                setUsSelected((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the count passed up is 0), so a field change never
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are reset; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public void setUsSelected(Boolean UsSelected) {
    }
    public void setWorldSelected(Boolean WorldSelected) {
    }
}
