/*
 * Binds a nullable loading flag and a UINewsSmallDetails model onto a news details layout that
 * also has a feed toolbar and a feed text view. The public constructor has mapBindings fill a
 * 25-slot view array, passes every view to the NewsDetailsBinding constructor and keeps none
 * itself, and then calls invalidateAll. The two setters each record one dirty bit and ask for a
 * rebind. executeBindings takes and clears the bits under the lock and rewrites only the views
 * those bits cover, and bit 0x4 covers all of them.
 */
package com.welretec.welretec.databinding;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welretec.welretec.ui.news.details.UINewsSmallDetails;
import com.welretec.welretec.utility.bidning.ImageBindings;
import com.welretec.welretec.utility.bidning.VisibilityBindings;

import kotlin.jvm.functions.Function1;

public class NewsFeedDetailsBinding extends NewsDetailsBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of views that have no binding expressions, placed at slots 16 to 24 of the array
     * mapBindings fills.
     */
    private static final android.util.SparseIntArray sViewsWithIds
            = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(io.scal.welretec.R.id.toolbar, 16);
        sViewsWithIds.put(io.scal.welretec.R.id.toolbarfeed, 17);
        sViewsWithIds.put(io.scal.welretec.R.id.feed, 18);
        sViewsWithIds.put(io.scal.welretec.R.id.cl_details, 19);
        sViewsWithIds.put(io.scal.welretec.R.id.c_image_view, 20);
        sViewsWithIds.put(io.scal.welretec.R.id.c_play_video, 21);
        sViewsWithIds.put(io.scal.welretec.R.id.c_trust_level, 22);
        sViewsWithIds.put(io.scal.welretec.R.id.c_trust, 23);
        sViewsWithIds.put(io.scal.welretec.R.id.c_how_calculated, 24);
    }

    public NewsFeedDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 25 is the slot count, one more than the highest slot used (24).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private NewsFeedDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, and slots 13,
        // 17 and 18 fill the learn-more text, the feed toolbar and the feed view.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[24]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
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
        this.swipeRefresh.setTag(null);
        this.tvHeader.setTag(null);
        this.tvTitle.setTag(null);
        this.tvLearnMore.setTag(null);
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
                // Assigns rather than ORs, dropping bits 0x1 and 0x2. Nothing is lost, because 0x4
                // passes every mask below, so the next pass rewrites all views from the current
                // fields.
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

        // Runs on bit 0x1 or 0x4; safeUnbox maps a null loading to false, so null is treated as
        // not loading and LoadingGetNot becomes true.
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
        java.lang.Integer detailsGetTrustedImageResIdValue = null;
        java.lang.CharSequence trustedScoreValue = null;
        java.lang.CharSequence trustedTitleValue = null;
        java.lang.CharSequence newsSourceValue = null;
        java.lang.CharSequence titleValue = null;
        java.lang.CharSequence previewTextValue = null;

        // Runs on bit 0x2 or 0x4. A null model skips every getter, leaving null texts, URL and
        // resource id and false for both boolean values.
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

                // Each text function is called with the root view's context, and a null function
                // yields a null text.
                timeAgoValue = detailsTimeAgo != null ? detailsTimeAgo.invoke(getRoot().getContext()) : null;
                    // read !Details.getShowPlayerFragment()
                    detailsGetShowPlayerFragmentNotShowPlayerFragmentValue = !detailsGetShowPlayerFragmentValue;
                trustedScoreValue = detailsTrustedScore != null ? detailsTrustedScore.invoke(getRoot().getContext()) : null;
                trustedTitleValue = detailsTrustedTitle != null ? detailsTrustedTitle.invoke(getRoot().getContext()) : null;
                newsSourceValue = detailsNewsSource != null ? detailsNewsSource.invoke(getRoot().getContext()) : null;
                titleValue = detailsTitle != null ? detailsTitle.invoke(getRoot().getContext()) : null;
                previewTextValue = detailsPreviewText != null ? detailsPreviewText.invoke(getRoot().getContext()) : null;
        }
        // the play icon shows for videos while the player is not shown
        boolean detailsShowPlayButton = (dirtyFlags & 0x6L) != 0 && detailsIsVideoItemValue
                && detailsGetShowPlayerFragmentNotShowPlayerFragmentValue;

        // The same negated value goes to setVisible for the app bar and to swipe refresh's
        // setEnabled. Example: loading true passes false to both.
        if ((dirtyFlags & 0x5L) != 0) {
            VisibilityBindings.setVisible(this.appBar, LoadingGetNot);
            this.swipeRefresh.setEnabled(LoadingGetNotGet);
        }
        // Fixed resource strings, written only on bit 0x4, which among the methods here only
        // invalidateAll sets.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRetry,
                    btnRetry.getResources().getString(io.scal.welretec.R.string.news_details_read_mote));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle,
                    tvTitle.getResources().getString(io.scal.welretec.R.string.news_details_how_calculated));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLearnMore,
                    tvLearnMore.getResources().getString(io.scal.welretec.R.string.news_details_learn_more));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // cvContainer receives showPlayerFragment and ivBanner its negation, so exactly one of
            // them receives true; the image URL is loaded either way.
            VisibilityBindings.setVisible(this.cvContainer, detailsGetShowPlayerFragmentValue);
            ImageBindings.loadImage(this.ivBanner, detailsGetImageUrlValue);
            VisibilityBindings.setVisible(this.ivBanner, detailsGetShowPlayerFragmentNotShowPlayerFragmentValue);
            // True only for a video item whose showPlayerFragment is false; a non-video item or a
            // null model gives false.
            VisibilityBindings.setVisible(this.ivShare, detailsShowPlayButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeader, timeAgoValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, newsSourceValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, previewTextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vfBodyText, titleValue);
            // The trusted texts and resource id are written, but no setVisible call is made for
            // vfFooter, vHorizGradientBannerImage or ivTrustedIcon, so a null value does not
            // change their visibility here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vfFooter, trustedScoreValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vHorizGradientBannerImage, trustedTitleValue);
            ImageBindings.setImageResourceId(this.ivTrustedIcon, detailsGetTrustedImageResIdValue);
        }
    }
    // bit 0x1: loading, 0x2: details, 0x4: static texts
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
