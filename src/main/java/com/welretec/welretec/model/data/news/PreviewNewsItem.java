/*
 * NewsItem with extra preview text. Equality by uid and trust bucketing are inherited unchanged.
 */
package com.welretec.welretec.model.data.news;

public final class PreviewNewsItem extends NewsItem {
    private final String previewText;

    public final String getPreviewText() {
        return this.previewText;
    }

    public PreviewNewsItem(String uid, String title, String imageUrl, String videoUrl, String url, String feedSource, long timeStampMillis, double trustValue, String previewText) {
        // The first eight arguments are passed to NewsItem in the same order.
        super(uid, title, imageUrl, videoUrl, url, feedSource, timeStampMillis, trustValue);
        this.previewText = previewText;
    }
}
