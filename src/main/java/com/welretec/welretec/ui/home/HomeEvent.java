/*
 * Defines home-screen events as subclasses of an abstract base; Refresh and Dismiss carry no data
 * and each exposes one shared instance.
 */
package com.welretec.welretec.ui.home;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class HomeEvent {

    public static final class Refresh extends HomeEvent {
        public static final Refresh instance = new Refresh();

        private Refresh() {
            super(null);
        }
    }

    public static final class Dismiss extends HomeEvent {
        public static final Dismiss instance = new Dismiss();

        private Dismiss() {
            super(null);
        }
    }

    private HomeEvent() {
    }

    /**
     * Subclasses pass null here; the marker argument is ignored and only routes the call to the
     * private constructor.
     */
    public HomeEvent(DefaultConstructorMarker marker) {
        this();
    }
}
