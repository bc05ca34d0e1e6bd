/*
 * Binds the language popup layout: its views are mapped into a six-slot array and handed to the
 * abstract base, and the three labels get their texts from string resources. Construction ends
 * with invalidateAll, which sets the one constant flag and schedules executeBindings; that pass
 * snapshots and clears the flags under the lock and, when the flag is set, loads the title, OK and
 * cancel strings and writes them to the labels.
 */
package com.welretec.welretec.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import io.scal.welretec.R;

public class LanguagePopupImplBinding extends LanguagePopupBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the radio group and the line are found by id; the card root at slot 0 and the three
        // labels at slots 1 to 3 are found through their binding tags.
        sViewsWithIds.put(R.id.g_languages, 4);
        sViewsWithIds.put(R.id.v_line, 5);
    }
    // views
    private final androidx.cardview.widget.CardView cardView;

    public LanguagePopupImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LanguagePopupImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        // Tags are cleared once mapping is done, so these views no longer carry the markers
        // mapBindings reads.
        this.cancelLabel.setTag(null);
        this.okLabel.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a flag set by another thread during this pass is
        // kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cancelLabelAndroidStringButtonCancel = null;
        java.lang.String okLabelAndroidStringButtonOk = null;
        java.lang.String titleLabelAndroidStringLanguagePopupTitle = null;

        // Each string is read through its own label's resources, so it follows that view's context
        // configuration, such as its locale.
        if ((dirtyFlags & 0x1L) != 0) {
            // read cancelLabel.getResources().getString(R.string.button_cancel)
            cancelLabelAndroidStringButtonCancel = cancelLabel.getResources().getString(R.string.button_cancel);
            // read okLabel.getResources().getString(R.string.button_ok)
            okLabelAndroidStringButtonOk = okLabel.getResources().getString(R.string.button_ok);
            // read titleLabel.getResources().getString(R.string.language_popup_title)
            titleLabelAndroidStringLanguagePopupTitle = titleLabel.getResources().getString(R.string.language_popup_title);
        }
        // The setText adapter skips the write when the text already matches, so repeated full
        // rebinds do not reset the labels needlessly.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.cancelLabel, cancelLabelAndroidStringButtonCancel);
            TextViewBindingAdapter.setText(this.okLabel, okLabelAndroidStringButtonOk);
            TextViewBindingAdapter.setText(this.titleLabel, titleLabelAndroidStringLanguagePopupTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
