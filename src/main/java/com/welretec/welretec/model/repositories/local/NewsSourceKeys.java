/*
 * Picks the preference key for a language's news sources: Spanish gets its own key, and every
 * other language shares one key.
 */
package com.welretec.welretec.model.repositories.local;

import com.welretec.welretec.model.data.lang.Language;

public final class NewsSourceKeys {

    public static String getNewsSourcesKey(Language language) {
       return resolveNewsSourcesKey(language);
    }

    private static String resolveNewsSourcesKey(Language language) {
        String newsSourcesKey;

        // A null language makes this enum switch throw a NullPointerException instead of falling
        // to the default case.
        switch (language) {
            case Spanish:
                newsSourcesKey = "spanishNewsSources";
                break;
            default:
                newsSourcesKey = "newsSources";
        }

        return newsSourcesKey;
    }
}
