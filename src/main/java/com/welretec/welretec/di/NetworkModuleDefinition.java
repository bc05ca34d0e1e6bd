/*
 * Module body that declares the networking singles in Koin: a coroutine call adapter factory, a
 * Gson converter factory, one shared OkHttpClient.Builder, and two Retrofit instances told apart
 * by the names dataApi and authApi. Each is lazy and built on first request. The Retrofit
 * providers resolve the other three singles at that point, so the declaration order here does not
 * decide the build order.
 */
package com.welretec.welretec.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

final class NetworkModuleDefinition extends Lambda implements Function1 {
    public static final NetworkModuleDefinition INSTANCE = new NetworkModuleDefinition();

    NetworkModuleDefinition() {
        super(1);
    }

    public final void declareDefinitions(Module koinModule) {
        final CallAdapterFactoryProvider callAdapterFactoryProvider = CallAdapterFactoryProvider.INSTANCE;
        final BeanDefinition callAdapterFactoryDefinition =
                new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(CallAdapter.Factory.class));
        callAdapterFactoryDefinition.setDefinition(callAdapterFactoryProvider);
        callAdapterFactoryDefinition.setKind(Kind.Single);
        // Options(false, false): built lazily, and no later definition for the same key may
        // replace it.
        koinModule.declareDefinition(callAdapterFactoryDefinition, new Options(false, false));


        final GsonConverterProvider gsonProvider = GsonConverterProvider.INSTANCE;
        final BeanDefinition gsonDefinition =
                new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(Converter.Factory.class));
        gsonDefinition.setDefinition(gsonProvider);
        gsonDefinition.setKind(Kind.Single);
        koinModule.declareDefinition(gsonDefinition, new Options(false, false));


        final HttpClientProvider httpClientProvider = HttpClientProvider.INSTANCE;
        // A single builder: both Retrofit providers receive this same object, so changes one makes
        // to it are seen by the other.
        final BeanDefinition httpClientDefinition =
                new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(OkHttpClient.Builder.class));
        httpClientDefinition.setDefinition(httpClientProvider);
        httpClientDefinition.setKind(Kind.Single);
        koinModule.declareDefinition(httpClientDefinition, new Options(false, false));



        // Both Retrofit definitions share a type, so the names keep their keys apart; callers must
        // ask with named("dataApi") or named("authApi").
        final StringQualifier dataApiQualifier = QualifierKt.named("dataApi");
        final DataApiProvider dataApiProvider = DataApiProvider.INSTANCE;
        final BeanDefinition dataApiDefinition =
                new BeanDefinition<>(dataApiQualifier, null, Reflection.getOrCreateKotlinClass(Retrofit.class));
        dataApiDefinition.setDefinition(dataApiProvider);
        dataApiDefinition.setKind(Kind.Single);
        koinModule.declareDefinition(dataApiDefinition, new Options(false, false));



        final StringQualifier authApiQualifier = QualifierKt.named("authApi");
        final AuthApiProvider authApiProvider = AuthApiProvider.INSTANCE;
        final BeanDefinition authApiDefinition =
                new BeanDefinition<>(authApiQualifier, null, Reflection.getOrCreateKotlinClass(Retrofit.class));
        authApiDefinition.setDefinition(authApiProvider);
        authApiDefinition.setKind(Kind.Single);
        koinModule.declareDefinition(authApiDefinition, new Options(false, false));


    }

    @Override
    public Object invoke(Object module) {
        // Called by the module builder with the Module being filled; returns Unit, as that
        // builder's function type requires.
        this.declareDefinitions((Module) module);
        return Unit.INSTANCE;
    }

}
