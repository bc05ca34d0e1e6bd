/*
 * Koin definition function supplying the JSON converter factory that both Retrofit providers add
 * for request and response bodies.
 */
package com.welretec.welretec.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

final class GsonConverterProvider extends Lambda<Converter.Factory>
        implements Function2<Scope, DefinitionParameters, Converter.Factory> {
    public static final GsonConverterProvider INSTANCE = new GsonConverterProvider();

    GsonConverterProvider() {
        super(2);
    }

    @Override
    public final Converter.Factory invoke(Scope $receiver, DefinitionParameters it) {
        // create() with no argument uses a default Gson instance, so no custom type adapters or
        // naming rules apply.
        return GsonConverterFactory.create();
    }

}
