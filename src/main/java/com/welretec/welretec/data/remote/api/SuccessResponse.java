/*
 * Reads a numeric "Success" flag from JSON.
 */
package com.welretec.welretec.data.remote.api;

public final class SuccessResponse {
    @com.google.gson.annotations.SerializedName("Success")
    private Long success;

    public SuccessResponse() {
        super();
    }

    public Boolean isSuccess() {
        Long success = this.success;
        // True only when the value is exactly 1; a missing value, 0 or any other number gives
        // false, never null.
        return success != null && success.longValue() == 1L;
    }
}
