/*
 * Converts Language values into a locale code and a localized display name.
 */
package com.welretec.welretec.model.data.lang;

import android.content.Context;

import io.scal.welretec.R;

import kotlin.NoWhenBranchMatchedException;

public final class LanguageKt {

    /**
     * Only Spanish gives "es"; every other value, including Chinese, Swedish and Russian, gives
     * "en". A null argument makes the switch throw.
     */
    public static final String toLocaleName(Language $this$toLocaleName) {
        String localeName = "en";
        switch ($this$toLocaleName) {
            case Spanish:
                localeName = "es";
                break;
            default:
                break;
        }
        return localeName;
    }

    /**
     * Reads a string resource through the given context. A Language value without a case here
     * throws NoWhenBranchMatchedException, so adding a language means adding a case.
     */
    public static final String toNameString(Language $this$toNameString, Context context) {
        String string;
        switch ($this$toNameString) {
            case English:
                string = context.getString(R.string.language_english);
                break;
            case Chinese:
                string = context.getString(R.string.language_chinese);
                break;
            case Spanish:
                string = context.getString(R.string.language_spanish);
                break;
            case Swedish:
                string = context.getString(R.string.language_swedish);
                break;
            case Russian:
                string = context.getString(R.string.language_russian);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return string;
    }
}
