/*
 * Models user actions on a news item. Each action holds a reaction (like, dislike or none), and
 * ErrorAction also holds a function that builds an error message from a Context when needed, while
 * SimpleAction carries only the reaction.
 */
package com.welretec.welretec.ui.news.details;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class NewsAction {
    private final NewsReaction action;

    public static final class ErrorAction extends NewsAction {
        private final Function1<Context, String> errorProvider;

        /**
         * Both arguments must be non-null; the message is produced later by the provider, so it
         * can use the resources of whatever Context the caller supplies.
         */
        public ErrorAction(NewsReaction newsReaction, Function1<? super Context, String> error) {
            super(newsReaction, null);
            Intrinsics.checkNotNullParameter(newsReaction, "action");
            Intrinsics.checkNotNullParameter(error, "error");
            this.errorProvider = (Function1<Context, String>) error;
        }

        public final Function1<Context, String> getErrorProvider() {
            return this.errorProvider;
        }
    }

    public static final class SimpleAction extends NewsAction {
        public SimpleAction(NewsReaction newsReaction) {
            super(newsReaction, null);
            Intrinsics.checkNotNullParameter(newsReaction, "action");
        }
    }

    private NewsAction(NewsReaction newsReaction) {
        this.action = newsReaction;
    }

    public final NewsReaction getAction() {
        return this.action;
    }

    public NewsAction(NewsReaction newsReaction, DefaultConstructorMarker marker) {
        this(newsReaction);
    }
}
