/*
 * Error state for problems that should not block the screen; BaseStateHandler hides the old error
 * and shows this message. Like FatalError, it keeps a Context-to-message function and compares and
 * hashes only that function.
 */
package com.welretec.welretec.ui.base;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NonFatalError implements ErrorState
{
    private final Function1< Context, String > errorMessage;

    public NonFatalError(Function1<? super Context, String> errorMessage) {
        // The unchecked cast narrows the accepted wildcard so the getter can return
        // Function1<Context, String>.
        this.errorMessage = (Function1<Context, String>) errorMessage;
    }


    public final Function1<Context, String> getErrorMessage()
    {
        return this.errorMessage;
    }


    @Override
    public boolean equals(Object other)
    {
        if( this != other )
        {
            if( other instanceof NonFatalError )
            {
                NonFatalError nonFatalError = ( NonFatalError )other;
                // Distinct lambda instances with the same text compare unequal, because equality
                // falls back to the function objects themselves.
                if( Intrinsics.areEqual(this.errorMessage, nonFatalError.errorMessage) )
                {
                    return true;
                }
            }

            return false;
        }
        else
        {
            return true;
        }
    }

    @Override
    public int hashCode()
    {
        Function1<Context, String> message = this.errorMessage;
        int hash;
        if(message != null)
        {
            hash = message.hashCode();
        }
        else
        {
            // Null maps to 0, so equal null messages also hash equally.
            hash = 0;
        }

        return hash;
    }


    @Override
    public String toString()
    {
        return "NonFatalError(error=" + this.errorMessage + ")";
    }
}
