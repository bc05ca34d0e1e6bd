/*
 * Lets a switch elsewhere branch on a drawer section through this array, using case numbers 1 to
 * 3.
 */
package com.welretec.welretec.ui.news.list.drawer;

/**
 * Ordinal lookup table for switching over {@link DrawerSection} values.
 */
public final class DrawerSectionSwitchMap {
    /**
     * Sized from DrawerSection.values(), so all three ordinals fit: GENERAL maps to 1, SETTINGS to
     * 2 and SOURCES to 3.
     */
    public static final int[] $SwitchMap$com$welretec$welretec$ui$news$list$drawer$DrawerSection = new int[DrawerSection.values().length];

    static {
        $SwitchMap$com$welretec$welretec$ui$news$list$drawer$DrawerSection[DrawerSection.GENERAL.ordinal()] = 1;
        $SwitchMap$com$welretec$welretec$ui$news$list$drawer$DrawerSection[DrawerSection.SETTINGS.ordinal()] = 2;
        $SwitchMap$com$welretec$welretec$ui$news$list$drawer$DrawerSection[DrawerSection.SOURCES.ordinal()] = 3;
    }
}
