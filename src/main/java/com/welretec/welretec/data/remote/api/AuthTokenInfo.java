/*
 * Immutable holder of one token string with value equality: two instances are equal when their
 * tokens are equal, both null included, and hashCode agrees by using the token's hash or 0 for
 * null.
 */
package com.welretec.welretec.data.remote.api;

import kotlin.jvm.internal.Intrinsics;

public final class AuthTokenInfo {
    private final String token;

    public AuthTokenInfo(String token) {
        this.token = token;
    }

    public final String getToken() {
        return token;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance returns true at once; another type or a different token falls through
        // to false.
        if (this != o) {
            if (o instanceof AuthTokenInfo) {
                AuthTokenInfo other = (AuthTokenInfo) o;
                if (Intrinsics.areEqual(token, other.token)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String token = this.token;
        return token != null ? token.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "AuthTokenInfo(token=" + token + ")";
    }
}
