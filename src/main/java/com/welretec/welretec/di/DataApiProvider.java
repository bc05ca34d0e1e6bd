/*
 * Builds the Retrofit instance registered as dataApi from the shared call adapter and converter
 * factories and a client built from the shared HTTP client builder, without adding an
 * authorization interceptor of its own.
 */
package com.welretec.welretec.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

final class DataApiProvider extends Lambda<Retrofit> implements Function2<Scope, DefinitionParameters, Retrofit> {
    public static final DataApiProvider INSTANCE = new DataApiProvider();

    DataApiProvider() {
        super(2);
    }

    @Override
    public final Retrofit invoke(Scope $receiver, DefinitionParameters it) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The base URL comes from the welretec.dataApiUrl system property, with a fixed default
        // ending in a slash, as Retrofit requires.
        retrofitBuilder.baseUrl(System.getProperty("welretec.dataApiUrl", "https://api.service.example/V3/"));
        retrofitBuilder.addCallAdapterFactory((CallAdapter.Factory)$receiver.get(Reflection.getOrCreateKotlinClass(CallAdapter.Factory.class), null, null));
        retrofitBuilder.addConverterFactory((Converter.Factory)$receiver.get(Reflection.getOrCreateKotlinClass(Converter.Factory.class), null, null));
        // The client is built at this moment, so it carries whatever interceptors the shared
        // builder holds by then.
        retrofitBuilder.client(((OkHttpClient.Builder)$receiver.get(Reflection.getOrCreateKotlinClass(OkHttpClient.Builder.class), null, null)).build());
        return retrofitBuilder.build();
    }

}
