/*
 * Gson envelope exposing the "result" array as a list.
 */
package com.welretec.welretec.data.remote.api;

import java.util.List;

public final class ListResponse<T> {
    @com.google.gson.annotations.SerializedName("result")
    private List<? extends T> result;

    public ListResponse() {
        super();
    }

    @SuppressWarnings("unchecked")
    public final List<T> getResult() {
        // Unchecked cast; returns null when the JSON had no "result" key.
        return (List<T>) result;
    }
}
