/*
 * The buckets NewsItem.getTrustLevel derives from a trust value.
 */
package com.welretec.welretec.model.data.news;

public enum TrustLevel {
    TRUSTED,
    FAKE,
    UNKNOWN;
}
