/*
 * Binds an action sheet layout with follow, share, save, rate, report and close entries, passing
 * its sixteen mapped views to ActionsLayoutBinding. Its one dirty flag starts set and is set again
 * by invalidateAll. When executeBindings sees the flag, it loads five fixed strings from resources
 * into the follow button and four labels. Because it takes no variables and observes nothing, that
 * text is rewritten only after another invalidateAll.
 */
package com.welretec.welretec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.scal.welretec.R;

public class ShareActionsBinding extends ActionsLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 6 to 15. Slots 1 to 5 are left out of this map, so mapBindings fills them
        // from the binding tags on the views that get text below.
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.share, 8);
        sViewsWithIds.put(R.id.imageView, 9);
        sViewsWithIds.put(R.id.save, 10);
        sViewsWithIds.put(R.id.imgSaveIcon, 11);
        sViewsWithIds.put(R.id.tvSave, 12);
        sViewsWithIds.put(R.id.rate, 13);
        sViewsWithIds.put(R.id.report, 14);
        sViewsWithIds.put(R.id.view2, 15);
    }
    // views
    private final ConstraintLayout mboundView0;

    public ShareActionsBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: the root, five tagged views and ten views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ShareActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[15]
            );
        // After mapping, each view that held a binding tag has it cleared, the root included.
        this.btnFollowUnfollow.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.closeLabel.setTag(null);
        this.rateLabel.setTag(null);
        this.reportLabel.setTag(null);
        this.shareLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; it drives the text pass in executeBindings.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock, so an invalidateAll that lands while texts
        // are being set marks the binding dirty again and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flag 0 is set only by the initial value and by invalidateAll. For example, after
        // invalidateAll dirtyFlags is 0x1 and all five texts are set, while a later pass with no
        // new invalidation finds 0 and changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
                // Strings are read through each view's own resources, so they follow that view's
                // current configuration.
                TextViewBindingAdapter.setText(this.btnFollowUnfollow, btnFollowUnfollow.getResources().getString(R.string.btn_unfollow));
                TextViewBindingAdapter.setText(this.closeLabel, closeLabel.getResources().getString(R.string.button_close));
                TextViewBindingAdapter.setText(this.rateLabel, rateLabel.getResources().getString(R.string.how_we_rate_new));
                TextViewBindingAdapter.setText(this.reportLabel, reportLabel.getResources().getString(R.string.report_an_issue));
                TextViewBindingAdapter.setText(this.shareLabel, shareLabel.getResources().getString(R.string.share));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
