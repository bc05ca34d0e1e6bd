/*
 * Function0 that resolves SignUpViewModel through Koin's lifecycle-owner extension. It serves as a
 * lazy initializer, so resolution happens on the first getValue, not when this object is built.
 */
package com.welretec.welretec.ui.auth.signup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelInitializer extends Lambda implements Function0
{
    final LifecycleOwner owner;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 parameters;


    public ViewModelInitializer( LifecycleOwner owner,
                                 org.koin.core.qualifier.Qualifier qualifier,
                                 Function0 parameters )
    {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }


    @Override
    public final ViewModel invoke()
    {
        // The owner, an optional qualifier and the uninvoked parameters function are passed
        // through as given; the result is returned as the ViewModel base type, and the fragment
        // casts it back.
        return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(SignUpViewModel.class), this.qualifier, this.parameters);
    }
}
