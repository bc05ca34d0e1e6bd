package com.welretec.welretec.ui.news.list.drawer;

import android.annotation.SuppressLint;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DrawerGravities {
    /**
     * Covers left and right as absolute values 3 and 5 and as the layout-direction-relative start
     * and end values.
     */
    @SuppressLint({"RtlHardcoded"})
    private static final List<Integer> drawerGravities = CollectionsKt.listOf(new Integer[]{3, 5, 8388611, 8388613});

    public static final List<Integer> getDrawerGravities() {
        return drawerGravities;
    }
}
