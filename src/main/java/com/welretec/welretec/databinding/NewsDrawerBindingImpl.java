/*
 * Builds the news drawer binding: a root FrameLayout, two LinearLayout groups in slots 1 and 4
 * that hold thirteen included section rows, and further views found by id. Construction maps
 * thirty-one view slots, registers the included row bindings as children, clears binding tags and
 * calls invalidateAll, which marks this binding and every child dirty and schedules a rebind.
 * executeBindings then writes fixed titles, icons and tints from resources into the child bindings
 * and text views, and afterwards runs each child's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each walk the same thirteen children, so a new included
 * row has to be added to every one of those lists.
 */
package com.welretec.welretec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import io.scal.welretec.R;

/**
 * Local fields 0 to 12 each stand for one included row binding, and bit 13 of mDirtyFlags stands
 * for the fixed resource values written in executeBindings.
 */
public class NewsDrawerBindingImpl extends NewsDrawerBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // The layout has 31 binding slots: index 0 is the root FrameLayout, 1 to 20 are tagged
        // views and included layouts, and 21 to 30 are views found by id.
        includes = new ViewDataBinding.IncludedLayouts(31);
        // The layouts included under slot 1 fill slots 8 to 17. Nine use the left-icon row layout;
        // the last, slot 17, uses the right-icon layout and is cast to StringDrawableBinding in
        // the constructor.
        includes.setIncludes(1,
                new String[]{"item_news_drawer_section_left_icon", "item_news_drawer_section_left_icon", "item_news_drawer_section_left_icon", "item_news_drawer_section_left_icon", "item_news_drawer_section_left_icon", "item_news_drawer_section_left_icon", "item_news_drawer_section_left_icon", "item_news_drawer_section_left_icon", "item_news_drawer_section_left_icon", "item_news_drawer_section_right_icon"},
                new int[]{8, 9, 10, 11, 12, 13, 14, 15, 16, 17},
                new int[]{R.layout.item_news_drawer_section_left_icon, R.layout.item_news_drawer_section_left_icon, R.layout.item_news_drawer_section_left_icon, R.layout.item_news_drawer_section_left_icon, R.layout.item_news_drawer_section_left_icon, R.layout.item_news_drawer_section_left_icon, R.layout.item_news_drawer_section_left_icon, R.layout.item_news_drawer_section_left_icon, R.layout.item_news_drawer_section_left_icon, R.layout.item_news_drawer_section_right_icon});
        // The three rows included under slot 4 take slots 18 to 20, all with the left-icon layout.
        includes.setIncludes(4,
                new String[]{"item_news_drawer_section_left_icon", "item_news_drawer_section_left_icon", "item_news_drawer_section_left_icon"},
                new int[]{18, 19, 20},
                new int[]{R.layout.item_news_drawer_section_left_icon, R.layout.item_news_drawer_section_left_icon, R.layout.item_news_drawer_section_left_icon});
        // Views that have an id but no binding expression. Their slots, 21 to 30, come after every
        // included-layout slot, so the two ranges never collide.
        viewsWithIds = new SparseIntArray();
        // mapBindings places these views in slots 21 to 30 in this order; the constructor casts
        // them, so slot 21 has to be a ScrollView and slots 22 and 24 TextViews.
        viewsWithIds.put(R.id.v_scroll, 21);
        viewsWithIds.put(R.id.c_user_name, 22);
        viewsWithIds.put(R.id.c_line_username, 23);
        viewsWithIds.put(R.id.tv_version, 24);
        viewsWithIds.put(R.id.c_sections, 25);
        viewsWithIds.put(R.id.b_settings_back, 26);
        viewsWithIds.put(R.id.v_sources, 27);
        viewsWithIds.put(R.id.b_sources_back, 28);
        viewsWithIds.put(R.id.c_sources, 29);
        viewsWithIds.put(R.id.v_scrim, 30);
    }
    // views
    private final FrameLayout rootLayout;

    public NewsDrawerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 31 must match the highest slot index plus one, or the index lookups in the
        // private constructor would go out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, includes, viewsWithIds));
    }
    private NewsDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 13 matches the thirteen cases in onFieldChange. Each argument is a
        // slot entry cast to the type the base constructor expects, so the argument order has to
        // follow that constructor's parameter list. A wrong index gives either a
        // ClassCastException here or a field bound to the wrong view.
        super(bindingComponent, root, 13
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[28]
                , (com.welretec.welretec.databinding.SectionLeftIconBinding) bindings[12]
                , (android.view.View) bindings[23]
                , (com.welretec.welretec.databinding.StringDrawableBinding) bindings[17]
                , (com.welretec.welretec.databinding.SectionLeftIconBinding) bindings[20]
                , (android.widget.LinearLayout) bindings[25]
                , (com.welretec.welretec.databinding.SectionLeftIconBinding) bindings[8]
                , (android.widget.LinearLayout) bindings[29]
                , (com.welretec.welretec.databinding.SectionLeftIconBinding) bindings[19]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (com.welretec.welretec.databinding.SectionLeftIconBinding) bindings[18]
                , (com.welretec.welretec.databinding.SectionLeftIconBinding) bindings[16]
                , (com.welretec.welretec.databinding.SectionLeftIconBinding) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (com.welretec.welretec.databinding.SectionLeftIconBinding) bindings[9]
                , (com.welretec.welretec.databinding.SectionLeftIconBinding) bindings[13]
                , (com.welretec.welretec.databinding.SectionLeftIconBinding) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (com.welretec.welretec.databinding.SectionLeftIconBinding) bindings[15]
                , (com.welretec.welretec.databinding.SectionLeftIconBinding) bindings[14]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[24]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ScrollView) bindings[21]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[27]
                , (android.view.View) bindings[30]
        );
        // setContainedBinding links each included row binding to this one, so a rebind that the
        // row requests is routed through this binding.
        this.setContainedBinding(faqItem);
        this.setContainedBinding(cNewVersion);
        this.setContainedBinding(privacyItem);
        this.setContainedBinding(signInItem);
        this.setContainedBinding(termsItem);
        // initialize
        this.rootLayout = (FrameLayout) bindings[0];
        // Only plain views have their tags cleared here; the included rows are handled through
        // setContainedBinding instead.
        this.rootLayout.setTag(null);
        this.aboutTitle.setTag(null);
        this.sourcesHeader.setTag(null);
        this.setContainedBinding(contactItem);
        this.setContainedBinding(languageItem);
        this.setContainedBinding(trustItem);
        this.locationText.setTag(null);
        this.setContainedBinding(logoutItem);
        this.setContainedBinding(rateItem);
        this.setContainedBinding(savedItem);
        this.settingsTitle.setTag(null);
        this.setContainedBinding(settingsItem);
        this.setContainedBinding(sourcesItem);
        this.sourcesLabel.setTag(null);
        this.vGeneral.setTag(null);
        this.vSettings.setTag(null);
        setRootTag(root);
        // invalidateAll comes last, so every row is already contained when invalidateAll in turn
        // invalidates it.
        invalidateAll();
    }

    // a field id of 0 means the whole included binding changed
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 12 each go to one handler; any other id falls through and reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSectionItem0((com.welretec.welretec.databinding.SectionLeftIconBinding) object, fieldId);
            case 1 :
                return onChangeSectionItem1((com.welretec.welretec.databinding.SectionLeftIconBinding) object, fieldId);
            case 2 :
                return onChangeSectionItem2((com.welretec.welretec.databinding.SectionLeftIconBinding) object, fieldId);
            case 3 :
                return onChangeSectionItem3((com.welretec.welretec.databinding.SectionLeftIconBinding) object, fieldId);
            case 4 :
                return onChangeSectionItem4((com.welretec.welretec.databinding.StringDrawableBinding) object, fieldId);
            case 5 :
                return onChangeSectionItem5((com.welretec.welretec.databinding.SectionLeftIconBinding) object, fieldId);
            case 6 :
                return onChangeSectionItem6((com.welretec.welretec.databinding.SectionLeftIconBinding) object, fieldId);
            case 7 :
                return onChangeSectionItem7((com.welretec.welretec.databinding.SectionLeftIconBinding) object, fieldId);
            case 8 :
                return onChangeSectionItem8((com.welretec.welretec.databinding.SectionLeftIconBinding) object, fieldId);
            case 9 :
                return onChangeSectionItem9((com.welretec.welretec.databinding.SectionLeftIconBinding) object, fieldId);
            case 10 :
                return onChangeSectionItem10((com.welretec.welretec.databinding.SectionLeftIconBinding) object, fieldId);
            case 11 :
                return onChangeSectionItem11((com.welretec.welretec.databinding.SectionLeftIconBinding) object, fieldId);
            case 12 :
                return onChangeSectionItem12((com.welretec.welretec.databinding.SectionLeftIconBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets only its own bit and only for a whole-binding change; for example, field 7
     * sets 0x80, and any other field id returns false without marking anything. executeBindings
     * tests only 0x2000, so these bits matter only to hasPendingBindings, which reports true until
     * the next pass clears them.
     */
    private boolean onChangeSectionItem7(com.welretec.welretec.databinding.SectionLeftIconBinding SectionItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionItem12(com.welretec.welretec.databinding.SectionLeftIconBinding SectionItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionItem6(com.welretec.welretec.databinding.SectionLeftIconBinding SectionItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 4 is the only handler that takes a StringDrawableBinding, the same type as the include
     * in slot 17.
     */
    private boolean onChangeSectionItem4(com.welretec.welretec.databinding.StringDrawableBinding SectionItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionItem9(com.welretec.welretec.databinding.SectionLeftIconBinding SectionItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionItem5(com.welretec.welretec.databinding.SectionLeftIconBinding SectionItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionItem11(com.welretec.welretec.databinding.SectionLeftIconBinding SectionItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionItem8(com.welretec.welretec.databinding.SectionLeftIconBinding SectionItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionItem10(com.welretec.welretec.databinding.SectionLeftIconBinding SectionItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionItem2(com.welretec.welretec.databinding.SectionLeftIconBinding SectionItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionItem3(com.welretec.welretec.databinding.SectionLeftIconBinding SectionItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field n uses the bit 1 shifted left by n: field 0 uses 0x1, and field 12 uses 0x1000.
     */
    private boolean onChangeSectionItem0(com.welretec.welretec.databinding.SectionLeftIconBinding SectionItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionItem1(com.welretec.welretec.databinding.SectionLeftIconBinding SectionItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored, and every variable id is reported as handled.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means that a row change arriving
            // during this pass sets a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 13, which invalidateAll sets, triggers the resource writes, so they run on the
        // first pass and after each full invalidation, not on a single row change. For example, a
        // change in field 2 leaves 0x4; 0x4 & 0x2000 is 0, so only the child passes below run.
        if ((dirtyFlags & 0x2000L) != 0) {
            // Rows receive their values through setters on their binding types, while plain text
            // views are written directly through TextViewBindingAdapter.
            this.faqItem.setTitle(getRoot().getResources().getString(R.string.news_drawer_settings_faq));
            this.faqItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_news_settings_faq));
            this.faqItem.setIconTint(ViewDataBinding.getColorFromResource(getRoot(), R.color.colorDark));
            // cNewVersion is a StringDrawableBinding, so it takes setText rather than a title,
            // icon and tint.
            this.cNewVersion.setText(getRoot().getResources().getString(R.string.news_drawer_settings_version_new_version));
            this.privacyItem.setTitle(getRoot().getResources().getString(R.string.news_drawer_settings_privacy));
            // signInItem, termsItem and privacyItem get only a title here, languageItem gets an
            // icon and tint but no title, and sourcesItem below gets an icon without a tint.
            this.signInItem.setTitle(getRoot().getResources().getString(R.string.news_drawer_sign_in_or_up_title));
            this.termsItem.setTitle(getRoot().getResources().getString(R.string.news_drawer_settings_terms));
            TextViewBindingAdapter.setText(this.aboutTitle, this.aboutTitle.getResources().getString(R.string.news_drawer_settings_about_title));
            TextViewBindingAdapter.setText(this.sourcesHeader, this.sourcesHeader.getResources().getString(R.string.news_drawer_settings_sources));
            this.contactItem.setTitle(getRoot().getResources().getString(R.string.news_drawer_settings_contact_us));
            this.contactItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_news_settings_contact_us));
            this.contactItem.setIconTint(ViewDataBinding.getColorFromResource(getRoot(), R.color.colorDark));
            this.languageItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_news_language));
            this.languageItem.setIconTint(ViewDataBinding.getColorFromResource(getRoot(), R.color.colorDark));
            this.trustItem.setTitle(getRoot().getResources().getString(R.string.news_drawer_level_of_trust));
            this.trustItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_trust_level));
            this.trustItem.setIconTint(ViewDataBinding.getColorFromResource(getRoot(), R.color.colorDark));
            // The location text takes its left drawable and tint through the TextViewBindings
            // helper rather than through a row binding.
            com.welretec.welretec.utility.bidning.TextViewBindings.setLeftDrawable(this.locationText, AppCompatResources.getDrawable(this.locationText.getContext(), R.drawable.ic_news_location), ViewDataBinding.getColorFromResource(this.locationText, R.color.colorDark));
            this.logoutItem.setTitle(getRoot().getResources().getString(R.string.news_drawer_settings_logout));
            this.logoutItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_news_log_out));
            this.logoutItem.setIconTint(ViewDataBinding.getColorFromResource(getRoot(), R.color.colorDark));
            this.rateItem.setTitle(getRoot().getResources().getString(R.string.news_drawer_settings_rate));
            this.rateItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_news_settings_rate));
            this.rateItem.setIconTint(ViewDataBinding.getColorFromResource(getRoot(), R.color.colorDark));
            this.savedItem.setTitle(getRoot().getResources().getString(R.string.news_drawer_saved_stories));
            this.savedItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_news_saved));
            this.savedItem.setIconTint(ViewDataBinding.getColorFromResource(getRoot(), R.color.colorDark));
            TextViewBindingAdapter.setText(this.settingsTitle, this.settingsTitle.getResources().getString(R.string.news_drawer_settings));
            this.settingsItem.setTitle(getRoot().getResources().getString(R.string.news_drawer_settings));
            this.settingsItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_news_settings));
            this.settingsItem.setIconTint(ViewDataBinding.getColorFromResource(getRoot(), R.color.colorDark));
            this.sourcesItem.setTitle(getRoot().getResources().getString(R.string.news_drawer_settings_sources));
            this.sourcesItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_news_settings_sources));
            TextViewBindingAdapter.setText(this.sourcesLabel, this.sourcesLabel.getResources().getString(R.string.news_drawer_settings_sources));
        }
        // The children run after the writes above, so the values set on them reach the row views
        // in the same pass. They run on every pass, even when no bit in this binding was set.
        ViewDataBinding.executeBindingsOn(this.signInItem);
        ViewDataBinding.executeBindingsOn(this.logoutItem);
        ViewDataBinding.executeBindingsOn(this.savedItem);
        ViewDataBinding.executeBindingsOn(this.trustItem);
        ViewDataBinding.executeBindingsOn(this.faqItem);
        ViewDataBinding.executeBindingsOn(this.rateItem);
        ViewDataBinding.executeBindingsOn(this.sourcesItem);
        ViewDataBinding.executeBindingsOn(this.settingsItem);
        ViewDataBinding.executeBindingsOn(this.languageItem);
        ViewDataBinding.executeBindingsOn(this.cNewVersion);
        ViewDataBinding.executeBindingsOn(this.contactItem);
        ViewDataBinding.executeBindingsOn(this.termsItem);
        ViewDataBinding.executeBindingsOn(this.privacyItem);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): sectionItem0
        flag 1 (0x2L): sectionItem1
        flag 2 (0x4L): sectionItem2
        flag 3 (0x8L): sectionItem3
        flag 4 (0x10L): sectionItem4
        flag 5 (0x20L): sectionItem5
        flag 6 (0x40L): sectionItem6
        flag 7 (0x80L): sectionItem7
        flag 8 (0x100L): sectionItem8
        flag 9 (0x200L): sectionItem9
        flag 10 (0x400L): sectionItem10
        flag 11 (0x800L): sectionItem11
        flag 12 (0x1000L): sectionItem12
        flag 13 (0x2000L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending row bits and keeps only bit 13; the child
                // passes in executeBindings do not depend on those bits.
                mDirtyFlags = 0x2000L;
        }
        // Invalidating each child makes a full refresh here also redo every row's own bindings.
        this.signInItem.invalidateAll();
        this.logoutItem.invalidateAll();
        this.savedItem.invalidateAll();
        this.trustItem.invalidateAll();
        this.faqItem.invalidateAll();
        this.rateItem.invalidateAll();
        this.sourcesItem.invalidateAll();
        this.settingsItem.invalidateAll();
        this.languageItem.invalidateAll();
        this.cNewVersion.invalidateAll();
        this.contactItem.invalidateAll();
        this.termsItem.invalidateAll();
        this.privacyItem.invalidateAll();
        // requestRebind schedules the pass that runs executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first, and the child checks stop at the first
            // row with pending work. For example, with nothing dirty here but faqItem pending, the
            // method returns true at the fifth child check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.signInItem.hasPendingBindings()) {
            return true;
        }
        if (this.logoutItem.hasPendingBindings()) {
            return true;
        }
        if (this.savedItem.hasPendingBindings()) {
            return true;
        }
        if (this.trustItem.hasPendingBindings()) {
            return true;
        }
        if (this.faqItem.hasPendingBindings()) {
            return true;
        }
        if (this.rateItem.hasPendingBindings()) {
            return true;
        }
        if (this.sourcesItem.hasPendingBindings()) {
            return true;
        }
        if (this.settingsItem.hasPendingBindings()) {
            return true;
        }
        if (this.languageItem.hasPendingBindings()) {
            return true;
        }
        if (this.cNewVersion.hasPendingBindings()) {
            return true;
        }
        if (this.contactItem.hasPendingBindings()) {
            return true;
        }
        if (this.termsItem.hasPendingBindings()) {
            return true;
        }
        if (this.privacyItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public  void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner goes to each of the thirteen rows as well as to this binding, so the rows
        // observe against the same lifecycle; a row left out of this list would not receive it.
        super.setLifecycleOwner(lifecycleOwner);
        this.signInItem.setLifecycleOwner(lifecycleOwner);
        this.logoutItem.setLifecycleOwner(lifecycleOwner);
        this.savedItem.setLifecycleOwner(lifecycleOwner);
        this.trustItem.setLifecycleOwner(lifecycleOwner);
        this.faqItem.setLifecycleOwner(lifecycleOwner);
        this.rateItem.setLifecycleOwner(lifecycleOwner);
        this.sourcesItem.setLifecycleOwner(lifecycleOwner);
        this.settingsItem.setLifecycleOwner(lifecycleOwner);
        this.languageItem.setLifecycleOwner(lifecycleOwner);
        this.cNewVersion.setLifecycleOwner(lifecycleOwner);
        this.contactItem.setLifecycleOwner(lifecycleOwner);
        this.termsItem.setLifecycleOwner(lifecycleOwner);
        this.privacyItem.setLifecycleOwner(lifecycleOwner);
    }
}
