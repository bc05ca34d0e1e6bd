/*
 * Koin definition function that builds an AnalyticsTracker from the Context resolved in the
 * calling scope; AppModuleDefinition registers it as a single, so it runs once per container.
 */
package com.welretec.welretec.di;

import android.content.Context;

import com.welretec.welretec.leak.analytics.AnalyticsTracker;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class AnalyticsTrackerProvider extends Lambda<AnalyticsTracker>
        implements Function2<Scope, DefinitionParameters, AnalyticsTracker> {
    public static final AnalyticsTrackerProvider INSTANCE = new AnalyticsTrackerProvider();

    AnalyticsTrackerProvider() {
        super(2);
    }

    @Override
    public final AnalyticsTracker invoke(Scope $receiver, DefinitionParameters it) {
        // Looks up Context with no qualifier and no parameters; resolution fails if no Context
        // definition is reachable.
        return new AnalyticsTracker((Context)$receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

}
