package com.welretec.welretec.di;

import org.koin.core.module.Module;

/**
 * Koin module for app-wide singletons.
 */
public final class AppModule {

    private static final Module module = k.b.d.a.b(false, false, AppModuleDefinition.INSTANCE, 3, null);

    public static Module getModule() {
        return module;
    }
}
