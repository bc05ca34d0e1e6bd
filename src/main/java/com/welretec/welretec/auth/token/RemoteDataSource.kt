/*
 * Declares the suspending calls the app makes to its server: article details, article lists and
 * search, sign-in and sign-up, password reset and reactions. Each call suspends until it
 * completes, so callers must run it inside a coroutine. DataModule binds this interface to
 * WelretecRepository as a singleton.
 */
package com.welretec.welretec.auth.token

import com.welretec.welretec.model.data.ProfileInfo
import com.welretec.welretec.model.data.lang.Language
import com.welretec.welretec.model.data.location.Location
import com.welretec.welretec.model.data.news.BaseNewsItem
import com.welretec.welretec.model.data.news.NewsItem
import com.welretec.welretec.model.data.news.NewsSource
import com.welretec.welretec.model.data.news.PreviewNewsItem
import com.welretec.welretec.model.data.news.TrustLevel
import com.welretec.welretec.ui.news.details.NewsReaction
import org.joda.time.DateTime

/**
 * Server access for articles, news, accounts and reactions.
 */
interface RemoteDataSource {
    suspend fun fetchArticleDetails(articleId: String): PreviewNewsItem

    /**
     * Both trustLevel and timestamp may be null. What a null selects is left to the
     * implementation.
     */
    suspend fun fetchArticles(newsSource: NewsSource, trustLevel: TrustLevel?, language: Language, location: Location, timestamp: DateTime?): List<NewsItem>

    suspend fun searchNews(language: Language, location: Location, query: String, page: Int): List<BaseNewsItem>

    suspend fun login(username: String, password: String): ProfileInfo

    suspend fun reactToArticle(articleId: String, newsReaction: NewsReaction)

    suspend fun register(username: String, email: String, password: String): ProfileInfo

    suspend fun requestPasswordReset(email: String)
}
