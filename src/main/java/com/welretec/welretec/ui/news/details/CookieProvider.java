/*
 * Shared static state for the news details screen: getCookieManager always returns one
 * CookieManager, built by CookieManagerFactory the first time it is asked for. The HTTP data
 * source factory is a plain static field that is null until setHttpDataSourceFactory runs and is
 * replaced on each later call.
 */
package com.welretec.welretec.ui.news.details;

import java.net.CookieManager;

import com.google.android.exoplayer2.upstream.HttpDataSource;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the shared, lazily created cookie manager and the current HTTP data source factory.
 */
public final class CookieProvider {
    /**
     * Nothing is built until the first getValue; later calls return the same manager.
     */
    private static final Lazy cookieManager$delegate = LazyKt.lazy(CookieManagerFactory.INSTANCE);
    private static HttpDataSource.Factory httpDataSourceFactory;

    public static final CookieManager getCookieManager() {
        return lazyCookieManager();
    }

    public static final HttpDataSource.Factory getHttpDataSourceFactory() {
        return httpDataSourceFactory;
    }

    private static final CookieManager lazyCookieManager() {
        return (CookieManager) cookieManager$delegate.getValue();
    }

    public static final void setHttpDataSourceFactory(HttpDataSource.Factory factory) {
        httpDataSourceFactory = factory;
    }
}
