package com.welretec.welretec.model.data.news;

public class NewsItem extends BaseNewsItem {
    private final String imageUrl;
    private final String sourceUrl;
    private final String author;
    private final double trustValue;

    /**
     * 0.33 and below is FAKE, 0.66 and above TRUSTED, and values between are UNKNOWN.
     */
    @Override
    public TrustLevel getTrustLevel() {
        return this.trustValue <= 0.33 ? TrustLevel.FAKE : (this.trustValue >= 0.66 ? TrustLevel.TRUSTED : TrustLevel.UNKNOWN);
    }

    // Protocol-relative URLs get an https scheme
    public final String getImageUrl() {
        String imageUrl = this.imageUrl;
        return imageUrl != null && imageUrl.startsWith("//") ? "https:" + imageUrl : imageUrl;
    }

    /**
     * Returns the stored URL without the added https scheme.
     */
    public final String getRawImageUrl() {
        return this.imageUrl;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final double getTrustValue() {
        return this.trustValue;
    }

    public final String getSourceUrl() {
        return this.sourceUrl;
    }

    public NewsItem(String uid, String title, String author, String sourceUrl, String imageUrl, String feedSource, long timeStampMillis, double trustValue) {
        super(uid, title, feedSource, timeStampMillis);
        this.author = author;
        this.sourceUrl = sourceUrl;
        this.imageUrl = imageUrl;
        this.trustValue = trustValue;
    }
}
