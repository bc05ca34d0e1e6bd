/*
 * Error state whose message is produced from a Context at display time, so the text can come from
 * resources then. Equality and hash depend only on the message function, so two instances are
 * equal just when their function objects are equal.
 */
package com.welretec.welretec.ui.base;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FatalError implements ErrorState
{
    private final Function1< Context, String > errorMessage;

    public FatalError(Function1<? super Context, String> errorMessage) {
        // The cast narrows the wildcard type so the getter can return Function1<Context, String>;
        // any Context still fits the stored function's parameter.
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
            if( other instanceof FatalError )
            {
                FatalError fatalError = ( FatalError )other;
                if( Intrinsics.areEqual(this.errorMessage, fatalError.errorMessage) )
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
            // A null message hashes to 0, consistent with equals, which treats two null messages
            // as equal through Intrinsics.areEqual.
            hash = 0;
        }

        return hash;
    }


    @Override
    public String toString()
    {
        return "FatalError(error=" + this.errorMessage + ")";
    }
}
