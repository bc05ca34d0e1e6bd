/*
 * Module body run by Koin's module builder. invoke receives the Module and declares two lazy
 * singles: the Timber.Tree from LogTreeProvider and the AnalyticsTracker from
 * AnalyticsTrackerProvider.
 */
package com.welretec.welretec.di;

import com.welretec.welretec.leak.analytics.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

import timber.log.Timber;

final class AppModuleDefinition extends Lambda implements Function1 {
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    AppModuleDefinition() {
        super(1);
    }

    public final void declareDefinitions(Module koinModule) {
        final LogTreeProvider logTreeProvider = LogTreeProvider.INSTANCE;
        // No qualifier and no scope name, so the tree is found by its type alone.
        final BeanDefinition logTreeDefinition =
                new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(Timber.Tree.class));
        logTreeDefinition.setDefinition(logTreeProvider);
        // Single means one instance, made on first request and reused after that.
        logTreeDefinition.setKind(Kind.Single);
        // Options(false, false): not created at start, and a second definition for the same type
        // and qualifier may not override this one.
        koinModule.declareDefinition(logTreeDefinition, new Options(false, false));

        final AnalyticsTrackerProvider analyticsTrackerProvider = AnalyticsTrackerProvider.INSTANCE;
        final BeanDefinition analyticsTrackerDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class));
        analyticsTrackerDefinition.setDefinition(analyticsTrackerProvider);
        analyticsTrackerDefinition.setKind(Kind.Single);
        koinModule.declareDefinition(analyticsTrackerDefinition, new Options(false, false));


    }

    @Override
    public Object invoke(Object module) {
        this.declareDefinitions((Module) module);
        // Returns Unit because the builder expects a Kotlin function that returns nothing.
        return Unit.INSTANCE;
    }

}
