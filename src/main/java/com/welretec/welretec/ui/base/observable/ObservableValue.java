package com.welretec.welretec.ui.base.observable;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observable value with an optional error message and a flag that shows it in the UI.
 */
public class ObservableValue<T> extends BaseObservable implements Serializable {

    private final ObservableField<T> value;
    private Function1<? super Context, String> errorMessage;
    private boolean errorShown;

    public ObservableValue(T value, Function1<? super Context, String> errorMessage, boolean errorShown) {
        this.errorMessage = errorMessage;
        this.errorShown = errorShown;
        this.value = new ObservableField<>(value);
    }

    public ObservableValue(Object value, Function1 errorMessage, boolean errorShown,
                           int mask, DefaultConstructorMarker marker) {
        // Each mask bit replaces one argument with its default: bit 1 value null, bit 2 message
        // null, bit 4 errorShown false.
        this((T) ((mask & 1) != 0 ? null : value), (mask & 2) != 0 ? null :
                errorMessage, (mask & 4) != 0 ? false : errorShown);
    }

    public final Function1<Context, String> getErrorMessage() {
        return (Function1<Context, String>) errorMessage;
    }

    public T getValue() {
        return value.get();
    }

    public final boolean isErrorShown() {
        return errorShown;
    }

    public final void setErrorShown(boolean errorShown) {
        // Notifies only on an actual change, so repeated calls don't trigger rebinding.
        if (this.errorShown != errorShown) {
            this.errorShown = errorShown;
            notifyChange();
        }
    }

    public void setValue(T value) {
        // Setting a value different from the current one also hides the error; an equal value
        // leaves it as it was.
        if (!Intrinsics.areEqual(value, this.value.get())) {
            this.value.set(value);
            this.errorShown = false;
            notifyChange();
        }
    }
}
