/*
 * Turns a JWT into a ProfileInfo: it splits the token on dots, Base64URL-decodes the middle part
 * as UTF-8 JSON, and maps that JSON onto a private payload class with Gson. A token with the wrong
 * shape fails as IllegalArgumentException during splitting or decoding.
 */
package com.welretec.welretec.auth.token

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.welretec.welretec.data.remote.api.AuthTokenInfo
import com.welretec.welretec.model.data.ProfileInfo
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

/**
 * Parses the JWT token provided to retrieve profile information as user identifier and
 * username.
 */
class ProfileTokenParser {
    private class TokenPayload {
        @SerializedName("username")
        private var username: String? = null
        @SerializedName("id")
        private var id: String? = null
        fun toProfileInfo(token: String): ProfileInfo {
            // Missing claims become empty strings, so callers get non-null fields even for a
            // payload of {}.
            return ProfileInfo(token, id ?: "", username ?: "")
        }
    }
    private fun decodeBase64(base64String: String): String {
        val decoded: ByteArray
        try {
            // These flags match JWT segment encoding, which uses the URL-safe alphabet with no
            // padding and no line breaks.
            decoded = Base64.decode(base64String, Base64.NO_WRAP or Base64.URL_SAFE or Base64.NO_PADDING)
            val charset = Charset.forName("UTF-8")
            return String(decoded, charset)
        } catch (e: IllegalArgumentException) {
            throw IllegalArgumentException("Received bytes didn't correspond to a valid Base64 encoded string.", e)
        } catch (e: UnsupportedEncodingException) {
            throw IllegalArgumentException("Device doesn't support UTF-8 charset encoding.", e)
        }
    }
    private fun decodePayload(token: String): String {
        return decodeBase64(splitToken(token)[1])
    }
    private fun splitToken(token: String): Array<String> {
        // Trailing empty pieces are dropped, so "a.b.c." gives 3 parts and passes, while "a.b"
        // gives 2 and fails.
        val parts = token.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        require(parts.size == 3) { String.format("The token was expected to have 3 parts, but got %s.", parts.size) }
        return parts
    }
    /**
     * Parses the token string provided by the user authentication to get his user data
     *
     * @param authTokenInfo the token info returned by the authentication
     * @return the user profile info
     */
    fun parseProfileInfo(authTokenInfo: AuthTokenInfo): ProfileInfo {
        val payloadJson = decodePayload(authTokenInfo.token)
        val userData = gson.fromJson(payloadJson, TokenPayload::class.java)
        return userData.toProfileInfo(authTokenInfo.token)
    }
    companion object {
        /**
         * A single Gson instance is shared by every parser, since it keeps no per-call state.
         */
        private val gson = Gson()
    }
}
