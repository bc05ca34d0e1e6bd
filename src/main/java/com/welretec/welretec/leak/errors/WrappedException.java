package com.welretec.welretec.leak.errors;

/**
 * Wraps an error of unknown type as a NonFatal java Exception
 */
public final class WrappedException extends Exception {

    public WrappedException(Throwable cause) {
        super(cause);
    }
}
