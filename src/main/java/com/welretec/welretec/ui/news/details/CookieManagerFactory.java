/*
 * Builds the CookieManager that CookieProvider's lazy holder creates on first use; it accepts
 * cookies only from the server that served the original request.
 */
package com.welretec.welretec.ui.news.details;

import java.net.CookieManager;
import java.net.CookiePolicy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CookieManagerFactory extends Lambda<CookieManager> implements Function0<CookieManager> {
    public static final CookieManagerFactory INSTANCE = new CookieManagerFactory();

    CookieManagerFactory() {
        // Arity 0 marks this as a function that takes no arguments.
        super(0);
    }

    @Override
    public final CookieManager invoke() {
        CookieManager create = new CookieManager();
        create.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        return create;
    }
}
