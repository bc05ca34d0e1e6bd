/*
 * Converts NewsSource values into a drawable resource id and a localized display name. The two
 * switches each list every source, and each has a default branch that throws
 * NoWhenBranchMatchedException. Adding a NewsSource value therefore means adding a case to both,
 * or calls with the new value will throw. A null argument makes either switch throw
 * NullPointerException.
 */
package com.welretec.welretec.model.data.news;

import android.content.Context;

import io.scal.welretec.R;

import kotlin.NoWhenBranchMatchedException;

public final class NewsSourceKt {

    // Sources without an icon map to 0
    public static final int toIconRes(NewsSource $this$toIconRes) {
        int iconRes = 0;
        // The five sources without an icon fall through to one break, so they keep the initial
        // value 0.
        switch ($this$toIconRes) {
            case All:
            case Trending:
            case UnknownSaved:
            case UnknownSearch:
            case UnknownDeepLink:
                break;
            case Breaking:
                iconRes = R.drawable.icon_sources_breaking;
                break;
            case Video:
                iconRes = R.drawable.icon_sources_video;
                break;
            case Coronavirus:
                iconRes = R.drawable.icon_sources_coronavirus;
                break;
            case Liberal:
                iconRes = R.drawable.icon_sources_liberal;
                break;
            case Conservative:
                iconRes = R.drawable.icon_sources_conservative;
                break;
            case Good:
                iconRes = R.drawable.icon_sources_good;
                break;
            case Sport:
                iconRes = R.drawable.icon_sources_sport;
                break;
            case Technology:
                iconRes = R.drawable.icon_sources_technology;
                break;
            case Finance:
                iconRes = R.drawable.icon_sources_finance;
                break;
            case Lifestyle:
                iconRes = R.drawable.icon_sources_lifestyle;
                break;
            case Travel:
                iconRes = R.drawable.icon_sources_travel;
                break;
            case Entertainment:
                iconRes = R.drawable.icon_sources_entertainment;
                break;
            case Health:
                iconRes = R.drawable.icon_sources_health;
                break;
            // Reached only by a value that has no case above.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return iconRes;
    }

    /**
     * Builds the label from a string resource and returns it as a CharSequence. Sport reads the
     * plural news_sports key.
     */
    public static final CharSequence toNameString(NewsSource $this$toNameString, Context context) {
        String string;
        switch ($this$toNameString) {
            case All:
                string = context.getString(R.string.news_all);
                break;
            case Breaking:
                string = context.getString(R.string.news_breaking);
                break;
            case Video:
                string = context.getString(R.string.news_video);
                break;
            case Coronavirus:
                string = context.getString(R.string.news_coronavirus);
                break;
            case Liberal:
                string = context.getString(R.string.news_liberal);
                break;
            case Conservative:
                string = context.getString(R.string.news_conservative);
                break;
            case Good:
                string = context.getString(R.string.news_good);
                break;
            case Sport:
                string = context.getString(R.string.news_sports);
                break;
            case Technology:
                string = context.getString(R.string.news_technology);
                break;
            case Finance:
                string = context.getString(R.string.news_finance);
                break;
            case Lifestyle:
                string = context.getString(R.string.news_lifestyle);
                break;
            case Travel:
                string = context.getString(R.string.news_travel);
                break;
            case Entertainment:
                string = context.getString(R.string.news_entertainment);
                break;
            case Health:
                string = context.getString(R.string.news_health);
                break;
            case Trending:
                string = context.getString(R.string.news_trending);
                break;
            // Saved, search and deep-link items from an unknown source all share one label. The
            // early return gives the same result as the break path.
            case UnknownSaved:
            case UnknownSearch:
            case UnknownDeepLink:
                string = context.getString(R.string.news_unknown);
                return string;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return string;
    }
}
