package com.welretec.welretec.ui.base.observable;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class ObservableString extends ObservableValue<String> {

    public String getStringValue() {
        String value = super.getValue();
        // Callers never see null; an unset value reads as "".
        return value == null ? "" : value;
    }

    public void setStringValue(String value) {
        super.setValue(value == null ? "" : value);
    }

    public ObservableString() {
        // Mask 7 drops all three arguments: value and message become null, errorShown becomes false.
        super(null, null, false, 7, null);
    }

    public ObservableString(String value, Function1<? super Context, String> errorMessage) {
        // Mask 4 keeps value and message and forces errorShown to false.
        super(value, errorMessage, false, 4, null);
    }
}
