package com.welretec.welretec.model.repositories.local

/**
 * Saved news item
 */
internal data class SavedNewsItem(
    val uid: String,
    val title: String,
    val imageUrl: String?,
    val videoUrl: String?,
    val fullNewsUrl: String?,
    val feedSource: String,
    val creationTime: Long,
    val trusted: Double
)
