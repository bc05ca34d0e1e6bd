/*
 * Turns a TrustLevel into the Android resources used to show it: a color, a drawable, a raw
 * animation and a help string. Each of the four functions looks up the enum's ordinal in its own
 * table in WhenMappings, then switches on the branch number found there. The tables are filled
 * once in a static block and only read afterwards, and all four give TRUSTED, FAKE and UNKNOWN the
 * same branch numbers 1, 2 and 3.
 */
package com.welretec.welretec.ui.news.list.inner;

import io.scal.welretec.R;

import com.welretec.welretec.model.data.news.TrustLevel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class NewsTypeResourcesKt {

    // Maps each TrustLevel ordinal to its branch number in the switches below.
    public static final class WhenMappings {
        /**
         * One table per function: $0 serves toImageResId, $1 toLollieRawId, $2 toTitleResId and $3
         * toColorResId. Slots start at 0, so any TrustLevel constant not set in the static block
         * maps to 0.
         */
        public static final int[] $EnumSwitchMapping$0 = new int[TrustLevel.values().length];
        public static final int[] $EnumSwitchMapping$1 = new int[TrustLevel.values().length];
        public static final int[] $EnumSwitchMapping$2 = new int[TrustLevel.values().length];
        public static final int[] $EnumSwitchMapping$3 = new int[TrustLevel.values().length];

        static {
            $EnumSwitchMapping$0[TrustLevel.TRUSTED.ordinal()] = 1;
            $EnumSwitchMapping$0[TrustLevel.FAKE.ordinal()] = 2;
            $EnumSwitchMapping$0[TrustLevel.UNKNOWN.ordinal()] = 3;
            $EnumSwitchMapping$1[TrustLevel.TRUSTED.ordinal()] = 1;
            $EnumSwitchMapping$1[TrustLevel.FAKE.ordinal()] = 2;
            $EnumSwitchMapping$1[TrustLevel.UNKNOWN.ordinal()] = 3;
            $EnumSwitchMapping$2[TrustLevel.TRUSTED.ordinal()] = 1;
            $EnumSwitchMapping$2[TrustLevel.FAKE.ordinal()] = 2;
            $EnumSwitchMapping$2[TrustLevel.UNKNOWN.ordinal()] = 3;
            $EnumSwitchMapping$3[TrustLevel.TRUSTED.ordinal()] = 1;
            $EnumSwitchMapping$3[TrustLevel.FAKE.ordinal()] = 2;
            $EnumSwitchMapping$3[TrustLevel.UNKNOWN.ordinal()] = 3;
        }
    }

    public static final int toColorResId(TrustLevel $this$toColorResId) {
        // A null TrustLevel fails here, before ordinal() is reached.
        Intrinsics.checkNotNullParameter($this$toColorResId, "$this$toColorResId");
        // Example: FAKE has branch 2 in $EnumSwitchMapping$3, so the result is R.color.colorRed.
        switch (WhenMappings.$EnumSwitchMapping$3[$this$toColorResId.ordinal()]) {
            case 1: {
                return R.color.colorGreen;
            }
            case 2: {
                return R.color.colorRed;
            }
            case 3: {
                return R.color.colorYellow;
            }
            // Reached only for a slot left at 0, that is, a TrustLevel constant other than
            // TRUSTED, FAKE and UNKNOWN.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final int toImageResId(TrustLevel $this$toImageResId) {
        Intrinsics.checkNotNullParameter($this$toImageResId, "$this$toImageResId");
        switch (WhenMappings.$EnumSwitchMapping$0[$this$toImageResId.ordinal()]) {
            case 1: {
                return R.drawable.ic_news_trusted;
            }
            case 2: {
                return R.drawable.ic_news_fake;
            }
            case 3: {
                return R.drawable.ic_news_unknown;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final int toLollieRawId(TrustLevel $this$toLollieRawId) {
        Intrinsics.checkNotNullParameter($this$toLollieRawId, "$this$toLollieRawId");
        // Returns an R.raw id, so callers get a raw resource rather than a drawable.
        switch (WhenMappings.$EnumSwitchMapping$1[$this$toLollieRawId.ordinal()]) {
            case 1: {
                return R.raw.animation_trusted;
            }
            case 2: {
                return R.raw.animation_fake;
            }
            case 3: {
                return R.raw.animation_unknown;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final int toTitleResId(TrustLevel $this$toTitleResId) {
        Intrinsics.checkNotNullParameter($this$toTitleResId, "$this$toTitleResId");
        // Example: UNKNOWN has branch 3 here, giving R.string.news_help_unknown.
        switch (WhenMappings.$EnumSwitchMapping$2[$this$toTitleResId.ordinal()]) {
            case 1: {
                return R.string.news_help_trusted;
            }
            case 2: {
                return R.string.news_help_fake;
            }
            case 3: {
                return R.string.news_help_unknown;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
