/*
 * Converts between a SavedNewsItem and a NewsItem, copying the same eight fields in constructor
 * order; only some accessor names differ between the two types (full news URL and URL, creation
 * time and timestamp, trusted and trust value).
 */
package com.welretec.welretec.model.repositories.local;

import com.welretec.welretec.model.data.news.NewsItem;

public final class NewsItemMapper {

    public static NewsItem toNewsItem(SavedNewsItem item) {
        return convertToNewsItem(item);
    }

    public static SavedNewsItem toSavedNewsItem(NewsItem newsItem) {
        return convertToSavedNewsItem(newsItem);
    }

    /**
     * Arguments are positional, so changing either constructor's parameter order means changing
     * both converters to match.
     */
    private static NewsItem convertToNewsItem(SavedNewsItem item) {
        return new NewsItem(
            item.getUid(),
            item.getTitle(),
            item.getImageUrl(),
            item.getVideoUrl(),
            item.getFullNewsUrl(),
            item.getFeedSource(),
            item.getCreationTime(),
            item.getTrusted()
        );
    }

    private static SavedNewsItem convertToSavedNewsItem(NewsItem newsItem) {
        return new SavedNewsItem(
            newsItem.getUid(),
            newsItem.getTitle(),
            newsItem.getImageUrl(),
            newsItem.getVideoUrl(),
            newsItem.getUrl(),
            newsItem.getFeedSource(),
            newsItem.getTimestamp(),
            newsItem.getTrustValue()
        );
    }
}
