/*
 * Enumerates news feed categories; the last three constants each begin with Unknown instead of
 * naming a feed.
 */
package com.welretec.welretec.model.data.news

enum class NewsSource {
    All,
    Breaking,
    Video,
    Conservative,
    Liberal,
    Good,
    Coronavirus,
    Sport,
    Technology,
    Finance,
    Entertainment,
    Health,
    Lifestyle,
    Travel,
    Trending,
    UnknownSaved,
    UnknownSearch,
    UnknownDeepLink
}
