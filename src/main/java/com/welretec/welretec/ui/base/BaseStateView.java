/*
 * Callbacks a screen implements so BaseStateHandler can drive its loading indicator and error
 * display; showFatalError also receives a retry action.
 */
package com.welretec.welretec.ui.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface BaseStateView
{
    void showLoading();

    void hideLoading();

    void showError( String message );

    void hideError();

    void showFatalError( String message,
                         Function0<Unit> retryAction );
}
