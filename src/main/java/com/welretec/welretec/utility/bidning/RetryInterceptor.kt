/*
 * Only thrown failures are retried; an HTTP response of any status is returned from its first
 * attempt.
 */
package com.welretec.welretec.utility.bidning

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

// Tries the request up to four times before rethrowing the last failure
class RetryInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var throwable: Throwable? = null
        var count = 4
        while (count > 0) {
            count--
            try {
                return chain.proceed(request)
            } catch (finalThrowable: Throwable) {
                throwable = finalThrowable
            }
        }
        Timber.d(throwable, "image loading failed for: ${request.url}")
        // The loop always runs at least once, so throwable is set by this point.
        throw throwable!!
    }
}
