/*
 * Models home-screen update events; NoUpdate carries no data and is used through its shared
 * instance.
 */
package com.welretec.welretec.ui.home;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UpdateEvent {

    public static final class NoUpdate extends UpdateEvent {
        public static final NoUpdate instance = new NoUpdate();

        private NoUpdate() {
            super(null);
        }
    }

    private UpdateEvent() {
    }

    public UpdateEvent(DefaultConstructorMarker marker) {
        this();
    }
}
