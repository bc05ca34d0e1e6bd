/*
 * Declares the controls of a paged list (start, stop, refresh, load more and the refreshing flag)
 * and the ViewCallbacks a list screen implements. Through those callbacks the screen shows the
 * progress, refresh and load-more indicators, the items, the empty state and the errors.
 * ViewCallbacksDefaults gives Java callers static forms of Kotlin default arguments. Its int
 * argument is a bit mask in which bit 2 replaces the second parameter with its default, and its
 * trailing object must be null.
 */
package com.welretec.welretec.ui.base.paging;

import java.util.List;

import kotlin.collections.CollectionsKt;

public  interface PagedViewController  {
    void setRefreshing(boolean refreshing);

    void stop();

    void start();

    void refresh();

    void loadMore();

    interface ViewCallbacks<T> {
        void setProgressVisible(boolean visible);

        void setRefreshVisible(boolean visible);

        void setLoadMoreVisible(boolean visible);

        void setEmptyVisible(boolean visible);

         void showItems(boolean show, List<? extends T> items);

        void showData(boolean show, List<? extends T> data);

        void showError(boolean show, Throwable error);

        void showEmptyError(boolean show, Throwable error);

        /**
         * Default methods for Kotlin
         */
        final class ViewCallbacksDefaults {
            /**
             * showItems with the list left out gets an empty list; obj must be null.
             */
            public static void showItems(
                    PagedViewController.ViewCallbacks viewCallbacks, boolean show, List items,
                    int i, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showItems");
                }
                // Example: showItems(cb, true, null, 2, null) calls cb.showItems(true, emptyList),
                // so a left-out list reaches the callback as an empty list rather than null.
                if ((i & 2) != 0) {
                    items = CollectionsKt.emptyList();
                }
                viewCallbacks.showItems(show, items);
            }

            public static void showEmptyError(
                    PagedViewController.ViewCallbacks viewCallbacks, boolean show, Throwable error,
                    int i, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showEmptyError");
                }
                // With bit 2 set the error becomes null, which LiveDataViewCallbacks treats as
                // clearing the empty error.
                if ((i & 2) != 0) {
                    error = null;
                }
                viewCallbacks.showEmptyError(show, error);
            }

            public static <T> void showDataImpl(PagedViewController.ViewCallbacks<? super T>
                                                          viewCallbacks, boolean show, List<? extends T> data) {
                // The show flag is passed to showItems unchanged.
                viewCallbacks.showItems(show, data);
            }
        }
    }

}
