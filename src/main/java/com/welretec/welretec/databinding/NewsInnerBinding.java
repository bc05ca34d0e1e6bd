/*
 * Abstract binding for one news list item, exposing the item's layout pieces, the trust icons, a
 * loading animation, the rating ticker and the title, source, time and date texts. Three bound
 * inputs are held in protected fields and set through the abstract setters: an empty flag, the
 * UINewsItem and a LiveData loading flag. The concrete subclass implements those setters to mark
 * itself dirty and rebind.
 */
package com.welretec.welretec.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.welretec.welretec.ui.news.list.inner.UINewsItem;
import com.robinhood.ticker.TickerView;

public abstract class NewsInnerBinding extends ViewDataBinding {
    public final Space spacer;

    public final RelativeLayout itemLayout;

    public final ImageView trustedIcon;

    public final ImageView unknownIcon;

    public final ImageView fakeIcon;

    public final LottieAnimationView loadingAnimation;

    public final LinearLayout textLayout;

    public final FrameLayout imageContainer;

    public final TextView titleText;

    public final TextView sourceText;

    public final TickerView ratingTicker;

    public final TextView timeText;

    public final TextView dateText;
    /**
     * These protected fields are the binding variables that subclasses read when applying
     * bindings. Each stays null until its setter has been called.
     */
    protected Boolean mEmpty;
    protected UINewsItem mNewsItem;
    protected LiveData<Boolean> mLoading;
    /**
     * The innerLayout, newsSpace, contentLayout and newsImage arguments are accepted but not kept,
     * so those views cannot be reached through this binding.
     */
    protected NewsInnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               Space spacer, ConstraintLayout innerLayout, View newsSpace, RelativeLayout contentLayout, ImageView newsImage, RelativeLayout itemLayout, ImageView trustedIcon, ImageView unknownIcon, ImageView fakeIcon, LottieAnimationView loadingAnimation, LinearLayout textLayout, FrameLayout imageContainer, TextView titleText, TextView sourceText, TickerView ratingTicker, TextView timeText, TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spacer = spacer;
        this.itemLayout = itemLayout;
        this.trustedIcon = trustedIcon;
        this.unknownIcon = unknownIcon;
        this.fakeIcon = fakeIcon;
        this.loadingAnimation = loadingAnimation;
        this.textLayout = textLayout;
        this.imageContainer = imageContainer;
        this.titleText = titleText;
        this.sourceText = sourceText;
        this.ratingTicker = ratingTicker;
        this.timeText = timeText;
        this.dateText = dateText;
    }

    public abstract void setEmpty(Boolean Empty);

    public abstract void setNewsItem(UINewsItem NewsItem);

    public abstract void setLoading(LiveData<Boolean> Loading);

}
