/*
 * News item with links, media and a trust score in the 0 to 1 scale used by the thresholds below.
 * getUrl gives a usable link, and getRawUrl gives the stored value unchanged.
 */
package com.welretec.welretec.model.data.news;

public class NewsItem extends BaseNewsItem {
    private final String url;
    private final String videoUrl;
    private final String imageUrl;
    private final double trustValue;

    @Override
    public TrustLevel getTrustLevel() {
        // Same thresholds as AnalyticsTracker.logItemViewed: 0.2 gives FAKE, 0.5 gives UNKNOWN,
        // 0.7 gives TRUSTED, and the boundaries 0.33 and 0.66 fall into FAKE and TRUSTED.
        return this.trustValue <= 0.33 ? TrustLevel.FAKE : (this.trustValue >= 0.66 ? TrustLevel.TRUSTED : TrustLevel.UNKNOWN);
    }

    // Protocol-relative URLs get an https scheme
    public final String getUrl() {
        String url = this.url;
        // A value that starts with "//" gets "https:" in front of it. Null and absolute URLs pass
        // through unchanged.
        return url != null && url.startsWith("//") ? "https:" + url : url;
    }

    public final String getRawUrl() {
        return this.url;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final double getTrustValue() {
        return this.trustValue;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public NewsItem(String uid, String title, String imageUrl, String videoUrl, String url, String feedSource, long timeStampMillis, double trustValue) {
        super(uid, title, feedSource, timeStampMillis);
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.url = url;
        this.trustValue = trustValue;
    }
}
