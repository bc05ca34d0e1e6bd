package com.welretec.welretec.ui.news.details.o;

import java.net.CookieManager;
import java.net.CookiePolicy;

import kotlin.h0.d.l_2;

final class CookieManagerFactory extends l_2<CookieManager> implements kotlin.h0.c.a<CookieManager> {
    public static final CookieManagerFactory INSTANCE = new CookieManagerFactory();

    CookieManagerFactory() {
        // Arity 0: the factory takes no arguments.
        super(0);
    }

    @Override
    public final CookieManager c() {
        CookieManager create = new CookieManager();
        // Only cookies set by the host that served the response are stored.
        create.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        return create;
    }
}
