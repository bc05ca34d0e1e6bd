/*
 * Immutable UI model for one news item in its small details form. Most text fields are functions
 * that take a Context, so strings are resolved only when the UI supplies one. The news item, image
 * URL, video and player flags and an optional resource id are held directly. Instances come from
 * the constructor or from copy, and copy$default lets a caller replace only some fields while
 * keeping the rest. Equality and hashing cover all eleven fields.
 */
package com.welretec.welretec.ui.news.details;

import android.content.Context;

import com.welretec.welretec.model.data.news.BaseNewsItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * UI model of the small news details built for a {@link com.welretec.welretec.model.data.news.BaseNewsItem}.
 */
public final class UINewsSmallDetails {
    /**
     * May be null, because the constructor does not check it.
     */
    private final String imageUrl;
    private final BaseNewsItem newsItem;
    /**
     * This field and the other Function1 fields turn a Context into display text, so strings can
     * be built from resources when shown rather than when the model is created; each must be
     * non-null.
     */
    private final kotlin.jvm.functions.Function1<Context, CharSequence> newsSource;
    private final kotlin.jvm.functions.Function1<Context, CharSequence> previewText;
    /**
     * Stored separately from isVideoItem; nothing here ties one flag to the other, so any
     * combination is accepted.
     */
    private final boolean showPlayerFragment;
    private final kotlin.jvm.functions.Function1<Context, String> timeAgo;
    private final kotlin.jvm.functions.Function1<Context, CharSequence> title;
    /**
     * Boxed so it can be null; equals compares it with Intrinsics.areEqual, and hashCode uses 0
     * for null.
     */
    private final Integer trustedImageResId;
    private final kotlin.jvm.functions.Function1<Context, CharSequence> trustedScore;
    private final kotlin.jvm.functions.Function1<Context, CharSequence> trustedTitle;
    private final boolean isVideoItem;

    /**
     * Only imageUrl and trustedImageResId may be null; every other reference argument is checked,
     * and the constructor throws on null before any field is assigned.
     */
    public UINewsSmallDetails(BaseNewsItem newsItem, kotlin.jvm.functions.Function1<? super Context, ? extends CharSequence> title, kotlin.jvm.functions.Function1<? super Context, String> timeAgo, kotlin.jvm.functions.Function1<? super Context, ? extends CharSequence> newsSource, String imageUrl, boolean isVideoItem, boolean showPlayerFragment, Integer trustedImageResId, kotlin.jvm.functions.Function1<? super Context, ? extends CharSequence> trustedTitle, kotlin.jvm.functions.Function1<? super Context, ? extends CharSequence> trustedScore, kotlin.jvm.functions.Function1<? super Context, ? extends CharSequence> previewText) {
        Intrinsics.checkNotNullParameter(newsItem, "newsItem");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(timeAgo, "timeAgo");
        Intrinsics.checkNotNullParameter(newsSource, "newsSource");
        Intrinsics.checkNotNullParameter(trustedTitle, "trustedTitle");
        Intrinsics.checkNotNullParameter(trustedScore, "trustedScore");
        Intrinsics.checkNotNullParameter(previewText, "previewText");
        this.newsItem = newsItem;
        // The casts narrow the wildcard types to the exact stored types; generics are erased at
        // runtime, so no check happens here.
        this.title = (kotlin.jvm.functions.Function1<Context, CharSequence>) title;
        this.timeAgo = (kotlin.jvm.functions.Function1<Context, String>) timeAgo;
        this.newsSource = (kotlin.jvm.functions.Function1<Context, CharSequence>) newsSource;
        this.imageUrl = imageUrl;
        this.isVideoItem = isVideoItem;
        this.showPlayerFragment = showPlayerFragment;
        this.trustedImageResId = trustedImageResId;
        this.trustedTitle = (kotlin.jvm.functions.Function1<Context, CharSequence>) trustedTitle;
        this.trustedScore = (kotlin.jvm.functions.Function1<Context, CharSequence>) trustedScore;
        this.previewText = (kotlin.jvm.functions.Function1<Context, CharSequence>) previewText;
    }

    /**
     * Each set bit in mask keeps the matching field from details instead of the passed argument:
     * bit 1 is newsItem, 2 title, 4 timeAgo, and so on up to 1024 previewText. For example, mask
     * 144 (16 plus 128) keeps imageUrl and trustedImageResId and takes every other value from the
     * arguments.
     */
    public static UINewsSmallDetails copy$default(UINewsSmallDetails details, BaseNewsItem newsItem, kotlin.jvm.functions.Function1 title, kotlin.jvm.functions.Function1 timeAgo, kotlin.jvm.functions.Function1 newsSource, String imageUrl, boolean isVideoItem, boolean showPlayerFragment, Integer trustedImageResId, kotlin.jvm.functions.Function1 trustedTitle, kotlin.jvm.functions.Function1 trustedScore, kotlin.jvm.functions.Function1 previewText, int mask, Object obj) {
        return details.copy((mask & 1) != 0 ? details.newsItem : newsItem, (mask & 2) != 0 ? details.title : title, (mask & 4) != 0 ? details.timeAgo : timeAgo, (mask & 8) != 0 ? details.newsSource : newsSource, (mask & 16) != 0 ? details.imageUrl : imageUrl, (mask & 32) != 0 ? details.isVideoItem : isVideoItem, (mask & 64) != 0 ? details.showPlayerFragment : showPlayerFragment, (mask & 128) != 0 ? details.trustedImageResId : trustedImageResId, (mask & 256) != 0 ? details.trustedTitle : trustedTitle, (mask & 512) != 0 ? details.trustedScore : trustedScore, (mask & 1024) != 0 ? details.previewText : previewText);
    }

    /**
     * Runs the same null checks as the constructor and then builds a new instance, leaving this
     * one unchanged; passing every current value back gives a result that equals this one.
     */
    public final UINewsSmallDetails copy(BaseNewsItem newsItem, kotlin.jvm.functions.Function1<? super Context, ? extends CharSequence> title, kotlin.jvm.functions.Function1<? super Context, String> timeAgo, kotlin.jvm.functions.Function1<? super Context, ? extends CharSequence> newsSource, String imageUrl, boolean isVideoItem, boolean showPlayerFragment, Integer trustedImageResId, kotlin.jvm.functions.Function1<? super Context, ? extends CharSequence> trustedTitle, kotlin.jvm.functions.Function1<? super Context, ? extends CharSequence> trustedScore, kotlin.jvm.functions.Function1<? super Context, ? extends CharSequence> previewText) {
        Intrinsics.checkNotNullParameter(newsItem, "newsItem");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(timeAgo, "timeAgo");
        Intrinsics.checkNotNullParameter(newsSource, "newsSource");
        Intrinsics.checkNotNullParameter(trustedTitle, "trustedTitle");
        Intrinsics.checkNotNullParameter(trustedScore, "trustedScore");
        Intrinsics.checkNotNullParameter(previewText, "previewText");
        return new UINewsSmallDetails(newsItem, title, timeAgo, newsSource, imageUrl, isVideoItem, showPlayerFragment, trustedImageResId, trustedTitle, trustedScore, previewText);
    }

    /**
     * Can return null, since the constructor accepts a null imageUrl.
     */
    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final BaseNewsItem getNewsItem() {
        return this.newsItem;
    }

    public final kotlin.jvm.functions.Function1<Context, CharSequence> getNewsSource() {
        return this.newsSource;
    }

    /**
     * Compares all eleven fields in constructor order and stops at the first mismatch. The
     * Function1 fields compare by their own equals, so two separately created functions that yield
     * the same text may still count as unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UINewsSmallDetails)) {
            return false;
        }
        UINewsSmallDetails other = (UINewsSmallDetails) obj;
        return Intrinsics.areEqual(this.newsItem, other.newsItem) && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.timeAgo, other.timeAgo) && Intrinsics.areEqual(this.newsSource, other.newsSource) && Intrinsics.areEqual(this.imageUrl, other.imageUrl) && this.isVideoItem == other.isVideoItem && this.showPlayerFragment == other.showPlayerFragment && Intrinsics.areEqual(this.trustedImageResId, other.trustedImageResId) && Intrinsics.areEqual(this.trustedTitle, other.trustedTitle) && Intrinsics.areEqual(this.trustedScore, other.trustedScore) && Intrinsics.areEqual(this.previewText, other.previewText);
    }

    public final kotlin.jvm.functions.Function1<Context, CharSequence> getPreviewText() {
        return this.previewText;
    }

    public final boolean getShowPlayerFragment() {
        return this.showPlayerFragment;
    }

    public final kotlin.jvm.functions.Function1<Context, String> getTimeAgo() {
        return this.timeAgo;
    }

    @Override
    public int hashCode() {
        // Folds each field into a running total by the recipe total = (total + fieldHash) * 31,
        // using 0 for null and 1 or 0 for true or false; previewText is added last without the
        // multiply. For example, newsItem hash 2 and title hash 5 give (2*31 + 5)*31 = 2077 after
        // the first two steps.
        BaseNewsItem newsItem = this.newsItem;
        int previewTextHash = 0;
        int hashCode = (newsItem != null ? newsItem.hashCode() : 0) * 31;
        kotlin.jvm.functions.Function1<Context, CharSequence> title = this.title;
        int hashCode2 = (hashCode + (title != null ? title.hashCode() : 0)) * 31;
        kotlin.jvm.functions.Function1<Context, String> timeAgo = this.timeAgo;
        int hashCode3 = (hashCode2 + (timeAgo != null ? timeAgo.hashCode() : 0)) * 31;
        kotlin.jvm.functions.Function1<Context, CharSequence> newsSource = this.newsSource;
        int hashCode4 = (hashCode3 + (newsSource != null ? newsSource.hashCode() : 0)) * 31;
        String imageUrl = this.imageUrl;
        int hashCode5 = (hashCode4 + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31;
        int videoItemHash = this.isVideoItem ? 1 : 0;
        int withVideoItem = (hashCode5 + videoItemHash) * 31;
        int showPlayerHash = this.showPlayerFragment ? 1 : 0;
        int withShowPlayer = (withVideoItem + showPlayerHash) * 31;
        Integer trustedImageResId = this.trustedImageResId;
        int hashCode6 = (withShowPlayer + (trustedImageResId != null ? trustedImageResId.hashCode() : 0)) * 31;
        kotlin.jvm.functions.Function1<Context, CharSequence> trustedTitle = this.trustedTitle;
        int hashCode7 = (hashCode6 + (trustedTitle != null ? trustedTitle.hashCode() : 0)) * 31;
        kotlin.jvm.functions.Function1<Context, CharSequence> trustedScore = this.trustedScore;
        int hashCode8 = (hashCode7 + (trustedScore != null ? trustedScore.hashCode() : 0)) * 31;
        kotlin.jvm.functions.Function1<Context, CharSequence> previewText = this.previewText;
        if (previewText != null) {
            previewTextHash = previewText.hashCode();
        }
        return hashCode8 + previewTextHash;
    }

    public final kotlin.jvm.functions.Function1<Context, CharSequence> getTitle() {
        return this.title;
    }

    /**
     * Returns null when no id was given.
     */
    public final Integer getTrustedImageResId() {
        return this.trustedImageResId;
    }

    public final kotlin.jvm.functions.Function1<Context, CharSequence> getTrustedScore() {
        return this.trustedScore;
    }

    public final kotlin.jvm.functions.Function1<Context, CharSequence> getTrustedTitle() {
        return this.trustedTitle;
    }

    public final boolean isVideoItem() {
        return this.isVideoItem;
    }

    @Override
    public String toString() {
        // Prints every field; the Function1 fields appear through their own toString, not as the
        // text they would produce for a Context.
        return "UINewsSmallDetails(newsItem=" + this.newsItem + ", title=" + this.title + ", timeAgo=" + this.timeAgo + ", newsSource=" + this.newsSource + ", imageUrl=" + this.imageUrl + ", isVideoItem=" + this.isVideoItem + ", showPlayerFragment=" + this.showPlayerFragment + ", trustedImageResId=" + this.trustedImageResId + ", trustedTitle=" + this.trustedTitle + ", trustedScore=" + this.trustedScore + ", previewText=" + this.previewText + ")";
    }
}
