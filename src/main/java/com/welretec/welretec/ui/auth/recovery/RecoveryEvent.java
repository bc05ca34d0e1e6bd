/*
 * Models results of the recovery flow as subclasses; Sent is one shared instance that observers
 * compare against to react.
 */
package com.welretec.welretec.ui.auth.recovery;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RecoveryEvent {
    private RecoveryEvent() {
    }

    public RecoveryEvent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Sent extends RecoveryEvent {
        public static final RecoveryEvent.Sent INSTANCE = new RecoveryEvent.Sent();

        private Sent() {
            super(null);
        }
    }
}
