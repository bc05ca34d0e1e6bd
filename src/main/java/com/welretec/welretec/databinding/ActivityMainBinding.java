/*
 * Binds the main screen layout, whose root is a drawer layout, by mapping its views into a
 * nine-slot array and passing them to the abstract base that exposes them as fields. The layout
 * has no binding expressions, so the dirty-flag cycle only serves the binding lifecycle:
 * invalidateAll marks the single flag, requestRebind schedules executeBindings, and that call just
 * clears the flag.
 */
package com.welretec.welretec.databinding;

import android.view.View;

import io.scal.welretec.R;

public class ActivityMainBinding extends MainActivityBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is not listed because the root
     * is found through its binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.csv, 3);
        sViewsWithIds.put(R.id.simpleSearchView, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.bottom_actions, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.nav_view, 8);
    }

    public ActivityMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the tagged root at 0 plus the eight id-mapped views at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.welretec.welretec.ui.views.BottomActionsView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.welretec.welretec.ui.news.list.drawer.WelretecDrawerLayout) bindings[0]
            , (com.google.android.material.navigation.NavigationView) bindings[8]
            , (androidx.appcompat.widget.WelretecSearchView) bindings[4]
            , (com.google.android.material.tabs.WelretecTabLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        // Clears the binding tag that mapBindings used to locate the root, then tags the root with
        // this binding so it can be looked up from the view.
        this.drawerLayout.setTag(null);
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
        synchronized(this) {
            // Nothing to apply; clearing the flag is what makes hasPendingBindings turn false
            // after the scheduled pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
