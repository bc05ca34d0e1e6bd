package com.welretec.welretec.leak.errors;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.concurrent.CancellationException;

/**
 *  Reports an error to Crashlytics (cancellations excepted) and logs it.
 */
public final class CrashReporter {

    public static void report(Throwable throwable) {
        // Cancellations are not recorded in Crashlytics but are still logged through Timber.
        if (!(throwable instanceof CancellationException)) {
            // Wrapping makes every throwable reach Crashlytics as an Exception.
            FirebaseCrashlytics.getInstance().recordException(new WrappedException(throwable));
        }
        timber.log.Timber.e(throwable);
    }
}
