/*
 * Reads a shorter article record from the news API with Gson and turns it into a NewsItem. It
 * matches the full article mapping except that it has no description and accepts only one key each
 * for the image and video links.
 */
package com.welretec.welretec.data.remote.api

import com.google.gson.annotations.SerializedName
import com.welretec.welretec.model.data.news.NewsItem

class ArticleSummaryDto(
    @SerializedName("ID")
    private val id: String? = null,
    @SerializedName("Title")
    private val title: String? = null,
    @SerializedName("PubDate")
    private val pubDate: String? = null,
    @SerializedName("URL")
    private val url: String? = null,
    @SerializedName("Feed")
    private val feed: String? = null,
    @SerializedName("ImageURL")
    private val imageUrl: String? = null,
    @SerializedName("VideoURL")
    private val videoUrl: String? = null,
    @SerializedName("Trusted")
    private val trusted: Double? = null
) {

    /**
     * A missing id or feed becomes an empty string, the title is trimmed, and a missing trust
     * score becomes 0.5, the same defaults the full article mapping uses.
     */
    fun toNewsPreview(): NewsItem {
        return NewsItem(
            id ?: "",
            title.orEmpty().trim(),
            imageUrl.nullIfTooShort(),
            videoUrl.nullIfTooShort(),
            url.nullIfTooShort(),
            feed ?: "",
            pubDate.toEpochMillis(),
            trusted ?: 0.5
        )
    }
}
