/*
 * Holds the server's JSON error body; Gson fills the "error" key into errorMessage for mapError.
 */
package com.welretec.welretec.auth.token;

import com.google.gson.annotations.SerializedName;

final class ErrorResponse {
    @SerializedName("error")
    private String errorMessage;

    public ErrorResponse() {}

    public final String getErrorMessage() {
        return this.errorMessage;
    }
}
