/*
 * Filled once, when the class loads, with the case numbers 1 to 5 for Good, Finance, UnknownSaved,
 * UnknownSearch and UnknownDeepLink, in that order, so a switch elsewhere can branch on a source
 * through this array.
 */
package com.welretec.welretec.ui.news.details;

import com.welretec.welretec.model.data.news.NewsSource;

/**
 * Ordinal lookup table for switching over {@link NewsSource} values.
 */
public final class NewsSourceSwitchMap {
    /**
     * Sized by NewsSource.values(), so every ordinal is in bounds, and any value not assigned
     * below keeps 0; for example, Finance maps to 2.
     */
    public static final int[] $SwitchMap$com$welretec$welretec$model$data$news$NewsSource = new int[NewsSource.values().length];

    static {
        $SwitchMap$com$welretec$welretec$model$data$news$NewsSource[NewsSource.Good.ordinal()] = 1;
        $SwitchMap$com$welretec$welretec$model$data$news$NewsSource[NewsSource.Finance.ordinal()] = 2;
        $SwitchMap$com$welretec$welretec$model$data$news$NewsSource[NewsSource.UnknownSaved.ordinal()] = 3;
        $SwitchMap$com$welretec$welretec$model$data$news$NewsSource[NewsSource.UnknownSearch.ordinal()] = 4;
        $SwitchMap$com$welretec$welretec$model$data$news$NewsSource[NewsSource.UnknownDeepLink.ordinal()] = 5;
    }
}
