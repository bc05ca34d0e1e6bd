/*
 * Models results of the sign-in flow as subclasses; Completed is one shared instance the fragment
 * checks before finishing.
 */
package com.welretec.welretec.ui.auth.signin;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SignInEvent {
    private SignInEvent() {
    }

    public SignInEvent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Completed extends SignInEvent {
        public static final Completed INSTANCE = new Completed();
        private Completed() {
            super(null);
        }
    }
}
