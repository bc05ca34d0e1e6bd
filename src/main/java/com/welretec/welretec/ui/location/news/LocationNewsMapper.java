package com.welretec.welretec.ui.location.news;

import com.welretec.welretec.model.data.news.TrustLevel;
import com.welretec.welretec.ui.views.BottomAction;

import kotlin.jvm.internal.Intrinsics;

public final class LocationNewsMapper {

    /**
     * Maps the bottom action to a trust level: MostTrusted to TRUSTED, LeastTrusted to FAKE, and any other
     * action to null.
     */
    public static final TrustLevel getNewsType(BottomAction bottomAction) {
        return mapToNewsType(bottomAction);
    }

    private static final TrustLevel mapToNewsType(BottomAction bottomAction) {
        return Intrinsics.areEqual(bottomAction, BottomAction.MostTrusted.INSTANCE) ? TrustLevel.TRUSTED
                : Intrinsics.areEqual(bottomAction, BottomAction.LeastTrusted.INSTANCE) ? TrustLevel.FAKE : null;
    }
}
