/*
 * Binds one news card. The setters store the loading LiveData and the UINewsItem, set dirty bits
 * and ask for a rebind; executeBindings later reads both and pushes the image, texts, trust
 * colour, shield icon and animation into the views. The dirty bits are read and written only under
 * the object's lock, so setter calls and the binding pass share them through that one lock.
 * onFieldChange sets the loading bit when the observed LiveData's value changes, so the animation
 * updates without a new item being set.
 */
package com.welretec.welretec.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.robinhood.ticker.TickerView;
import com.welretec.welretec.ui.news.list.inner.UINewsItem;
import com.welretec.welretec.utility.bidning.ImageBindings;
import com.welretec.welretec.utility.bidning.TextViewBindings;

import io.scal.welretec.R;

import kotlin.jvm.functions.Function1;

/**
 * Binding for item_news_adapter, the news card of NewsListAdapter; written by hand in the style of
 * the compiler's output, as the data binding compiler is not part of this build. Bit 0x1 marks
 * loading, 0x2 the news item, 0x4 empty and 0x8 a full rebind.
 */
public class ItemNewsAdapterBinding extends ViewDataBinding {

    /**
     * The layout has no included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // These are views with an id but no bound expression, put at indexes 9 to 12 of the
        // bindings array after the bound views. The constructor casts by these indexes, so a
        // change here must be matched there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.news_container, 9);
        sViewsWithIds.put(R.id.c_trust_level, 10);
        sViewsWithIds.put(R.id.shield_container, 11);
        sViewsWithIds.put(R.id.action_button, 12);
    }

    public final ImageView actionButton;
    public final LinearLayout cTrustLevel;
    public final LinearLayout newsContainer;
    public final ImageView shieldButton;
    public final FrameLayout shieldContainer;

    private final CardView cardView;
    private final ImageView imageView;
    private final TextView titleView;
    private final TextView sourceView;
    private final TextView timeView;
    private final TextView trustLabel;
    private final LottieAnimationView shieldAnimation;
    private final TickerView percentageTicker;

    protected Boolean mEmpty;
    protected UINewsItem mNewsItem;
    protected LiveData<Boolean> mLoading;

    /**
     * It starts at -1 (all bits set), so everything counts as dirty until the constructor's
     * invalidateAll replaces it with 0x8.
     */
    private long dirtyFlags = -1;

    public ItemNewsAdapterBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills an array of 13 slots: the bound views at 0
        // to 8 and the ids of sViewsWithIds at 9 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemNewsAdapterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the loading LiveData.
        super(bindingComponent, root, 1);
        // Each bound view's tag is cleared after it is found, so the tag no longer holds what
        // mapBindings used to locate it.
        cardView = (CardView) bindings[0];
        cardView.setTag(null);
        imageView = (ImageView) bindings[1];
        imageView.setTag(null);
        titleView = (TextView) bindings[2];
        titleView.setTag(null);
        sourceView = (TextView) bindings[3];
        sourceView.setTag(null);
        timeView = (TextView) bindings[4];
        timeView.setTag(null);
        trustLabel = (TextView) bindings[5];
        trustLabel.setTag(null);
        shieldButton = (ImageView) bindings[6];
        shieldButton.setTag(null);
        shieldAnimation = (LottieAnimationView) bindings[7];
        shieldAnimation.setTag(null);
        percentageTicker = (TickerView) bindings[8];
        percentageTicker.setTag(null);
        // Views 9 to 12 keep their tags. The binding only exposes them and never writes to them.
        newsContainer = (LinearLayout) bindings[9];
        cTrustLevel = (LinearLayout) bindings[10];
        shieldContainer = (FrameLayout) bindings[11];
        actionButton = (ImageView) bindings[12];
        // Ties the root view to this binding, so the binding can be found again from the view.
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings writes every view.
        invalidateAll();
    }

    /**
     * Returning true tells the base class a rebind is due. Any other local field or property id is
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading LiveData; fieldId 0 is a change of its value.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 7 and 13 match those that setLoading and setNewsItem pass to notifyPropertyChanged,
        // and 11 reaches setEmpty. An unknown id returns false and changes nothing. A value of the
        // wrong type throws ClassCastException at the cast.
        if (7 == variableId) {
            setLoading((LiveData<Boolean>) variable);
        } else if (13 == variableId) {
            setNewsItem((UINewsItem) variable);
        } else if (11 == variableId) {
            setEmpty((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public LiveData<Boolean> getLoading() {
        return mLoading;
    }

    public void setLoading(LiveData<Boolean> loading) {
        // Moves the observation of local field 0 to the new LiveData and drops the old one, so
        // onFieldChange reacts only to the current source. A null leaves nothing observed.
        updateLiveDataRegistration(0, loading);
        this.mLoading = loading;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // requestRebind schedules executeBindings instead of running it, so several setter calls
        // in a row lead to one pass.
        super.requestRebind();
    }

    public UINewsItem getNewsItem() {
        return mNewsItem;
    }

    public void setNewsItem(UINewsItem newsItem) {
        this.mNewsItem = newsItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public Boolean getEmpty() {
        return mEmpty;
    }

    /**
     * Stored only: no view of the layout reads it.
     */
    public void setEmpty(Boolean empty) {
        this.mEmpty = empty;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock. A setter that runs during this pass sets its
        // bit again for the next pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<Boolean> loading = this.mLoading;
        UINewsItem newsItem = this.mNewsItem;
        Context context = getRoot().getContext();
        String imageUrl = null;
        String title = null;
        String source = null;
        String timeAgo = null;
        Integer trustedTextId = null;
        Integer percentageColor = null;
        Integer trustedImageResId = null;
        Integer trustedLollieRawId = null;
        CharSequence trustedPercentage = null;
        Boolean loadingValue = null;

        // 0xb covers loading (0x1), item (0x2) and full rebind (0x8). For example, when only
        // loading changed, 0x1 & 0xb = 1, so the item's values are read as well, because the
        // animation below needs its raw id.
        if ((dirtyFlags & 0xbL) != 0) {
            // Registers the loading LiveData again here, so it is observed after a full rebind
            // too.
            updateLiveDataRegistration(0, loading);
            if (loading != null) {
                loadingValue = loading.getValue();
            }
            // With a null item every value stays null and is passed on as null to the adapters
            // below.
            if (newsItem != null) {
                imageUrl = newsItem.getImageUrl();
                trustedTextId = newsItem.getTrustedTextId();
                percentageColor = newsItem.getPercentageColor();
                trustedImageResId = newsItem.getTrustedImageResId();
                trustedLollieRawId = newsItem.getTrustedLollieRawId();
                Function1<Context, String> titleProvider = newsItem.getTitle();
                Function1<Context, String> sourceProvider = newsItem.getNewsSource();
                Function1<Context, String> timeAgoProvider = newsItem.getTimeAgo();
                Function1<Context, CharSequence> percentageProvider = newsItem.getTrustedPercentage();
                // Title, source, age and percentage are functions of a Context. Each is called
                // once per pass with the root view's context.
                title = titleProvider.invoke(context);
                source = sourceProvider.invoke(context);
                timeAgo = timeAgoProvider.invoke(context);
                trustedPercentage = percentageProvider.invoke(context);
            }
        }
        // 0xa is item (0x2) or full rebind (0x8). For example, a change of loading alone (0x1 &
        // 0xa = 0) skips the texts and images and updates only the animation.
        if ((dirtyFlags & 0xaL) != 0) {
            ImageBindings.loadImage(imageView, imageUrl);
            TextViewBindingAdapter.setText(titleView, title);
            TextViewBindingAdapter.setText(sourceView, source);
            TextViewBindingAdapter.setText(timeView, timeAgo);
            // The text id is resolved to a string here. A null id sets null text.
            TextViewBindingAdapter.setText(trustLabel, trustedTextId == null ? null : context.getString(trustedTextId));
            // With a null colour, the label's text colour is left as it was before this pass.
            if (percentageColor != null) {
                trustLabel.setTextColor(getColorFromResource(trustLabel, percentageColor));
            }
            ImageBindings.setImageResourceId(shieldButton, trustedImageResId);
            TextViewBindings.setTickerText(percentageTicker, trustedPercentage);
        }
        // The animation depends on both the item's raw id and the loading value, so it runs for
        // the same bits as the reads above.
        if ((dirtyFlags & 0xbL) != 0) {
            ImageBindings.setLottieAnimation(shieldAnimation, trustedLollieRawId, loadingValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, the full-rebind bit included, means a pass is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the pending bits instead of adding to them. 0x8 alone passes both
            // checks in executeBindings, since 0x8 & 0xb and 0x8 & 0xa are non-zero.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
