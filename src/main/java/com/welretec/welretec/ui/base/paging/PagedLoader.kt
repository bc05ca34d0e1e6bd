/*
 * Drives a paged list through a state machine in which every public call and every load result
 * goes to currentState. Each handler updates the views through viewController, may replace
 * currentState and may start a load. loadPage runs requestFactory on Dispatchers.Default and hands
 * its result or exception back on the main dispatcher to whichever state is current then. All
 * states share items, pageNumber and loadJob.
 */
package com.welretec.welretec.ui.base.paging

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * requestFactory gets the page number and, for later pages, the last item held (null for page 1).
 * An empty page is read as the end of the data.
 */
class PagedLoader<T>(
    private val requestFactory: suspend (page: Int, last: T?) -> List<T>,
    private val viewController: PagedViewController.ViewCallbacks<T>,
    waitForStart: Boolean,
    private val distinct: Boolean
) : PagedViewController, CoroutineScope {

    /**
     * Stays 0 until a first page arrives, becomes 1, then goes up by one per appended page. A
     * failed load-more leaves it unchanged, so the retry asks for the same page.
     */
    private var pageNumber = 0
    /**
     * Only one load runs at a time because loadPage cancels this job before launching another.
     */
    private var loadJob: Job? = null
    private val supervisorJob = Job()
    /**
     * Loads start on the main dispatcher, so every state handler reached from a load, and its
     * viewController calls, run there.
     */
    override val coroutineContext: CoroutineContext = supervisorJob + Dispatchers.Main
    private val firstPage = 1
    /**
     * With waitForStart set, nothing loads until start() moves InitialState to RefreshingState;
     * otherwise the first refresh() starts the first page.
     */
    private var currentState: PaginatorState = if (waitForStart) InitialState() else RefreshingState()
    /**
     * Each path into LoadingMoreState leaves this non-empty, which loadMore relies on when it
     * calls items.last().
     */
    private var items = arrayListOf<T>()

    /**
     * true hides the content and reloads page 1 under the progress indicator. false reloads page 1
     * under the refresh indicator. InitialState ignores both.
     */
    override fun setRefreshing(refreshing: Boolean) {
        currentState.onLoadingChanged(refreshing)
    }

    override fun refresh() {
        currentState.onRefresh()
    }

    override fun stop() {
        currentState.onCancel()
    }

    override fun start() {
        currentState.onStart()
    }

    override fun loadMore() {
        currentState.onLoadMore()
    }

    /**
     * Every state first resets the views, but only EmptyState, LoadingMoreState and IdleState take
     * in non-empty data.
     */
    fun submitData(newData: List<T>) {
        currentState.onRefreshed(newData)
    }

    private fun replaceItems(currentItems: MutableList<T>, newItems: List<T>) {
        currentItems.clear()
        currentItems.addAll(newItems)
    }

    /**
     * Hides every view element so the handler that follows shows only what fits its new state.
     */
    private fun resetViews() {
        viewController.setLoadMoreVisible(false)
        viewController.showItems(false)
        viewController.setEmptyVisible(false)
        viewController.showEmptyError(false)
        viewController.showError(false, null)
        viewController.setRefreshVisible(false)
        viewController.setProgressVisible(false)
        viewController.showData(false, listOf())
    }

    private fun loadPage(page: Int, lastItem: T?) {
        // Cancelling first keeps a result from an older request out of a newer state.
        loadJob?.cancel()
        loadJob = launch {
            try {
                // If loadJob is cancelled while this waits, withContext throws
                // CancellationException.
                val newData = withContext(Dispatchers.Default) { requestFactory(page, lastItem) }
                // isActive belongs to this launched coroutine, so a cancelled load delivers no
                // result.
                if (isActive) {
                    currentState.onLoaded(newData)
                }
            } catch (e: Throwable) {
                // The catch also receives CancellationException, and this check keeps it from
                // reaching onError.
                if (isActive) {
                    currentState.onError(e)
                }
            }
        }
    }

    private open inner class PaginatorState {

        open fun onStart() {}

        open fun onLoadingChanged(loading: Boolean) {
            if (loading) {
                viewController.showItems(false)
                viewController.setEmptyVisible(false)
                viewController.showEmptyError(false)
                viewController.showError(false, null)
                viewController.showData(false, listOf())
                // Passing through RefreshingState.onRefresh starts page 1 with the progress
                // indicator.
                currentState = RefreshingState()
                currentState.onRefresh()
            } else {
                // Uses the refresh indicator instead of the progress indicator.
                currentState = LoadingFirstPageState()
                viewController.setRefreshVisible(true)
                loadPage(firstPage, null)
            }
        }

        open fun onRefresh() {}

        /**
         * Inherited by every state and leads to InitialState. A load that is running can no longer
         * deliver, because its job is cancelled.
         */
        open fun onCancel() {
            currentState = InitialState()
            loadJob?.cancel()
            loadJob = null
        }

        open fun onLoaded(data: List<T>) {
            resetViews()
        }

        open fun onError(error: Throwable) {
            resetViews()
            Timber.d(error, "paginator error on state: $currentState")
        }

        open fun onRefreshed(data: List<T>) {
            resetViews()
        }

        open fun onLoadMore() {}
    }

    /**
     * Loads start only after start() and a later refresh().
     */
    private inner class InitialState : PaginatorState() {
        override fun onLoadingChanged(loading: Boolean) {}

        override fun onStart() {
            super.onStart()
            currentState = RefreshingState()
        }
    }

    private inner class RefreshingState : PaginatorState() {
        override fun onRefresh() {
            super.onRefresh()
            currentState = LoadingFirstPageState()
            viewController.setProgressVisible(true)
            loadPage(firstPage, null)
        }
    }

    /**
     * Waits for page 1 while no items are shown.
     */
    private inner class LoadingFirstPageState : PaginatorState() {
        override fun onLoaded(data: List<T>) {
            super.onLoaded(data)
            // A non-empty page replaces items and allows load-more. An empty page shows the empty
            // view.
            if (data.isNotEmpty()) {
                currentState = LoadingMoreState()
                items.clear()
                items.addAll(data)
                pageNumber = firstPage
                viewController.showItems(true, items.toList())
            } else {
                currentState = EmptyState()
                viewController.setEmptyVisible(true)
                viewController.showData(true, listOf())
            }
        }

        /**
         * Gives up and leaves it to refresh() to retry page 1.
         */
        override fun onError(error: Throwable) {
            super.onError(error)
            currentState = RetryState()
            viewController.setProgressVisible(false)
            viewController.showEmptyError(true, error)
        }
    }

    /**
     * Reached when page 1 came back empty.
     */
    private inner class EmptyState : PaginatorState() {

        override fun onRefresh() {
            super.onRefresh()
            currentState = LoadingFirstPageState()
            viewController.setEmptyVisible(false)
            viewController.setProgressVisible(true)
            loadPage(firstPage, null)
        }

        override fun onRefreshed(data: List<T>) {
            super.onRefreshed(data)
            if (data.isNotEmpty()) {
                currentState = LoadingMoreState()
                items.clear()
                items.addAll(data)
                pageNumber = firstPage
                viewController.setEmptyVisible(false)
                viewController.showItems(true, items.toList())
            }
        }
    }

    private inner class RetryState : PaginatorState() {
        override fun onRefresh() {
            super.onRefresh()
            currentState = LoadingFirstPageState()
            viewController.showEmptyError(false)
            viewController.setProgressVisible(true)
            loadPage(firstPage, null)
        }
    }

    /**
     * Items are shown and the next page can be requested. Failed load-mores and failed background
     * refreshes also return here.
     */
    private inner class LoadingMoreState : PaginatorState() {

        /**
         * Keeps the current items on screen while page 1 reloads under the refresh indicator.
         * ErrorLoadMoreState handles the answer.
         */
        override fun onRefresh() {
            super.onRefresh()
            currentState = ErrorLoadMoreState()
            viewController.setRefreshVisible(true)
            loadPage(firstPage, null)
        }

        /**
         * Example: after page 1 (pageNumber 1), this requests page 2 along with the last item of
         * page 1.
         */
        override fun onLoadMore() {
            super.onLoadMore()
            currentState = LoadedMoreState()
            viewController.showError(false, null)
            viewController.setLoadMoreVisible(true)
            loadPage(pageNumber + 1, items.last())
        }

        override fun onRefreshed(data: List<T>) {
            super.onRefreshed(data)
            if (data.isNotEmpty()) {
                replaceItems(items, data)
                viewController.showItems(true, items.toList())
            }
        }
    }

    /**
     * Waits for page 1 during a refresh that started while items were shown.
     */
    private inner class ErrorLoadMoreState : PaginatorState() {

        /**
         * The old items and pageNumber survive, so paging continues where it stopped.
         */
        override fun onError(error: Throwable) {
            super.onError(error)
            currentState = LoadingMoreState()
            viewController.setRefreshVisible(false)
            viewController.showError(true, error)
        }

        /**
         * A non-empty page 1 replaces all items and restarts paging from page 1. An empty one
         * clears items.
         */
        override fun onLoaded(data: List<T>) {
            super.onLoaded(data)
            if (data.isNotEmpty()) {
                currentState = LoadingMoreState()
                items.clear()
                items.addAll(data)
                pageNumber = firstPage
                viewController.setRefreshVisible(false)
                viewController.showItems(true, items.toList())
            } else {
                currentState = EmptyState()
                items.clear()
                viewController.showItems(false)
                viewController.setRefreshVisible(false)
                viewController.setEmptyVisible(true)
                viewController.showData(true, listOf())
            }
        }

    }

    /**
     * Waits for the next page while the load-more indicator shows.
     */
    private inner class LoadedMoreState : PaginatorState() {

        /**
         * Example with distinct set: for items [a, b], the page [b, a] ends paging, but the page
         * [b, c] is appended whole, giving [a, b, b, c], and pageNumber goes from 1 to 2.
         */
        override fun onLoaded(data: List<T>) {
            super.onLoaded(data)
            // With distinct set, a page holding only already known items ends the paging
            if (data.isNotEmpty() && !(distinct && items.containsAll(data))) {
                currentState = LoadingMoreState()
                items.addAll(data)
                pageNumber++
                viewController.setLoadMoreVisible(false)
                viewController.showItems(true, items.toList())
            } else {
                currentState = IdleState()
                viewController.setLoadMoreVisible(false)
                viewController.showData(true, items.toList())
            }
        }

        /**
         * pageNumber is not raised, so the next loadMore asks for the same page.
         */
        override fun onError(error: Throwable) {
            super.onError(error)
            currentState = LoadingMoreState()
            viewController.setLoadMoreVisible(false)
            viewController.showError(true, error)
        }

        override fun onRefresh() {
            super.onRefresh()
            currentState = ErrorLoadMoreState()
            viewController.setLoadMoreVisible(false)
            viewController.setRefreshVisible(true)
            loadPage(firstPage, null)
        }

        override fun onRefreshed(data: List<T>) {
            super.onRefreshed(data)
            if (data.isNotEmpty()) {
                replaceItems(items, data)
                viewController.showItems(true, items.toList())
            }
        }
    }

    /**
     * Reached once no further page is expected. loadMore does nothing here, and refresh reloads
     * page 1 while the items stay shown.
     */
    private inner class IdleState : PaginatorState() {

        override fun onRefreshed(data: List<T>) {
            super.onRefreshed(data)
            if (data.isNotEmpty()) {
                replaceItems(items, data)
                viewController.showData(true, items.toList())
            }
        }

        override fun onRefresh() {
            super.onRefresh()
            currentState = ErrorLoadMoreState()
            viewController.setRefreshVisible(true)
            loadPage(firstPage, null)
        }
    }
}
