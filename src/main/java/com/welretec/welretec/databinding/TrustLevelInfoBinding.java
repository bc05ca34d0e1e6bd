/*
 * Binds two nullable flags, checkBoxVisible and checked, onto a trust-level info panel whose other
 * texts are fixed strings. The public constructor has mapBindings fill a 19-slot view array,
 * passes most slots to the CheckableItemBinding constructor, keeps the slot-0 scroll root itself,
 * and calls invalidateAll. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under synchronized(this) and applies only the blocks
 * those bits select, and bit 0x4 selects all three.
 */
package com.welretec.welretec.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welretec.welretec.utility.bidning.VisibilityBindings;

public class TrustLevelInfoBinding extends CheckableItemBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of views that have no binding expressions, placed at slots 11 to 18 of the array
     * mapBindings fills.
     */
    private static final android.util.SparseIntArray sViewsWithIds
            = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(io.scal.welretec.R.id.c_news_info, 11);
        sViewsWithIds.put(io.scal.welretec.R.id.iv_trusted, 12);
        sViewsWithIds.put(io.scal.welretec.R.id.g_trusted, 13);
        sViewsWithIds.put(io.scal.welretec.R.id.iv_unknown, 14);
        sViewsWithIds.put(io.scal.welretec.R.id.g_unknown, 15);
        sViewsWithIds.put(io.scal.welretec.R.id.iv_fake, 16);
        sViewsWithIds.put(io.scal.welretec.R.id.divider, 17);
        sViewsWithIds.put(io.scal.welretec.R.id.c_close, 18);
    }
    /**
     * Scroll view from slot 0, held by this class rather than the base.
     */
    private final androidx.core.widget.NestedScrollView scrollRoot;

    public TrustLevelInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 is the slot count, one more than the highest slot used (18).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private TrustLevelInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order; views from slots 11 to 18 are
        // passed on but never written by executeBindings here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.CheckBox) bindings[2]
            , (android.view.View) bindings[17]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag each written view and the scroll root carried so mapBindings could find
        // them.
        this.actionButton.setTag(null);
        this.checkBox.setTag(null);
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.labelView.setTag(null);
        this.labelValueView.setTag(null);
        this.valueView.setTag(null);
        this.valueSecondView.setTag(null);
        this.captionView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // Queues the first bind; without it the ten fixed strings would never be written.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 instead of ORing, which is enough because 0x4 passes the 0x6, 0x4
                // and 0x5 masks and so re-applies every block.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setCheckBoxVisible((java.lang.Boolean) variable);
        }
        else if (10 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckBoxVisible(java.lang.Boolean CheckBoxVisible) {
        this.checkBoxVisible = CheckBoxVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setChecked(java.lang.Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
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
        java.lang.Boolean CheckBoxVisible = checkBoxVisible;
        java.lang.Boolean Checked = checked;
        boolean CheckedGet = false;

        // A null checked unboxes to false, which leaves the box unchecked.
        if ((dirtyFlags & 0x6L) != 0) {
                // Runs on bit 0x2 or 0x4, so the checked state is reapplied after invalidateAll as
                // well as after setChecked.
                CheckedGet = ViewDataBinding.safeUnbox(Checked);
        }

        // Ten fixed resource strings, written only on bit 0x4, which among the methods here only
        // invalidateAll sets.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton,
                    actionButton.getResources().getString(io.scal.welretec.R.string.news_level_of_trust_visit_faq));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox,
                    checkBox.getResources().getString(io.scal.welretec.R.string.news_level_of_trust_do_not_show));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView,
                    titleView.getResources().getString(io.scal.welretec.R.string.news_level_of_trust_for_more_information));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView,
                    subtitleView.getResources().getString(io.scal.welretec.R.string.news_help_trusted));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView,
                    labelView.getResources().getString(io.scal.welretec.R.string.news_help_unknown));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelValueView,
                    labelValueView.getResources().getString(io.scal.welretec.R.string.news_help_fake));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView,
                    valueView.getResources().getString(io.scal.welretec.R.string.how_we_rate_new));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueSecondView,
                    valueSecondView.getResources().getString(io.scal.welretec.R.string.news_help_fake_descr));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView,
                    captionView.getResources().getString(io.scal.welretec.R.string.news_help_trusted_descr));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView,
                    footerView.getResources().getString(io.scal.welretec.R.string.news_help_unknown_descr));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Takes the unboxed value computed above, so it runs under the same 0x6 mask that
            // computed it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, CheckedGet);
        }
        // Example: setCheckBoxVisible(false) sets bit 0x1, and 0x1 & 0x5 is nonzero, so only this
        // call runs in that pass.
        if ((dirtyFlags & 0x5L) != 0) {
            // The boxed value is passed through, so a null checkBoxVisible reaches setVisible
            // unchanged. This runs on bit 0x1 or bit 0x4.
            VisibilityBindings.setVisible(this.checkBox, CheckBoxVisible);
        }
    }
    // bit 0x1: checkBoxVisible, 0x2: checked, 0x4: static texts
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
