/*
 * Holds one full article as Gson reads it from the news API and turns it into a PreviewNewsItem.
 * All nine fields are nullable, so keys missing from the JSON stay null, and toNewsArticle then
 * replaces those nulls with defaults.
 */
package com.welretec.welretec.data.remote.api

import com.google.gson.annotations.SerializedName
import com.welretec.welretec.model.data.news.PreviewNewsItem

/**
 * Image and video links are read from either of two JSON key spellings, so both payload forms fill
 * the same fields.
 */
class ArticleDto(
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
    @SerializedName("ImageURL", alternate = ["URL_Image"])
    private val imageUrl: String? = null,
    @SerializedName("VideoURL", alternate = ["URL_Video"])
    private val videoUrl: String? = null,
    @SerializedName("Trusted")
    private val trusted: Double? = null,
    @SerializedName("Description")
    private val description: String? = null
) {

    /**
     * A missing id or feed becomes an empty string, and title and description are trimmed with
     * null treated as empty. A missing trust score becomes 0.5, while links and date go through
     * the nullIfTooShort and toEpochMillis helpers.
     */
    fun toNewsArticle() : PreviewNewsItem {
        return PreviewNewsItem(
            id ?: "",
            title.orEmpty().trim(),
            imageUrl.nullIfTooShort(),
            videoUrl.nullIfTooShort(),
            url.nullIfTooShort(),
            feed ?: "",
            pubDate.toEpochMillis(),
            trusted ?: 0.5,
            description.orEmpty().trim()
        )
    }
}
