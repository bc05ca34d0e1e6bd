/*
 * Concrete binding for the level-of-trust help card. It finds the card's views, fills ten text
 * views from string resources and drives the do-not-show check box from two Boolean variables.
 * Setters record a dirty bit under the object lock and request a rebind. executeBindings later
 * takes and clears the bits and updates only the views whose bits are set. The constructor must
 * end with invalidateAll so the first pass writes the static texts.
 */
package com.welretec.welretec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welretec.welretec.utility.bidning.VisibilityBindings;

/**
 * Binding for the level-of-trust help card. Dirty bits: 1 is set by setCheckBoxVisible, 2 by
 * setChecked, and 4 by invalidateAll, which also re-applies the static strings.
 */
public class NewsLevelOfTrustBinding extends CheckableItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding tag to their slots in the bindings array. The other
     * slots, 0 to 10, are filled by mapBindings from the views' tags.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(io.scal.welretec.R.id.c_news_info, 11);
        viewIdMap.put(io.scal.welretec.R.id.iv_trusted, 12);
        viewIdMap.put(io.scal.welretec.R.id.iv_unknown, 13);
        viewIdMap.put(io.scal.welretec.R.id.iv_fake, 14);
        viewIdMap.put(io.scal.welretec.R.id.divider, 15);
        viewIdMap.put(io.scal.welretec.R.id.c_close, 16);
    }
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 4.
     */
    private long dirtyFlags = -1;

    public NewsLevelOfTrustBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, viewIdMap));
    }
    private NewsLevelOfTrustBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to the parent's parameters by position: 1 is the action button, 2 the check
        // box and 11 the info container. The two null arguments fill parent parameters that have
        // no view in this layout.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (ImageView) bindings[16]
            , (ConstraintLayout) bindings[11]
            , (CheckBox) bindings[2]
            , (View) bindings[15]
            , null
            , null
            , (ImageView) bindings[14]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        // Clears the binding tags that mapBindings read, now that each view is held in a field.
        this.actionButton.setTag(null);
        this.checkBox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.labelView.setTag(null);
        this.labelValueView.setTag(null);
        this.valueView.setTag(null);
        this.valueSecondView.setTag(null);
        this.captionView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 18 routes to setCheckBoxVisible and id 10 to setChecked. Any other id
        // returns false, so the caller knows the variable does not belong to this layout.
        if (18 == variableId) {
            setCheckBoxVisible((Boolean) variable);
        } else if (10 == variableId) {
            setChecked((Boolean) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(Boolean Checked) {
        // Only the dirty bit is written under the lock; the field itself is set before it.
        // notifyPropertyChanged uses the same id 10 that setVariable accepts.
        this.checked = Checked;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setCheckBoxVisible(Boolean CheckBoxVisible) {
        this.checkBoxVisible = CheckBoxVisible;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared inside the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean CheckBoxVisible = this.checkBoxVisible;
        java.lang.Boolean Checked = this.checked;
        boolean CheckBoxChecked = false;
        // Mask 6 covers bit 2 from setChecked and bit 4 from invalidateAll. For example, after
        // setChecked(true) alone the flags are 2. Then 2 & 6 is nonzero and the box is checked,
        // while 2 & 4 and 2 & 5 are zero, so the texts and visibility are left as they are.
        if ((dirtyFlags & 6L) != 0) {
            // safeUnbox turns a null Checked into false, so an unset value leaves the box
            // unchecked.
            CheckBoxChecked = ViewDataBinding.safeUnbox(Checked);
        }
        if ((dirtyFlags & 4L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, this.actionButton.getResources().getString(io.scal.welretec.R.string.news_level_of_trust_visit_faq));
            TextViewBindingAdapter.setText(this.checkBox, this.checkBox.getResources().getString(io.scal.welretec.R.string.news_level_of_trust_do_not_show));
            TextViewBindingAdapter.setText(this.titleView, this.titleView.getResources().getString(io.scal.welretec.R.string.news_level_of_trust_for_more_information));
            TextViewBindingAdapter.setText(this.subtitleView, this.subtitleView.getResources().getString(io.scal.welretec.R.string.news_help_trusted));
            TextViewBindingAdapter.setText(this.labelView, this.labelView.getResources().getString(io.scal.welretec.R.string.news_help_unknown));
            TextViewBindingAdapter.setText(this.labelValueView, this.labelValueView.getResources().getString(io.scal.welretec.R.string.news_help_fake));
            TextViewBindingAdapter.setText(this.valueView, this.valueView.getResources().getString(io.scal.welretec.R.string.how_we_rate_new));
            TextViewBindingAdapter.setText(this.valueSecondView, this.valueSecondView.getResources().getString(io.scal.welretec.R.string.news_help_fake_descr));
            TextViewBindingAdapter.setText(this.captionView, this.captionView.getResources().getString(io.scal.welretec.R.string.news_help_trusted_descr));
            TextViewBindingAdapter.setText(this.footerView, this.footerView.getResources().getString(io.scal.welretec.R.string.news_help_unknown_descr));
        }
        if ((dirtyFlags & 6L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, CheckBoxChecked);
        }
        // Mask 5 is bit 1 from setCheckBoxVisible or bit 4, and the Boolean is passed as is, null
        // included.
        if ((dirtyFlags & 5L) != 0) {
            VisibilityBindings.setVisible(this.checkBox, CheckBoxVisible);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including 4 after invalidateAll, means a pass is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
            }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 4L;
            }
        requestRebind();
    }

}
