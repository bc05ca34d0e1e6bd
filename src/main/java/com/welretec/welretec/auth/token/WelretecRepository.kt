/*
 * Implements the remote data source on top of two HTTP APIs, one for account calls and one for
 * news. Register, login, password reset and reactions share one error path: an HTTP 401 clears the
 * stored profile, then the exception is passed through mapError and the result is thrown. The news
 * calls skip that wrapping, so their exceptions reach callers unchanged. Login and register turn
 * the server's token into a ProfileInfo with one shared ProfileTokenParser.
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
import com.welretec.welretec.model.repositories.local.ProfileStore
import com.welretec.welretec.data.remote.api.NewsApi
import com.welretec.welretec.data.remote.api.UserApi
import com.welretec.welretec.ui.news.details.NewsReaction
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import retrofit2.HttpException

internal class WelretecRepository(
  private val welretecDataApi: NewsApi,
  private val welretecAuthApi: UserApi,
  private val localAuthRepository: ProfileStore,
) : RemoteDataSource {

  /**
   * Shared by register and login to build ProfileInfo from the token data each response yields.
   */
  private val profileMapper = ProfileTokenParser()

  companion object {
    @Suppress("unused")
    private val REQUEST_FORMAT = DateTimeFormat.forPattern("yyyyMMdd")
    // Prints both bounds of the searchNews date window.
    private val searchDateFormat: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
  }

  // A 401 from the server means the stored profile is no longer valid
  private fun handleAuthError(e: Exception) {
    // Only an HttpException with code 401 clears the profile; any other failure leaves it stored.
    when {
      e is HttpException && 401 == e.code() -> localAuthRepository.clearProfile()
    }
  }

  override suspend fun register(username: String, email: String, password: String): ProfileInfo {
    return try {
      val response = welretecAuthApi.signUp(username, email, password).await()
      // Sign-up reads the token from response.jwt, unlike sign-in; a missing jwt throws here and
      // is handled by the catch below like a network error.
      profileMapper.parseProfileInfo(response.jwt!!.toAuthTokenInfo())
    } catch (e: Exception) {
      handleAuthError(e)
      // The profile is cleared before mapping, so callers get the mapped exception and the profile
      // is already gone.
      throw mapError(e)
    }
  }

  override suspend fun login(username: String, password: String): ProfileInfo {
    return try {
      val response = welretecAuthApi.logIn(username, password).await()
      // Unlike sign-up, the whole response is converted to token data.
      profileMapper.parseProfileInfo(response.toAuthTokenInfo())
    } catch (e: Exception) {
      handleAuthError(e)
      throw mapError(e)
    }
  }

  override suspend fun requestPasswordReset(email: String) {
    try {
      val response = welretecAuthApi.requestPasswordReset(email).await()
      if (!response.isSuccessful) {
        // This exception falls into the catch below; it is not an HttpException, so the profile
        // stays and it is still passed through mapError.
        throw IllegalStateException("wrong status code: ${response.code()}")
      }
    } catch (e: Exception) {
      handleAuthError(e)
      throw mapError(e)
    }
  }

  override suspend fun reactToArticle(articleId: String, reaction: NewsReaction) {
    try {
      val response = welretecAuthApi.setLike(articleId, reaction.toReactionCode()).await()
      // A failed result throws IllegalStateException and takes the same catch path as network
      // errors.
      check(response.isSuccess()) { "Request failed" }
    } catch (e: Exception) {
      handleAuthError(e)
      throw mapError(e)
    }
  }

  override suspend fun fetchArticles(
    source: NewsSource,
    trustLevel: TrustLevel?,
    language: Language,
    location: Location,
    timestamp: DateTime?,
  ): List<NewsItem> {
    // A null timestamp sends null to the API.
    val time = timestamp?.millis

    val response = when (source) {
      // With no trust level, All maps to breaking news; TRUSTED and FAKE each get their own fixed
      // category code; any other level throws outside a try, so callers get the raw
      // IllegalStateException.
      NewsSource.All -> when (trustLevel) {
        null -> welretecDataApi.getBreakingNews(language.toLanguageCode(), location.toLocationCode(), time)
        TrustLevel.TRUSTED -> welretecDataApi.getCategoryNews(
          language.toLanguageCode(), "101", trustLevel.toFilterCode(), location.toLocationCode(), time
        )
        TrustLevel.FAKE -> welretecDataApi.getCategoryNews(
          language.toLanguageCode(), "102", trustLevel.toFilterCode(), location.toLocationCode(), time
        )
        else -> error("wrong filter passed")
      }
      else -> welretecDataApi.getCategoryNews(
        language.toLanguageCode(), source.toCategoryCode(), trustLevel.toFilterCode(), location.toLocationCode(), time
      )
    }
    // Items whose conversion returns null are dropped.
    return response.mapNotNull {
      it.toNewsPreview()
    }
  }

  override suspend fun fetchArticleDetails(articleId: String): PreviewNewsItem {
    // Throws NullPointerException if the response cannot be converted.
    return welretecDataApi.getArticle(articleId).toNewsArticle()!!
  }

  override suspend fun searchNews(
    language: Language,
    location: Location,
    query: String,
    page: Int
  ): List<BaseNewsItem> {
    // The search window ends at the current UTC date and is printed as yyyy-MM-dd.
    val endDate = LocalDate.now(DateTimeZone.UTC).plusDays(1)
    // The window starts one year and ten days before endDate; Joda maps a leap-day endDate to the
    // 28th of February in the earlier year.
    val startDate = endDate.withYear(endDate.year - 1).minusDays(10)
    // Callers count pages from 1, so page 1 is sent as "0"; each page asks for 25 items, and a
    // null result gives an empty list.
    return welretecDataApi.searchArticles(
      searchString = query,
      startDate = searchDateFormat.print(startDate),
      endDate = searchDateFormat.print(endDate),
      page = (page - 1).toString(),
      size = 25.toString(),
      sort = "1",
      langId = language.toLanguageCode(),
      location = location.toLocationCode()
    )
      .result
      ?.mapNotNull { it.toNewsArticle() }
      .orEmpty()
  }

}
