/*
 * Error state carrying a Context-to-message function. StateMerger turns it into a retryable
 * LoadState, and BaseStateHandler makes no call for it. Equality is by identity.
 */
package com.welretec.welretec.ui.base;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public class RecoverableError implements ErrorState
{
    private final Function1< Context, String> errorMessage;

    public RecoverableError(Function1<? super Context, String> errorMessage) {
        this.errorMessage = (Function1<Context, String>) errorMessage;
    }


    public final Function1<Context, String> getErrorMessage()
    {
        return this.errorMessage;
    }
}
