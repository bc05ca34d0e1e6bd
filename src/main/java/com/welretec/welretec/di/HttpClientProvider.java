/*
 * Koin definition function that hands out a preconfigured OkHttpClient.Builder for the Retrofit
 * providers to build their clients from.
 */
package com.welretec.welretec.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class HttpClientProvider extends Lambda<OkHttpClient.Builder>
        implements Function2<Scope, DefinitionParameters, OkHttpClient.Builder> {
    public static final HttpClientProvider INSTANCE = new HttpClientProvider();

    HttpClientProvider() {
        super(2);
    }

    @Override
    public final OkHttpClient.Builder invoke(Scope $receiver, DefinitionParameters it) {
        // Each call yields a fresh builder, but as a single it is called once and the builder is
        // shared.
        return NetworkModule.createHttpClientBuilder();
    }

}
