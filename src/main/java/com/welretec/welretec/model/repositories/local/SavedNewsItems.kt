package com.welretec.welretec.model.repositories.local

/**
 * Wrapper for savedNewsItems
 */
internal data class SavedNewsItems(var items: List<SavedNewsItem>? = null)
