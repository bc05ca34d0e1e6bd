/*
 * Turns news items into UINewsSmallDetails view models whose texts are functions of a Context, so
 * strings, colors and relative times are resolved only when invoked. createItem accepts any
 * BaseNewsItem and hands full NewsItem objects to the article builder. Other items get a title and
 * a published time but no image, video, icon or trust texts. The caller's nowTime is captured, so
 * published labels are measured against that instant rather than the time of rendering.
 */
package com.welretec.welretec.ui.news.details;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.welretec.welretec.leak.TimeAgoKt;
import com.welretec.welretec.model.data.news.BaseNewsItem;
import com.welretec.welretec.model.data.news.NewsItem;
import com.welretec.welretec.model.data.news.PreviewNewsItem;
import com.welretec.welretec.ui.news.list.inner.NewsTypeResourcesKt;

import io.scal.welretec.R;

import org.joda.time.DateTime;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

public final class NewsDetailsKt {

    /**
     * Shared provider that yields null for any Context; it fills the trust label slot of items
     * that are not NewsItem.
     */
    static final class NullTextProvider extends Lambda<CharSequence> implements Function1<Context, CharSequence> {
        public static final NullTextProvider INSTANCE = new NullTextProvider();

        /**
         * The argument 1 is the function's arity and matches the single Context parameter.
         */
        NullTextProvider() {
            super(1);
        }

        @Override
        public final CharSequence invoke(Context it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return null;
        }
    }

    /**
     * Behaves like NullTextProvider; it fills the trust score slot of non-article items.
     */
    static final class NullSubtitleProvider extends Lambda<CharSequence> implements Function1<Context, CharSequence> {
        public static final NullSubtitleProvider INSTANCE = new NullSubtitleProvider();

        NullSubtitleProvider() {
            super(1);
        }

        @Override
        public final CharSequence invoke(Context it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return null;
        }
    }

    /**
     * Yields an empty string rather than null; it fills the preview slot of non-article items,
     * which matches PreviewText's own empty fallback.
     */
    static final class EmptyTextProvider extends Lambda<CharSequence> implements Function1<Context, CharSequence> {
        public static final EmptyTextProvider INSTANCE = new EmptyTextProvider();

        EmptyTextProvider() {
            super(1);
        }

        @Override
        public final CharSequence invoke(Context it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return "";
        }
    }

    /**
     * Captures the item and nowTime in local provider classes; each provider reads the item when
     * invoked, so nothing is formatted at build time.
     */
    private static final UINewsSmallDetails buildArticleItem(final NewsItem newsItem, final DateTime nowTime, boolean showPlayerFragment) {
        final class TitleText extends Lambda<CharSequence> implements Function1<Context, CharSequence> {
            TitleText() {
                super(1);
            }

            @Override
            public final CharSequence invoke(Context it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return newsItem.getTitle();
            }
        }
        final class PublishedText extends Lambda<String> implements Function1<Context, String> {
            PublishedText() {
                super(1);
            }

            @Override
            public final String invoke(Context it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The relative time is measured from the captured nowTime, not from the clock at
                // render time, and is inserted into the published-string resource.
                String string = it.getString(R.string.news_details_action_published,
                        TimeAgoKt.toHeaderAgoDefault(newsItem.toDateTime(), it, nowTime, false, 4, null));
                Intrinsics.checkNotNullExpressionValue(string, "it.getString(R.string.ne\u2026toHeaderAgo(it, nowTime))");
                return string;
            }
        }
        final class DescriptionText extends Lambda<CharSequence> implements Function1<Context, CharSequence> {
            DescriptionText() {
                super(1);
            }

            @Override
            public final CharSequence invoke(Context it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Only PreviewNewsItem instances have a description; all other items give null.
                return newsItem instanceof PreviewNewsItem ? ((PreviewNewsItem) newsItem).getPreviewText() : null;
            }
        }
        final class TrustLabelText extends Lambda<CharSequence> implements Function1<Context, CharSequence> {
            TrustLabelText() {
                super(1);
            }

            @Override
            public final CharSequence invoke(Context it) {
                Intrinsics.checkNotNullParameter(it, "it");
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // Both the label text and its color come from the trust level, and the color span
                // covers the whole label.
                builder.append(it.getString(NewsTypeResourcesKt.toTitleResId(newsItem.getTrustLevel())));
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(it,
                        NewsTypeResourcesKt.toColorResId(newsItem.getTrustLevel()))), 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                return builder;
            }
        }
        final class TrustScoreText extends Lambda<CharSequence> implements Function1<Context, CharSequence> {
            TrustScoreText() {
                super(1);
            }

            @Override
            public final CharSequence invoke(Context it) {
                Intrinsics.checkNotNullParameter(it, "it");
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(it.getString(R.string.news_trust_score));
                builder.append(" ");
                // The trust value is multiplied by 100 and rounded to the nearest integer. For
                // example, 0.756 becomes 75.6, then 76, and is shown as 76%.
                String s = String.valueOf(MathKt.roundToInt(newsItem.getTrustValue() * 100)) + "%";
                // The span set below starts at the builder length minus this suffix length. For a
                // 15-character result ending in 76%, it covers indices 12 to 15.
                builder.append(s);
                // Only the percentage gets the trust level color.
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(it,
                        NewsTypeResourcesKt.toColorResId(newsItem.getTrustLevel()))), builder.length() - s.length(),
                        builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                return builder;
            }
        }
        final class PreviewText extends Lambda<CharSequence> implements Function1<Context, CharSequence> {
            PreviewText() {
                super(1);
            }

            @Override
            public final CharSequence invoke(Context it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Unlike DescriptionText, this falls back to an empty string instead of null for
                // items that are not PreviewNewsItem.
                return newsItem instanceof PreviewNewsItem
                        ? ((PreviewNewsItem) newsItem).getPreviewText() : "";
            }
        }
        // The video flag is true only when a video URL exists; the icon resource follows the
        // trust level.
        return new UINewsSmallDetails(newsItem, new TitleText(), new PublishedText(), new DescriptionText(), newsItem.getImageUrl(), newsItem.getVideoUrl() != null, showPlayerFragment, Integer.valueOf(NewsTypeResourcesKt.toImageResId(newsItem.getTrustLevel())), new TrustLabelText(), new TrustScoreText(), new PreviewText());
    }

    /**
     * Public entry for items already known to be NewsItem; it builds directly with the article
     * builder.
     */
    public static final UINewsSmallDetails createArticleItem(NewsItem newsItem, DateTime nowTime, boolean showPlayerFragment) {
        return buildArticleItem(newsItem, nowTime, showPlayerFragment);
    }

    /**
     * NewsItem inputs are delegated to the article builder; other items get no image, no video,
     * no icon and empty trust texts.
     */
    private static final UINewsSmallDetails buildItem(final BaseNewsItem baseNewsItem, final DateTime nowTime, boolean showPlayerFragment) {
        if (baseNewsItem instanceof NewsItem) {
            return buildArticleItem((NewsItem) baseNewsItem, nowTime, showPlayerFragment);
        }
        // These local providers mirror the article ones but capture the base item.
        final class TitleText extends Lambda<CharSequence> implements Function1<Context, CharSequence> {
            TitleText() {
                super(1);
            }

            @Override
            public final CharSequence invoke(Context it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Reads the title on every invocation, as the article builder does.
                return baseNewsItem.getTitle();
            }
        }
        final class PublishedText extends Lambda<String> implements Function1<Context, String> {
            PublishedText() {
                super(1);
            }

            @Override
            public final String invoke(Context it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Uses the same published-label formatting as the article path, measured from the
                // captured nowTime.
                String string = it.getString(R.string.news_details_action_published,
                        TimeAgoKt.toHeaderAgoDefault(baseNewsItem.toDateTime(), it, nowTime, false, 4, null));
                Intrinsics.checkNotNullExpressionValue(string, "it.getString(R.string.ne\u2026toHeaderAgo(it, nowTime))");
                return string;
            }
        }
        final class DescriptionText extends Lambda<CharSequence> implements Function1<Context, CharSequence> {
            DescriptionText() {
                super(1);
            }

            @Override
            public final CharSequence invoke(Context it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Items that are not NewsItem have no description.
                return null;
            }
        }
        // Passes a null image and icon, false for the video flag, and the shared providers for the
        // trust label, trust score and preview slots.
        return new UINewsSmallDetails(baseNewsItem, new TitleText(), new PublishedText(), new DescriptionText(), null, false, showPlayerFragment, null, NullTextProvider.INSTANCE, NullSubtitleProvider.INSTANCE, EmptyTextProvider.INSTANCE);
    }

    /**
     * Public entry for any news item; the runtime type decides which builder runs.
     */
    public static final UINewsSmallDetails createItem(BaseNewsItem baseNewsItem, DateTime nowTime, boolean showPlayerFragment) {
        return buildItem(baseNewsItem, nowTime, showPlayerFragment);
    }
}
