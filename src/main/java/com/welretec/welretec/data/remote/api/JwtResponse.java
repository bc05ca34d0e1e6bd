/*
 * Gson-mapped envelope holding either a "jwt" payload of any type or an "error" message.
 */
package com.welretec.welretec.data.remote.api;

import com.welretec.welretec.leak.errors.EmptyMessageException;

public final class JwtResponse<Response> {
    @com.google.gson.annotations.SerializedName("jwt")
    private Response jwt;
    @com.google.gson.annotations.SerializedName("error")
    private String error;

    public JwtResponse() {
        super();
    }

    /**
     * Returns the payload when present; otherwise throws EmptyMessageException carrying the error
     * text, or "" when error is also missing, so {"error":"denied"} throws with "denied".
     */
    public final Response getJwt() {
        try {
            Response jwt = this.jwt;
            if (jwt == null) {
                String error = this.error;
                throw new EmptyMessageException(error == null ? "" : error);
            }
            return jwt;
        } catch (Throwable thrown) {
            // The catch hands the same throwable back out unchanged; rethrow never returns
            // normally.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
