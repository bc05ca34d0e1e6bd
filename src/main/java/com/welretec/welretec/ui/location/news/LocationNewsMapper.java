package com.welretec.welretec.ui.location.news;

import com.welretec.welretec.model.data.news.TrustLevel;
import com.welretec.welretec.ui.views.BottomAction;

import kotlin.jvm.internal.Intrinsics;

public final class LocationNewsMapper {

    /**
     * Maps the bottom action to a trust level: MostTrusted to TRUSTED, LeastTrusted to FAKE, and any other
     * action to null.
     */
    public static final TrustLevel getNewsType(BottomAction $this$newsType) {
        return mapToNewsType($this$newsType);
    }

    private static final TrustLevel mapToNewsType(BottomAction $this$mapToNewsType) {
        return Intrinsics.areEqual($this$mapToNewsType, BottomAction.MostTrusted.INSTANCE) ? TrustLevel.TRUSTED
                : Intrinsics.areEqual($this$mapToNewsType, BottomAction.LeastTrusted.INSTANCE) ? TrustLevel.FAKE : null;
    }
}
