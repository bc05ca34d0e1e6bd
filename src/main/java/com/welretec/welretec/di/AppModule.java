/*
 * Exposes a Koin module, built once when the class loads, from AppModuleDefinition's declarations.
 */
package com.welretec.welretec.di;

import org.koin.core.module.Module;

public final class AppModule {

    private static final Module module = org.koin.dsl.ModuleKt.module(false, false, AppModuleDefinition.INSTANCE);

    public static Module getModule() {
        return module;
    }
}
