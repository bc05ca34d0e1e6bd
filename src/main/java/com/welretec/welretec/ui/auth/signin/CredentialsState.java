/*
 * Holds the observable username and password fields for sign-in; the fragment binds it as the form
 * state and reads the username when it navigates to another screen.
 */
package com.welretec.welretec.ui.auth.signin;

import com.welretec.welretec.ui.base.observable.ObservableString;

public final class CredentialsState {
    private final ObservableString username;
    private final ObservableString password;

    public CredentialsState(final ObservableString username, final ObservableString password) {
        this.username = username;
        this.password = password;
    }

    public final ObservableString getPassword() {
        return this.password;
    }

    public final ObservableString getUsername() {
        return this.username;
    }
}
