/*
 * Declares the Retrofit calls for reading news: breaking news, news by category, a paged search,
 * and a single article by id. All are suspend functions, so callers run them from a coroutine, and
 * the list and search calls all send language and region query values.
 */
package com.welretec.welretec.data.remote.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NewsApi {

    /**
     * A null lastItemTime leaves the underscore query parameter out of the request, because
     * Retrofit skips null query values.
     */
    @GET("GetBreakingNews")
    suspend fun getBreakingNews(
        @Query("language") langId: String,
        @Query("region") location: String,
        @Query("_") lastItemTime : Long?
    ): ItemList

    @GET("GetCategoryNews")
    suspend fun getCategoryNews(
        @Query("language") langId: String,
        @Query("category") categoryId: String,
        @Query("filter") trusted: String,
        @Query("region") location: String,
        @Query("_") lastItemTime : Long?
    ): ItemList

    @GET("GetArticlesFromSearch")
    suspend fun searchArticles(
        @Query("search") searchString: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("page") page: String,
        @Query("size") size: String,
        @Query("sort") sort: String,
        @Query("language") langId: String,
        @Query("region") location: String
    ): ListResponse<ArticleDto>

    /**
     * The id is placed into the URL path, so Retrofit URL-encodes it.
     */
    @GET("GetArticle/{newsId}")
    suspend fun getArticle(@Path("newsId") newsId: String): ArticleDto

}
