/*
 * Validates user-entered strings. An email must be non-blank and match the platform email pattern,
 * a password needs at least eight characters, and a user name must be six to twenty characters
 * long.
 */
package com.welretec.welretec.ui.base.validation;

import androidx.core.util.PatternsCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ValidationKt {
    public static final boolean checkEmailValid(String str) {
        Intrinsics.checkNotNullParameter(str, "$this$checkEmailValid");
        return !StringsKt.isBlank(str) && PatternsCompat.EMAIL_ADDRESS.matcher(str).matches();
    }

    public static final boolean checkPasswordValid(String str) {
        Intrinsics.checkNotNullParameter(str, "$this$checkPasswordValid");
        return !(str.length() == 0) && str.length() >= 8;
    }

    public static final boolean checkUserName(String str) {
        Intrinsics.checkNotNullParameter(str, "$this$checkUserName");
        int length = str.length();
        // Both bounds are inclusive: lengths 6 and 20 pass, while 5 and 21 fail.
        if (6 > length || 20 < length) {
            return false;
        }
        return true;
    }
}
