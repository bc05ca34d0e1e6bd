/*
 * Binds the news-help content: the scroll-view root, seven text views and three rating icons are
 * mapped into an eleven-slot array and passed to the abstract base. Its only active binding fills
 * every text view from string resources; invalidateAll sets flag 2 (0x4), requestRebind schedules
 * executeBindings, and that pass loads the seven strings and writes them in one batch. setVariable
 * routes the title and subtitle ids to their setters so a containing layout can pass them in by
 * variable id.
 */
package com.welretec.welretec.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import io.scal.welretec.R;

public class NewsHelpContentBinding extends NewsHelpBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The icons are found by id at slots 8 to 10; the root at slot 0 and the text views at
        // slots 1 to 7 come from binding tags.
        sViewsWithIds.put(R.id.iv_trusted, 8);
        sViewsWithIds.put(R.id.iv_unknown, 9);
        sViewsWithIds.put(R.id.iv_fake, 10);
    }
    // views
    private final androidx.core.widget.NestedScrollView rootScroll;

    public NewsHelpContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NewsHelpContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed positionally in the base constructor's order, so for example the
        // heading comes from slot 1 while the trusted label comes from slot 2 and the fake label
        // from slot 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.rootScroll = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScroll.setTag(null);
        // Clearing each tag leaves the text views without the markers that mapBindings used to
        // place them.
        this.trustedLabel.setTag(null);
        this.unknownLabel.setTag(null);
        this.fakeLabel.setTag(null);
        this.howWeRateLabel.setTag(null);
        this.fakeDescription.setTag(null);
        this.trustedDescription.setTag(null);
        this.unknownDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 is the constant-expression flag; the checks in executeBindings test only
                // 0x4, so setting any other bit here would bind nothing.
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

    // variable ids: 26 subtitle, 5 title
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id yields false so the caller knows the variable is not part of this layout; a
        // non-String value for either known id throws ClassCastException at the cast.
        if (26 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(java.lang.String title) {

    }
    public void setSubtitle(java.lang.String subTitle) {

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them under the lock means a rebind requested while this
            // pass runs sets new bits that trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String trustedLabelAndroidStringNewsHelpTrusted = null;
        java.lang.String unknownLabelAndroidStringNewsHelpUnknown = null;
        java.lang.String fakeLabelAndroidStringNewsHelpFake = null;
        java.lang.String howWeRateLabelAndroidStringHowWeRateNew = null;
        java.lang.String fakeDescriptionAndroidStringNewsHelpFakeDescr = null;
        java.lang.String trustedDescriptionAndroidStringNewsHelpTrustedDescr = null;
        java.lang.String unknownDescriptionAndroidStringNewsHelpUnknownDescr = null;

        // Strings are read through each view's own resources; with the flags at 0x4 after
        // invalidateAll, 0x4 & 0x4 is nonzero and all seven are loaded, while a pass with flags 0
        // skips both blocks.
        if ((dirtyFlags & 0x4L) != 0) {
            // read trustedLabel.getResources().getString(R.string.news_help_trusted)
            trustedLabelAndroidStringNewsHelpTrusted = trustedLabel.getResources().getString(R.string.news_help_trusted);
            // read unknownLabel.getResources().getString(R.string.news_help_unknown)
            unknownLabelAndroidStringNewsHelpUnknown = unknownLabel.getResources().getString(R.string.news_help_unknown);
            // read fakeLabel.getResources().getString(R.string.news_help_fake)
            fakeLabelAndroidStringNewsHelpFake = fakeLabel.getResources().getString(R.string.news_help_fake);
            // read howWeRateLabel.getResources().getString(R.string.how_we_rate_new)
            howWeRateLabelAndroidStringHowWeRateNew = howWeRateLabel.getResources().getString(R.string.how_we_rate_new);
            // read fakeDescription.getResources().getString(R.string.news_help_fake_descr)
            fakeDescriptionAndroidStringNewsHelpFakeDescr = fakeDescription.getResources().getString(R.string.news_help_fake_descr);
            // read trustedDescription.getResources().getString(R.string.news_help_trusted_descr)
            trustedDescriptionAndroidStringNewsHelpTrustedDescr = trustedDescription.getResources().getString(R.string.news_help_trusted_descr);
            // read unknownDescription.getResources().getString(R.string.news_help_unknown_descr)
            unknownDescriptionAndroidStringNewsHelpUnknownDescr = unknownDescription.getResources().getString(R.string.news_help_unknown_descr);
        }
        // The setText adapter leaves a view alone when its text already equals the new value.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setText(this.trustedLabel, trustedLabelAndroidStringNewsHelpTrusted);
            TextViewBindingAdapter.setText(this.unknownLabel, unknownLabelAndroidStringNewsHelpUnknown);
            TextViewBindingAdapter.setText(this.fakeLabel, fakeLabelAndroidStringNewsHelpFake);
            TextViewBindingAdapter.setText(this.howWeRateLabel, howWeRateLabelAndroidStringHowWeRateNew);
            TextViewBindingAdapter.setText(this.fakeDescription, fakeDescriptionAndroidStringNewsHelpFakeDescr);
            TextViewBindingAdapter.setText(this.trustedDescription, trustedDescriptionAndroidStringNewsHelpTrustedDescr);
            TextViewBindingAdapter.setText(this.unknownDescription, unknownDescriptionAndroidStringNewsHelpUnknownDescr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): null
    flag mapping end*/
}
