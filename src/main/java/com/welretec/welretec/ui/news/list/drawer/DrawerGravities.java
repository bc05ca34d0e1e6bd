package com.welretec.welretec.ui.news.list.drawer;

import android.annotation.SuppressLint;
import android.view.Gravity;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DrawerGravities {
    /**
     * Covers left and right as absolute values and as the layout-direction-relative start and end
     * values.
     */
    @SuppressLint({"RtlHardcoded"})
    private static final List<Integer> drawerGravities = CollectionsKt.listOf(new Integer[]{Gravity.LEFT, Gravity.RIGHT, Gravity.START, Gravity.END});

    public static final List<Integer> getDrawerGravities() {
        return drawerGravities;
    }
}
