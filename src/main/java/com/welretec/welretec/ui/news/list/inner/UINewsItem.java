/*
 * Holds one news row ready for display: the BaseNewsItem it came from plus an image URL, nullable
 * resource ids, a color and a video flag. Text that needs resources (trust percentage, time ago,
 * source, title) is kept as functions taking a Context, so callers render it only once a Context
 * is at hand. Instances are immutable; copy and copy$default build changed versions, and equals,
 * hashCode and toString cover all eleven fields in the same order.
 */
package com.welretec.welretec.ui.news.list.inner;

import android.content.Context;

import com.welretec.welretec.model.data.news.BaseNewsItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UINewsItem {
    private final BaseNewsItem newsItem;
    /**
     * Nullable, like the three Integer id fields and percentageColor; only newsItem and the four
     * functions are checked as non-null.
     */
    private final String imageUrl;
    private final Integer trustedImageResId;
    private final Integer trustedLollieRawId;
    private final Integer trustedTextId;
    /**
     * Returns CharSequence rather than String, so the result can carry styled text.
     */
    private final Function1<Context, CharSequence> trustedPercentage;
    private final Function1<Context, String> timeAgo;
    private final Function1<Context, String> newsSource;
    private final Function1<Context, String> title;
    private final boolean isVideoItem;
    private final Integer percentageColor;

    public UINewsItem(BaseNewsItem newsItem, String imageUrl,
                      Integer trustedImageResId, Integer trustedLollieRawId, Integer trustedTextId,
                      Function1<? super Context, ? extends CharSequence> trustedPercentage,
                      Function1<? super Context, String> timeAgo, Function1<? super Context, String> newsSource, Function1<? super Context, String> title,
                      boolean isVideoItem, Integer percentageColor) {
        // Only these five arguments are checked; a null here fails the construction before any
        // field is set.
        Intrinsics.checkNotNullParameter(newsItem, "newsItem");
        Intrinsics.checkNotNullParameter(trustedPercentage, "trustedPercentage");
        Intrinsics.checkNotNullParameter(timeAgo, "timeAgo");
        Intrinsics.checkNotNullParameter(newsSource, "newsSource");
        Intrinsics.checkNotNullParameter(title, "title");
        this.newsItem = newsItem;
        this.imageUrl = imageUrl;
        this.trustedImageResId = trustedImageResId;
        this.trustedLollieRawId = trustedLollieRawId;
        this.trustedTextId = trustedTextId;
        // The casts narrow the wildcard types to the exact Function1 types the getters expose; a
        // function accepting any supertype of Context still works when handed a Context, and
        // generics are erased so no runtime check occurs.
        this.trustedPercentage = (Function1<Context, CharSequence>)trustedPercentage;
        this.timeAgo = (Function1<Context, String>)timeAgo;
        this.newsSource = (Function1<Context, String>)newsSource;
        this.title = (Function1<Context, String>)title;
        this.isVideoItem = isVideoItem;
        this.percentageColor = percentageColor;
    }

    // Each bit set in mask takes that argument from item instead.
    public static UINewsItem copy$default(UINewsItem item, BaseNewsItem newsItem, String imageUrl, Integer trustedImageResId, Integer trustedLollieRawId, Integer trustedTextId, Function1 trustedPercentage, Function1 timeAgo, Function1 newsSource, Function1 title, boolean isVideoItem, Integer percentageColor, int mask, Object marker) {
        // Example: mask 2045 sets every bit from 1 to 1024 except 2, so the copy keeps all of
        // item's fields and takes only the imageUrl argument; mask 0 passes every argument through
        // unchanged.
        return item.copy((mask & 1) != 0 ? item.newsItem : newsItem, (mask & 2) != 0 ? item.imageUrl : imageUrl, (mask & 4) != 0 ? item.trustedImageResId : trustedImageResId, (mask & 8) != 0 ? item.trustedLollieRawId : trustedLollieRawId, (mask & 16) != 0 ? item.trustedTextId : trustedTextId, (mask & 32) != 0 ? item.trustedPercentage : trustedPercentage, (mask & 64) != 0 ? item.timeAgo : timeAgo, (mask & 128) != 0 ? item.newsSource : newsSource, (mask & 256) != 0 ? item.title : title, (mask & 512) != 0 ? item.isVideoItem : isVideoItem, (mask & 1024) != 0 ? item.percentageColor : percentageColor);
    }

    /**
     * Returns the same object as getNewsEntry.
     */
    public final BaseNewsItem getNewsItem() {
        return this.newsItem;
    }

    public final UINewsItem copy(BaseNewsItem newsItem, String imageUrl,
                                 Integer trustedImageResId, Integer trustedLollieRawId, Integer trustedTextId,
                                 Function1<? super Context, ? extends CharSequence> trustedPercentage, Function1<? super Context, String> timeAgo, Function1<? super Context, String> newsSource, Function1<? super Context, String> title,
                                 boolean isVideoItem, Integer percentageColor) {
        // Repeats the constructor's checks, so copy fails the same way on a null required
        // argument.
        Intrinsics.checkNotNullParameter(newsItem, "newsItem");
        Intrinsics.checkNotNullParameter(trustedPercentage, "trustedPercentage");
        Intrinsics.checkNotNullParameter(timeAgo, "timeAgo");
        Intrinsics.checkNotNullParameter(newsSource, "newsSource");
        Intrinsics.checkNotNullParameter(title, "title");
        return new UINewsItem(newsItem, imageUrl, trustedImageResId, trustedLollieRawId, trustedTextId, trustedPercentage, timeAgo, newsSource, title, isVideoItem, percentageColor);
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final BaseNewsItem getNewsEntry() {
        return this.newsItem;
    }

    /**
     * Call it with a Context to get the source text; the function is stored, not the text, so each
     * call runs it again.
     */
    public final Function1<Context, String> getNewsSource() {
        return this.newsSource;
    }

    public final Integer getPercentageColor() {
        return this.percentageColor;
    }

    public final Function1<Context, String> getTimeAgo() {
        return this.timeAgo;
    }

    public boolean equals(Object otherObject) {
        if (this != otherObject) {
            UINewsItem otherUiNewsItem;
            // Every field takes part, including the four functions, whose equality rests on their
            // own equals; Intrinsics.areEqual counts two nulls as equal, and isVideoItem is
            // compared directly as a primitive.
            return (otherObject instanceof UINewsItem
                    && Intrinsics.areEqual(this.newsItem, (otherUiNewsItem = (UINewsItem)otherObject).newsItem)
                    && Intrinsics.areEqual(this.imageUrl, otherUiNewsItem.imageUrl)
                    && Intrinsics.areEqual(this.trustedImageResId, otherUiNewsItem.trustedImageResId)
                    && Intrinsics.areEqual(this.trustedLollieRawId, otherUiNewsItem.trustedLollieRawId)
                    && Intrinsics.areEqual(this.trustedTextId, otherUiNewsItem.trustedTextId)
                    && Intrinsics.areEqual(this.trustedPercentage, otherUiNewsItem.trustedPercentage)
                    && Intrinsics.areEqual(this.timeAgo, otherUiNewsItem.timeAgo)
                    && Intrinsics.areEqual(this.newsSource, otherUiNewsItem.newsSource)
                    && Intrinsics.areEqual(this.title, otherUiNewsItem.title)
                    && this.isVideoItem == otherUiNewsItem.isVideoItem
                    && Intrinsics.areEqual(this.percentageColor, otherUiNewsItem.percentageColor));
        }
        // The same instance is equal to itself without comparing fields.
        return true;
    }

    public final Function1<Context, String> getTitle() {
        return this.title;
    }

    public final Integer getTrustedImageResId() {
        return this.trustedImageResId;
    }

    public final Function1<Context, CharSequence> getTrustedPercentage() {
        return this.trustedPercentage;
    }

    public final Integer getTrustedTextId() {
        return this.trustedTextId;
    }

    public final Integer getTrustedLollieRawId() {
        return this.trustedLollieRawId;
    }

    public final boolean isVideoItem() {
        return this.isVideoItem;
    }

    public int hashCode() {
        BaseNewsItem item = this.newsItem;
        // Folds the fields as h = h * 31 + next, newsItem first and percentageColor last, so
        // newsItem's hash ends up multiplied by 31 ten times; int overflow wraps without error,
        // and null fields add 0.
        int newsItemHash = (item != null ? item.hashCode() : 0) * 31;
        String url = this.imageUrl;
        int imageUrlHash = (newsItemHash + (url != null ? url.hashCode() : 0)) * 31;
        Integer imageResId = this.trustedImageResId;
        int imageResIdHash = (imageUrlHash + (imageResId != null ? imageResId.hashCode() : 0)) * 31;
        Integer lollieRawId = this.trustedLollieRawId;
        int lollieRawIdHash = (imageResIdHash + (lollieRawId != null ? lollieRawId.hashCode() : 0)) * 31;
        Integer textId = this.trustedTextId;
        int textIdHash = (lollieRawIdHash + (textId != null ? textId.hashCode() : 0)) * 31;
        Function1<Context, CharSequence> percentage = this.trustedPercentage;
        int percentageHash = (textIdHash + (percentage != null ? percentage.hashCode() : 0)) * 31;
        Function1<Context, String> timeAgoText = this.timeAgo;
        int timeAgoHash = (percentageHash + (timeAgoText != null ? timeAgoText.hashCode() : 0)) * 31;
        Function1<Context, String> source = this.newsSource;
        int sourceHash = (timeAgoHash + (source != null ? source.hashCode() : 0)) * 31;
        Function1<Context, String> titleText = this.title;
        int titleHash = (sourceHash + (titleText != null ? titleText.hashCode() : 0)) * 31;
        boolean videoItem = this.isVideoItem;
        // A true flag adds 1 and false adds 0 before the last multiply.
        int videoItemHash = (titleHash + (videoItem ? 1 : 0)) * 31;
        Integer color = this.percentageColor;
        // percentageColor is added without a trailing multiply; since equals reads the same eleven
        // fields, equal items always get equal hashes.
        return videoItemHash + (color != null ? color.hashCode() : 0);
    }

    public String toString() {
        // The function fields print through their own toString, not the text they would produce.
        return "UINewsItem(newsItem=" + this.newsItem + ", imageUrl=" + this.imageUrl + ", trustedImageResId=" + this.trustedImageResId + ", trustedLollieRawId=" + this.trustedLollieRawId + ", trustedTextId=" + this.trustedTextId + ", trustedPercentage=" + this.trustedPercentage + ", timeAgo=" + this.timeAgo + ", newsSource=" + this.newsSource + ", title=" + this.title + ", isVideoItem=" + this.isVideoItem + ", percentageColor=" + this.percentageColor + ")";
    }
}
