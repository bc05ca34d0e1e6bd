/*
 * Builds the Koin network module and the OkHttp client builder it shares. Each builder gets a
 * logging interceptor set to log nothing, a timeout interceptor, 30-second connect, write and read
 * timeouts, and retry on connection failure.
 */
package com.welretec.welretec.di;

import okhttp3.ConnectionPool;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.core.module.Module;

public final class NetworkModule {

    private static final Module module = org.koin.dsl.ModuleKt.module(false, false, NetworkModuleDefinition.INSTANCE);

    public static Module getModule() {
        return module;
    }

    private static OkHttpClient.Builder buildHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the interceptor pass requests through without logging.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Never set, so the timeout branch only rethrows.
        AtomicReference<OkHttpClient> clientRef = new AtomicReference<>();
        final Interceptor timeoutInterceptor = chain -> {
            try {
                // Forwards an unchanged copy of the request; only a SocketTimeoutException is
                // caught, and it is always rethrown after the pool step.
                return chain.proceed(chain.request().newBuilder().build());
            } catch (SocketTimeoutException e) {
                OkHttpClient client = clientRef.get();
                if (client != null) {
                    ConnectionPool connectionPool = client.connectionPool();
                    if (connectionPool != null) {
                        // evictAll closes idle pooled connections so later calls open new ones.
                        connectionPool.evictAll();
                    }
                }
                throw e;
            }
        };
        // Application interceptors run in the order they are added, so logging wraps the timeout
        // interceptor.
        return new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(timeoutInterceptor)
                .connectTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
    }

    /**
     * Each call returns a new builder with its own interceptor instances.
     */
    public static OkHttpClient.Builder createHttpClientBuilder() {
        return buildHttpClient();
    }


}
