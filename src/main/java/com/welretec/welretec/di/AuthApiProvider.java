/*
 * Builds the Retrofit instance registered as authApi. It resolves the profile store, the shared
 * HTTP client builder and the call adapter and converter factories, then adds a bearer-token
 * interceptor before building the client.
 */
package com.welretec.welretec.di;

import com.welretec.welretec.model.repositories.local.ProfileStore;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

final class AuthApiProvider extends Lambda<Retrofit> implements Function2<Scope, DefinitionParameters, Retrofit> {
    public static final AuthApiProvider INSTANCE = new AuthApiProvider();

    AuthApiProvider() {
        super(2);
    }

    @Override
    public final Retrofit invoke(Scope $receiver, DefinitionParameters it) {
        ProfileStore profileStore = (ProfileStore)$receiver.get(Reflection.getOrCreateKotlinClass(ProfileStore.class), null, null);
        // This builder is the single from HttpClientProvider, so the interceptor added below stays
        // on it and also goes into any client built from it later, such as the data API's if that
        // one is created afterwards.
        OkHttpClient.Builder clientBuilder = (OkHttpClient.Builder)$receiver.get(Reflection.getOrCreateKotlinClass(OkHttpClient.Builder.class), null, null);
        AuthTokenInterceptor authInterceptor = new AuthTokenInterceptor(profileStore);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The base URL comes from the welretec.authApiUrl system property, with a fixed default
        // when it is unset.
        retrofitBuilder.baseUrl(System.getProperty("welretec.authApiUrl", "https://auth.service.example/"));
        retrofitBuilder.addCallAdapterFactory((CallAdapter.Factory)$receiver.get(Reflection.getOrCreateKotlinClass(CallAdapter.Factory.class), null, null));
        retrofitBuilder.addConverterFactory((Converter.Factory)$receiver.get(Reflection.getOrCreateKotlinClass(Converter.Factory.class), null, null));
        clientBuilder.addInterceptor(authInterceptor);
        retrofitBuilder.client(clientBuilder.build());
        return retrofitBuilder.build();
    }

}
