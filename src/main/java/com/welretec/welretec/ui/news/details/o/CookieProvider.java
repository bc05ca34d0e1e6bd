package com.welretec.welretec.ui.news.details.o;

import java.net.CookieManager;

import kotlin.i_2;
import kotlin.k_2;

/**
 * Holds the shared, lazily created cookie manager and the current HTTP data source factory.
 */
public final class CookieProvider {
    /**
     * The cookie manager is built once, on first getValue, by the factory singleton and then
     * shared process-wide.
     */
    private static final i_2 cookieManager$delegate = k_2.b(CookieManagerFactory.INSTANCE);
    /**
     * Starts null until setHttpDataSourceFactory is called; readers must handle that.
     */
    private static f.d.a.c.w0.i0.b httpDataSourceFactory;

    public static final CookieManager getCookieManager() {
        return lazyCookieManager();
    }

    public static final f.d.a.c.w0.i0.b getHttpDataSourceFactory() {
        return httpDataSourceFactory;
    }

    private static final CookieManager lazyCookieManager() {
        return (CookieManager) cookieManager$delegate.getValue();
    }

    /**
     * Replaces the shared factory for every later caller; no synchronization is applied.
     */
    public static final void setHttpDataSourceFactory(f.d.a.c.w0.i0.b factory) {
        httpDataSourceFactory = factory;
    }
}
