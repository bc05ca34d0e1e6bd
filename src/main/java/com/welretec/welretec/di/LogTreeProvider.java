/*
 * Koin definition function returning a new LogTree for the Timber.Tree single, so logging through
 * that tree produces no output.
 */
package com.welretec.welretec.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import timber.log.Timber;

final class LogTreeProvider extends Lambda<Timber.Tree> implements Function2<Scope, DefinitionParameters, Timber.Tree> {
    public static final LogTreeProvider INSTANCE = new LogTreeProvider();

    LogTreeProvider() {
        super(2);
    }

    @Override
    public final Timber.Tree invoke(Scope $receiver, DefinitionParameters it) {
        return new LogTree();
    }

}
