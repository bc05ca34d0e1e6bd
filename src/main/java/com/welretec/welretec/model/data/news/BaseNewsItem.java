/*
 * Serializable base for news items. Identity depends on uid alone: two items with the same uid but
 * different titles or timestamps are equal and hash the same. That matters wherever items are kept
 * in sets or maps, or matched by equality.
 */
package com.welretec.welretec.model.data.news;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public class BaseNewsItem implements Serializable {
    private final String uid;
    private final String title;
    private final String feedSource;
    private final long timestamp;

    /**
     * A base item has no trust data, so this returns null; NewsItem overrides it with a value
     * derived from its score.
     */
    public TrustLevel getTrustLevel() {
        return null;
    }

    /**
     * Treats the timestamp as epoch milliseconds and gives it Joda's default time zone.
     */
    public final org.joda.time.DateTime toDateTime() {
        return new org.joda.time.DateTime(this.timestamp);
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getFeedSource() {
        return this.feedSource;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUid() {
        return this.uid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BaseNewsItem)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.uid, ((BaseNewsItem)other).uid);
        }
    }

    @Override
    public int hashCode() {
        // Hashes only uid, which keeps it consistent with equals.
        return this.uid.hashCode();
    }

    public BaseNewsItem(String uid, String title, String feedSource, long timeStampMillis) {
        super();
        this.uid = uid;
        this.title = title;
        this.feedSource = feedSource;
        this.timestamp = timeStampMillis;
    }
}
