package com.welretec.welretec.ui.auth.signup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Lazy factory for SignUpViewModel scoped to the given owner; the parameters function runs only
 * when the view model is created.
 */
public final class ViewModelInitializer extends Lambda implements Function0
{
    final LifecycleOwner owner;
    final k.b.c.k.a qualifier;
    final Function0 parameters;


    public ViewModelInitializer( LifecycleOwner owner,
                                 k.b.c.k.a qualifier,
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
        return k.b.b.a.e.a.a.b(this.owner, Reflection.b(SignUpViewModel.class), this.qualifier, this.parameters);
    }
}
