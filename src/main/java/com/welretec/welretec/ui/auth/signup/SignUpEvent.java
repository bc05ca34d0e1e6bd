/*
 * Closed set of one-shot sign-up outcomes. The private constructor keeps every subclass inside
 * this class, and OpenSignIn is one shared instance, so observers match it by equality.
 */
package com.welretec.welretec.ui.auth.signup;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SignUpEvent
{
    private SignUpEvent()
    {
    }


    public SignUpEvent( DefaultConstructorMarker $constructor_marker )
    {
        this();
    }

    public static final class OpenSignIn extends SignUpEvent
    {
        public static final OpenSignIn INSTANCE = new OpenSignIn();


        private OpenSignIn()
        {
            super((DefaultConstructorMarker)null);
        }
    }
}
