/*
 * Describes the footer state of a load-more list: a loading flag, an error flag, an optional
 * message built from a Context and an optional retry action. The private constructor limits
 * instances to the nested subclasses. LoadingState is one shared instance with no message and no
 * retry. ErrorState carries the message function and the retry callback it is given.
 */
package com.welretec.welretec.ui.base.adapter;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public  abstract class LoadState {

    private final Function0<Unit> retryAction;

    private final boolean error;

    private final boolean loading;

    private final Function1<Context, String> messageProvider;

    private LoadState(boolean loading,
                      boolean error,
                      Function1<? super Context, String> messageProvider,
                      Function0<Unit> retryAction) {
        this.loading = loading;
        this.error = error;
        // The cast only narrows the generic type, so the function is stored as it was given.
        this.messageProvider = (Function1<Context, String>) messageProvider;
        this.retryAction = retryAction;

    }

    public final Function1<Context, String> getMessage() {
        return messageProvider;
    }

    public final Function0<Unit> getRetryAction() {
        return retryAction;
    }

    public final boolean isError() {
        return error;
    }

    public final boolean isLoading() {
        return loading;
    }

    public static final class LoadingState extends LoadState {
        public static final LoadingState INSTANCE = new LoadingState();

        private LoadingState() {
            super(true, false,
                    null, null);
        }
    }

    public static final class ErrorState extends LoadState {
        private final Function1<Context, String> errorMessage;

        public ErrorState(Function1<? super Context, String> error, Function0<Unit> retryFunction) {
            super(false, true, error, retryFunction);
            errorMessage = (Function1<Context, String>) error;
        }
    }
}
