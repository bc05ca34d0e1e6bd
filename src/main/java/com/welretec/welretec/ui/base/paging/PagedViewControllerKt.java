/*
 * Factory functions that build a PagedLoader from a page request function and the view callbacks
 * it reports to. The request function receives an Integer, a T and a coroutine Continuation for
 * the resulting list. The $default variants take a bit mask for Java callers. Bit 4 makes
 * refreshable false and bit 8 makes pageable false, whatever values were passed.
 */
package com.welretec.welretec.ui.base.paging;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

public final class PagedViewControllerKt {

    /**
     * Creates a [PagedLoader] that requests pages through [requestFactory]
     * and reports the loading state to [viewController].
     */
    public static final <T>
    PagedLoader<T> createPagedLoader (
            Function3<? super Integer ,? super T ,? super Continuation<? super List<? extends T>> ,? extends Object> requestFactory,
            PagedViewController.ViewCallbacks<? super T> viewController,
            boolean refreshable,
            boolean pageable)
    {
        return new PagedLoader(requestFactory, viewController, refreshable, pageable);
    }

    public static PagedLoader createPagedLoader$default(
            Function3 requestFactory,
            PagedViewController.ViewCallbacks viewController,
            boolean refreshable,
            boolean pageable,
            int i,
            Object obj)
    {
        // Example: i = 12 sets both bits, so the loader is neither refreshable nor pageable, while
        // i = 0 keeps both flags as passed. The trailing obj is ignored.
        return createPagedLoader(requestFactory, viewController,
                (i & 4) != 0 ? false : refreshable, (i & 8) != 0 ? false : pageable);
    }

    /**
     * Same as [createPagedLoader], typed as [PagedViewController].
     */
    public static final <T> PagedViewController createPagedController (
            Function3<? super Integer ,? super T ,? super Continuation<? super List<? extends T>> , ? extends Object> requestFactory,
            PagedViewController.ViewCallbacks<? super T> viewController,
            boolean refreshable,
            boolean pageable)
    {
        // The loader is returned unchanged, so this is the object createPagedLoader builds, seen
        // only through its controller methods.
        return createPagedLoader(requestFactory, viewController, refreshable, pageable);
    }

    public static PagedViewController createPagedController$default(
            Function3 requestFactory,
            PagedViewController.ViewCallbacks viewController,
            boolean refreshable,
            boolean pageable,
            int i,
            Object obj)
    {
        return createPagedController(requestFactory, viewController,
                (i & 4) != 0 ? false : refreshable,
                (i & 8) != 0 ? false : pageable);
    }
}
