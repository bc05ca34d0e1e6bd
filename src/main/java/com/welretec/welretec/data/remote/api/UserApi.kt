/*
 * Declares the form-encoded POST calls for signing up, logging in, liking a news item and
 * requesting a password reset. Each returns a Deferred, so the Retrofit instance needs a call
 * adapter that produces Deferred values, and callers await the result.
 */
package com.welretec.welretec.data.remote.api

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserApi {

    @FormUrlEncoded
    @POST("signup")
    fun signUp(
        @Field("username") username: String,
        @Field("email") email: String,
        @Field("password") password: String
    ): Deferred<JwtResponse<TokenPayload>>

    @FormUrlEncoded
    @POST("login")
    fun logIn(
        @Field("username") username: String,
        @Field("password") password: String
    ): Deferred<TokenBody>

    @FormUrlEncoded
    @POST("setLike")
    fun setLike(
        @Field("newsID") newsId: String,
        @Field("like") like: String
    ): Deferred<SuccessResponse>

    /**
     * Wrapping the body in Response lets the caller check the HTTP status itself instead of
     * receiving only the parsed body.
     */
    @FormUrlEncoded
    @POST("emailReset")
    fun requestPasswordReset(
        @Field("username") username: String
    ): Deferred<Response<String>>

}
