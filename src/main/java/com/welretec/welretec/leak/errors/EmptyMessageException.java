package com.welretec.welretec.leak.errors;

/**
 * A blank message is stored as null.
 */
public final class EmptyMessageException extends Exception {

    public EmptyMessageException(String message) {
        // A blank message is stored as null, so getMessage returns null.
        super(kotlin.text.StringsKt.isBlank(message)? null : message);
    }
}
