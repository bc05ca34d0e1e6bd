/*
 * Timber tree that LogTreeProvider supplies as the app's Timber.Tree single.
 */
package com.welretec.welretec.di;

import timber.log.Timber;

final class LogTree extends Timber.Tree {
    // Discards every log message.
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
    }
}
