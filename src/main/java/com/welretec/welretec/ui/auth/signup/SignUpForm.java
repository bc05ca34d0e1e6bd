/*
 * Holds the four observable text fields of the sign-up form. The fragment sets the form on its
 * binding so the layout shows these fields, and it reads the email field when switching to
 * sign-in.
 */
package com.welretec.welretec.ui.auth.signup;

import com.welretec.welretec.ui.base.observable.ObservableString;

public final class SignUpForm
{
    private final ObservableString username;

    private final ObservableString email;

    private final ObservableString password;

    private final ObservableString passwordConfirmation;


    /**
     * No null checks are made here, which is why the fragment still checks getEmail for null
     * before using it.
     */
    public SignUpForm( final ObservableString username,
                       final ObservableString email,
                       final ObservableString password,
                       final ObservableString passwordConfirmation )
    {
        this.username = username;
        this.email = email;
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
    }


    public ObservableString getEmail()
    {
        return this.email;
    }


    public ObservableString getPassword()
    {
        return this.password;
    }


    public ObservableString getPasswordConfirmation()
    {
        return this.passwordConfirmation;
    }


    public ObservableString getUsername()
    {
        return this.username;
    }
}
