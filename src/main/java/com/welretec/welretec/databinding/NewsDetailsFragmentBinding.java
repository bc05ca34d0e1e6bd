/*
 * Binds a nullable loading flag and a UINewsSmallDetails model onto the views of a news details
 * screen. The public constructor has mapBindings fill a 23-slot view array, hands most slots to
 * the NewsDetailsBinding constructor, keeps slot 13 itself, and then calls invalidateAll.
 * setLoading and setDetails store their value, set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the same lock and rewrites only the
 * views tied to the bits it took, and bit 0x4 alone selects every block.
 */
package com.welretec.welretec.databinding;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welretec.welretec.ui.news.details.UINewsSmallDetails;
import com.welretec.welretec.utility.bidning.ImageBindings;
import com.welretec.welretec.utility.bidning.VisibilityBindings;

import kotlin.jvm.functions.Function1;

public class NewsDetailsFragmentBinding extends NewsDetailsBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of views that have no binding expressions, each mapped to the array slot mapBindings
     * stores it in. Slots 16 to 22 come from here, and the constructor casts each slot to its view
     * type.
     */
    private static final android.util.SparseIntArray sViewsWithIds
            = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(io.scal.welretec.R.id.toolbar, 16);
        sViewsWithIds.put(io.scal.welretec.R.id.cl_details, 17);
        sViewsWithIds.put(io.scal.welretec.R.id.c_image_view, 18);
        sViewsWithIds.put(io.scal.welretec.R.id.c_play_video, 19);
        sViewsWithIds.put(io.scal.welretec.R.id.c_trust_level, 20);
        sViewsWithIds.put(io.scal.welretec.R.id.c_trust, 21);
        sViewsWithIds.put(io.scal.welretec.R.id.c_how_calculated, 22);
    }
    /**
     * Text view from slot 13, held by this class rather than the base; only the static-text pass
     * writes it.
     */
    private final android.widget.TextView learnMoreText;

    /**
     * 23 is the slot count, one more than the highest slot used (22).
     */
    public NewsDetailsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private NewsDetailsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. The three null
        // arguments are positions that this layout fills from no slot, so those base fields stay
        // null and nothing here touches them.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[22]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[6]
            , null
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , null
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , null
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            );
        // Clears the tag each bound view carried so mapBindings could find it; views placed
        // through sViewsWithIds get no setTag call here.
        this.appBar.setTag(null);
        this.btnRetry.setTag(null);
        this.coordinator.setTag(null);
        this.cvContainer.setTag(null);
        this.ivBanner.setTag(null);
        this.ivShare.setTag(null);
        // Assigned only after super returns because the field belongs to this class, and it must
        // be set before its own setTag call.
        this.learnMoreText = (android.widget.TextView) bindings[13];
        this.learnMoreText.setTag(null);
        this.swipeRefresh.setTag(null);
        this.tvHeader.setTag(null);
        this.tvTitle.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvDate.setTag(null);
        this.vfBodyText.setTag(null);
        this.vfFooter.setTag(null);
        this.vHorizGradientBannerImage.setTag(null);
        this.ivTrustedIcon.setTag(null);
        setRootTag(root);
        // Queues the first bind; without it the static texts would never be written, since only
        // bit 0x4 selects them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops pending bits 0x1 and 0x2. Nothing is lost,
                // because 0x4 alone passes the 0x5, 0x4 and 0x6 masks, so the next executeBindings
                // rewrites every view from the current fields.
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
        if (7 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (27 == variableId) {
            setDetails((com.welretec.welretec.ui.news.details.UINewsSmallDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(java.lang.Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setDetails(com.welretec.welretec.ui.news.details.UINewsSmallDetails Details) {
        this.details = Details;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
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
        java.lang.Boolean Loading = loading;
        UINewsSmallDetails Details = details;
        boolean LoadingGetNot = false;
        boolean LoadingGetNotGet = false;

        // Runs on bit 0x1 or 0x4. safeUnbox turns a null loading into false, so null counts as not
        // loading. Example: loading true gives LoadingGetNot false, which is passed to setVisible
        // for the app bar and disables swipe refresh.
        if ((dirtyFlags & 0x5L) != 0) {
            // read !loading
            LoadingGetNot = !ViewDataBinding.safeUnbox(Loading);
            LoadingGetNotGet = ViewDataBinding.safeUnbox(LoadingGetNot);
        }

        java.lang.String timeAgoValue = null;
        java.lang.String detailsGetImageUrlValue = null;
        boolean detailsGetShowPlayerFragmentValue = false;
        boolean detailsGetShowPlayerFragmentNotShowPlayerFragmentValue = false;
        boolean detailsIsVideoItemValue = false;
        boolean detailsGetTrustedScoreNotNull = false;
        boolean detailsGetTrustedTitleNotNull = false;
        boolean detailsGetTrustedImageResIdNotNullGetShowLogo = false;
        java.lang.Integer detailsGetTrustedImageResIdValue = null;
        java.lang.CharSequence trustedScoreValue = null;
        java.lang.CharSequence trustedTitleValue = null;
        java.lang.CharSequence newsSourceValue = null;
        java.lang.CharSequence titleValue = null;
        java.lang.CharSequence previewTextValue = null;

        // Runs on bit 0x2 or 0x4. With a null model every getter is skipped, so the texts, image
        // URL and resource id stay null and both boolean values stay false.
        if ((dirtyFlags & 0x6L) != 0) {
            Function1<Context, String> detailsTimeAgo = null;
            Function1<Context, CharSequence> detailsPreviewText = null;
            Function1<Context, CharSequence> detailsTrustedScore = null;
            Function1<Context, CharSequence> detailsTrustedTitle = null;
            Function1<Context, CharSequence> detailsNewsSource = null;
            Function1<Context, CharSequence> detailsTitle = null;

                if (Details != null) {
                    detailsTimeAgo = Details.getTimeAgo();
                    detailsGetImageUrlValue = Details.getImageUrl();
                    detailsGetShowPlayerFragmentValue = Details.getShowPlayerFragment();
                    detailsTrustedScore = Details.getTrustedScore();
                    detailsIsVideoItemValue = Details.isVideoItem();
                    detailsTrustedTitle = Details.getTrustedTitle();
                    detailsNewsSource = Details.getNewsSource();
                    detailsTitle = Details.getTitle();
                    detailsGetTrustedImageResIdValue = Details.getTrustedImageResId();
                    detailsPreviewText = Details.getPreviewText();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(detailsIsVideoItemValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // Each text is a function of Context, called here with the root view's context; a
                // null function or a null model gives a null text.
                timeAgoValue = detailsTimeAgo != null ? detailsTimeAgo.invoke(getRoot().getContext()) : null;
                    // read !Details.getShowPlayerFragment()
                    detailsGetShowPlayerFragmentNotShowPlayerFragmentValue = !detailsGetShowPlayerFragmentValue;
                    // These presence checks, not the produced text or id, are what the trusted
                    // views later pass to setVisible.
                    detailsGetTrustedScoreNotNull = detailsTrustedScore != null;
                    detailsGetTrustedTitleNotNull = detailsTrustedTitle != null;
                    detailsGetTrustedImageResIdNotNullGetShowLogo = detailsGetTrustedImageResIdValue != null;
                trustedScoreValue = detailsTrustedScore != null ? detailsTrustedScore.invoke(getRoot().getContext()) : null;
                trustedTitleValue = detailsTrustedTitle != null ? detailsTrustedTitle.invoke(getRoot().getContext()) : null;
                newsSourceValue = detailsNewsSource != null ? detailsNewsSource.invoke(getRoot().getContext()) : null;
                titleValue = detailsTitle != null ? detailsTitle.invoke(getRoot().getContext()) : null;
                previewTextValue = detailsPreviewText != null ? detailsPreviewText.invoke(getRoot().getContext()) : null;
        }
        // the play icon shows for videos while the player is not shown
        boolean detailsShowPlayButton = (dirtyFlags & 0x6L) != 0 && detailsIsVideoItemValue
                && detailsGetShowPlayerFragmentNotShowPlayerFragmentValue;

        // LoadingGetNotGet is just LoadingGetNot again, so the app bar's visibility flag and swipe
        // refresh's enabled state always match.
        if ((dirtyFlags & 0x5L) != 0) {
            VisibilityBindings.setVisible(this.appBar, LoadingGetNot);
            this.swipeRefresh.setEnabled(LoadingGetNotGet);
        }
        // Fixed resource strings, written only when bit 0x4 is set, which among the methods here
        // only invalidateAll does.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRetry,
                    btnRetry.getResources().getString(io.scal.welretec.R.string.news_details_read_mote));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.learnMoreText,
                    learnMoreText.getResources().getString(io.scal.welretec.R.string.news_details_learn_more));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle,
                    tvTitle.getResources().getString(io.scal.welretec.R.string.news_details_how_calculated));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // cvContainer gets showPlayerFragment and ivBanner its negation, so exactly one of the
            // two receives true. The image URL is loaded even when the banner receives false.
            VisibilityBindings.setVisible(this.cvContainer, detailsGetShowPlayerFragmentValue);
            ImageBindings.loadImage(this.ivBanner, detailsGetImageUrlValue);
            VisibilityBindings.setVisible(this.ivBanner, detailsGetShowPlayerFragmentNotShowPlayerFragmentValue);
            // Example: a video item with showPlayerFragment false gives true; the same item with
            // showPlayerFragment true gives false, as does a non-video item or a null model.
            VisibilityBindings.setVisible(this.ivShare, detailsShowPlayButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeader, timeAgoValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, newsSourceValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, previewTextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vfBodyText, titleValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vfFooter, trustedScoreValue);
            // Each trusted view receives false for visibility when its source function or resource
            // id was null.
            VisibilityBindings.setVisible(this.vfFooter, detailsGetTrustedScoreNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vHorizGradientBannerImage, trustedTitleValue);
            VisibilityBindings.setVisible(this.vHorizGradientBannerImage, detailsGetTrustedTitleNotNull);
            ImageBindings.setImageResourceId(this.ivTrustedIcon, detailsGetTrustedImageResIdValue);
            VisibilityBindings.setVisible(this.ivTrustedIcon, detailsGetTrustedImageResIdNotNullGetShowLogo);
        }
    }
    // bit 0x1: loading, 0x2: details, 0x4: static texts
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
