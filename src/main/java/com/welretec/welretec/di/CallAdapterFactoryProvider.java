/*
 * Koin definition function supplying the coroutine call adapter factory that both Retrofit
 * providers add, so service methods can return Deferred results.
 */
package com.welretec.welretec.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import retrofit2.CallAdapter;

final class CallAdapterFactoryProvider extends Lambda<CallAdapter.Factory>
        implements Function2<Scope, DefinitionParameters, CallAdapter.Factory> {
    public static final CallAdapterFactoryProvider INSTANCE = new CallAdapterFactoryProvider();

    CallAdapterFactoryProvider() {
        super(2);
    }

    @Override
    public final CallAdapter.Factory invoke(Scope $receiver, DefinitionParameters it) {
        // Makes a new factory on each call, but as a single this runs once.
        return com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory.create();
    }

}
