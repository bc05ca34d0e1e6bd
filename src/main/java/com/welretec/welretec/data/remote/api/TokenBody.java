/*
 * Gson body carrying a "token" string.
 */
package com.welretec.welretec.data.remote.api;

public final class TokenBody {
    @com.google.gson.annotations.SerializedName("token")
    private String token;

    public TokenBody() {
        super();
    }

    public AuthTokenInfo toAuthTokenInfo() {
        String token = this.token;
        // A missing token becomes an empty string, so the result never holds null.
        return new AuthTokenInfo(token == null ? "" : token);
    }
}
