/*
 * Routes Glide's URL image loads through an OkHttp client that retries on connection failure,
 * follows redirects and retries requests through RetryInterceptor. The @GlideModule annotation
 * lets Glide's annotation processor find this module, and replace swaps out the default
 * GlideUrl-to-InputStream loader.
 */
package com.welretec.welretec.utility.bidning

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import okhttp3.OkHttpClient
import java.io.InputStream

@GlideModule
class MyAppGlideModule: AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val okHttpClientBuilder = OkHttpClient.Builder().apply {
            retryOnConnectionFailure(true)
            followRedirects(true)
            addInterceptor(RetryInterceptor())
        }
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClientBuilder.build()))
    }
}
