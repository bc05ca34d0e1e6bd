/*
 * Concrete binding for one row of the sources list that sets the check mark, the source icon and
 * the title from a UINewsSources view model. setViewModel sets bit 1 and invalidateAll sets bit 2,
 * and either one makes executeBindings read all three values again. No id map or includes are
 * used, so all four views are found through their tags.
 */
package com.welretec.welretec.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welretec.welretec.ui.sources.UINewsSources;
import com.welretec.welretec.utility.bidning.ImageBindings;
import com.welretec.welretec.utility.bidning.VisibilityBindings;

import kotlin.jvm.functions.Function1;

public class SourceItemBinding extends SourcesBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = null;
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public SourceItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, 1 the icon, 2 the title and 3 the check mark.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    private SourceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.checkMark.setTag(null);
        this.sourceIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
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
        // Id 14 is the only variable, and any other id returns false.
        if (14 == variableId) {
            setViewModel((UINewsSources) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(UINewsSources viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        Function1<Context, CharSequence> ViewModelGetName = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UINewsSources viewModel = this.viewModel;
        java.lang.CharSequence viewModelGetNameInvokeViewGetContext = null;
        int ViewModelGetIconRes = 0;
        boolean ViewModelGetSelected = false;
        if ((dirtyFlags & 3L) != 0) {
            // With a null view model the defaults stay in place: selected false, icon resource 0
            // and a null name, so the title text is set to null.
            if (viewModel != null) {
                // read viewModel::name
                ViewModelGetName = viewModel.getName();
                // read viewModel.selected
                ViewModelGetSelected = viewModel.getSelected();
                // read viewModel.iconRes
                ViewModelGetIconRes = viewModel.getIconRes();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            if (ViewModelGetName != null) {
                // read viewModel::name.invoke(root context)
                viewModelGetNameInvokeViewGetContext = ViewModelGetName.invoke(getRoot().getContext());
            }
        }
        // For example, setViewModel with selected true gives flags 1, and 1 & 3 is nonzero. The
        // check mark then receives true, and the icon and title are replaced together.
        if ((dirtyFlags & 3L) != 0) {
            VisibilityBindings.setVisible(this.checkMark, ViewModelGetSelected);
            ImageBindings.setImageResourceId(this.sourceIcon, ViewModelGetIconRes);
            TextViewBindingAdapter.setText(this.titleView, viewModelGetNameInvokeViewGetContext);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone still passes the mask 3 test, so invalidateAll rebinds the current
                // view model.
                dirtyFlags = 2L;
            }
        requestRebind();
    }
}
