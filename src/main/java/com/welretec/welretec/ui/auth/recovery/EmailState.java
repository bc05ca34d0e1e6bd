/*
 * Holds the observable email field that the recovery screen binds to its form and reads when
 * navigating.
 */
package com.welretec.welretec.ui.auth.recovery;

import com.welretec.welretec.ui.base.observable.ObservableString;

public final class EmailState {
    private final ObservableString email;

    public EmailState(final ObservableString email) {
        this.email = email;
    }

    public final ObservableString getEmail() {
        return this.email;
    }
}
