package com.welretec.welretec.model.repositories.local

import com.welretec.welretec.model.data.news.NewsSource

/**
 * Saved news sources
 */
internal data class SavedNewsSources(
    val newsSources: List<NewsSource>
)
