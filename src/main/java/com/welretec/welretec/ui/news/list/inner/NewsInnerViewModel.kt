/*
 * Runs one paged news list for a single source and optional trust level, and keeps it fresh.
 * PagedLoader asks executeLoadNextPage for items, and the callback object turns its results into
 * NewsDataState, progress and error values. Changes to the language or location settings clear the
 * list and restart loading. A background loop started in init fetches the first page about every
 * two minutes, or sooner when fetchPending is set. It waits while the screen is paused or hidden,
 * then merges only unseen items into the list and raises hasNewItems.
 */
package com.welretec.welretec.ui.news.list.inner

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.welretec.welretec.auth.token.RemoteDataSource
import com.welretec.welretec.leak.analytics.AnalyticsTracker
import com.welretec.welretec.leak.LiveDataExtensionsKt
import com.welretec.welretec.leak.distinctUntilChanged
import com.welretec.welretec.leak.livedata.SingleActionLiveData
import com.welretec.welretec.leak.TimeAgoKt
import com.welretec.welretec.model.data.lang.Language
import com.welretec.welretec.model.data.location.Location
import com.welretec.welretec.model.data.news.NewsSource
import com.welretec.welretec.model.data.news.TrustLevel
import com.welretec.welretec.model.repositories.local.AppSettings
import com.welretec.welretec.ui.base.BaseStateViewModel
import com.welretec.welretec.ui.base.Completed
import com.welretec.welretec.ui.base.ErrorState
import com.welretec.welretec.ui.base.FatalError
import com.welretec.welretec.ui.base.Idle
import com.welretec.welretec.ui.base.Loading
import com.welretec.welretec.ui.base.NoError
import com.welretec.welretec.ui.base.ProgressState
import com.welretec.welretec.ui.base.RecoverableError
import com.welretec.welretec.ui.base.Submitting
import com.welretec.welretec.ui.base.paging.LiveDataViewCallbacks
import com.welretec.welretec.ui.base.paging.PagedLoader
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

class NewsInnerViewModel(
    private val welretecRepository: RemoteDataSource,
    private val localDataRepository: AppSettings,
    private val source: NewsSource,
    private val newsTrustType: TrustLevel?,
    private val analytics: AnalyticsTracker
) : BaseStateViewModel<NewsDataState>(Loading.INSTANCE, NoError.INSTANCE, NewsDataState(null)) {

    /**
     * Set when the paginator shows its refresh indicator and cleared by consumeRefreshRequest, so
     * each refresh is reported once.
     */
    private val refreshRequested = AtomicBoolean(false)
    private val refreshSignal: MutableLiveData<Unit> = SingleActionLiveData<Unit>()
    /**
     * Read-only view of refreshSignal for observers.
     */
    val refreshSignalLive: LiveData<Unit> = refreshSignal

    //Paginator
    private val paginator = PagedLoader<UINewsItem>(
        { _, lastItem -> executeLoadNextPage(lastItem) },
        object : LiveDataViewCallbacks<UINewsItem, ProgressState, ErrorState>(mutableProgressState, mutableErrorState) {
            override fun showItems(show: Boolean, data: List<UINewsItem>) {
                if (show) {
                    // Assigns value directly, so this callback must run on the main thread, unlike
                    // setEmptyVisible and showEmptyError, which use postValue.
                    mutableDataState.value = NewsDataState(data)
                }
            }

            override fun showData(show: Boolean, data: List<UINewsItem>) {
                if (show) {
                    mutableDataState.value = NewsDataState(data)
                }
            }

            override fun setRefreshVisible(visible: Boolean) {
                super.setRefreshVisible(visible)
                if (visible) {
                    // A repeated visible call while the flag is already set changes nothing.
                    refreshRequested.compareAndSet(false, true)
                }
            }

            override fun setEmptyVisible(visible: Boolean) {
                if (visible) {
                    mutableDataState.postValue(NewsDataState(emptyList()))
                }
            }

            override fun showEmptyError(show: Boolean, error: Throwable?) {
                super.showEmptyError(show, error)
                if (show && error != null) {
                    // A failed empty load resets the data to null rather than an empty list.
                    mutableDataState.postValue(NewsDataState(null))
                }
            }

            override fun emptyErrorState(error: Throwable): FatalError {
                // The message is built later from a Context. An error on an empty list is fatal,
                // while errorState below makes it recoverable.
                return FatalError { context: Context ->
                    error.toMessage(context)
                }
            }

            override fun noErrorState(): NoError = NoError.INSTANCE

            override fun errorState(error: Throwable): RecoverableError {
                return RecoverableError { context: Context ->
                    error.toMessage(context)
                }
            }

            override fun loadingState(): Loading = Loading.INSTANCE

            override fun idleState(): Idle = Idle.INSTANCE

            override fun loadMoreState(): Completed = Completed.INSTANCE

            override fun refreshState(): Submitting = Submitting.INSTANCE
        }, false, false
    )

    private var language = Language.English
    /**
     * Starts from the stored location; the observer in init compares later values against it by
     * identity.
     */
    private var location = localDataRepository.location

    private val hasNewItemsState = LiveDataExtensionsKt.asMutableLiveData(false)
    val hasNewItems: LiveData<Boolean> = hasNewItemsState

    private val fetchPending = AtomicBoolean(false)
    private val isHidden = AtomicBoolean(false)
    private val isPaused = AtomicBoolean(false)

    init {
        // distinctUntilChanged drops repeats of the same language, so only a real change clears
        // the list and restarts paging.
        localDataRepository.languageState.distinctUntilChanged().observe(this, Observer { lang ->
            language = lang
            mutableDataState.postValue(NewsDataState(null))
            paginator.setRefreshing(true) //refresh on possible language change
        })


        localDataRepository.locationState.observe(this, Observer { loc ->
            if (location !== loc) {
                location = loc
                mutableDataState.postValue(NewsDataState(null))
                paginator.setRefreshing(true)
            }
        })

        // Starts the polling loop, which runs while its coroutine is active.
        fetchNewNews()
    }

    fun getSource(): NewsSource {
        return source
    }

    fun stopPaginator() {
        paginator.stop()
    }

    fun resetPaginator() {
        paginator.refresh()
        // Every manual or automatic reset logs a refresh event with the source name.
        analytics.logRefresh(source.name)
    }

    fun fetchNextPage() {
        paginator.loadMore()
    }

    fun setIsPaused(isOnPause: Boolean) {
        isPaused.set(isOnPause)
    }

    /**
     * The parameter means hidden here: true marks the list hidden, and false marks it visible
     * again.
     */
    fun onVisibilityChanged(isOnPause: Boolean){
        isHidden.set(isOnPause)
        if (!isOnPause){
            // With cached items, request a fetch of new news; otherwise reload the list
            val currentItems = mutableDataState.value?.newsItems

            // A null or empty list is reloaded at once. Cached items instead set fetchPending,
            // which ends the polling loop's two-minute wait early.
            if (currentItems.isNullOrEmpty()){
                resetPaginator()
            } else {
                fetchPending.set(true)
            }
        }
    }

    private fun fetchNewNews() {
        launch {
            while (isActive) {
                // wait 2 minutes before refreshing news
                var remainingTime = 2 * 60 * 1000L
                // This waits up to 120 one-second ticks (120000 ms / 1000). If fetchPending is set
                // on, for example, tick 30, the wait ends right away.
                while (remainingTime > 0 && !fetchPending.get()) {
                    delay(1000).also { remainingTime -= 1000L }
                    if (!isActive) return@launch
                }
                // wait to check is paused
                while (isPaused.get() || isHidden.get()) {
                    delay(1000)
                    if (!isActive) return@launch
                }

                if (!isActive) return@launch

                //Fetching new news and check if they differ from what is in the cache
                try {
                    // Passing null always requests the first page, on the IO dispatcher.
                    val newNews =
                        withContext(Dispatchers.IO) { executeLoadNextPage(null) }

                    // Keep only the news that are not shown yet
                    val currentItems = mutableDataState.value?.newsItems ?: emptyList()

                    val filteredItems = newNews.toMutableList().apply {
                        // Keeps only fetched items whose uid is not already shown.
                        removeAll { newsItem -> currentItems.any { item -> newsItem.newsItem.uid == item.newsItem.uid }
                        }
                    }

                    // If new items are detected, update the list and the new-items flag.
                    if (filteredItems.isNotEmpty()) {
                        // Above 500 items the list is fully reloaded instead of merged. For
                        // example, 480 shown plus 25 new gives 505, which resets the list and
                        // clears the flag.
                        if (currentItems.size + filteredItems.size > 500) {
                            resetPaginator()
                            hasNewItemsState.postValue(false)
                        } else {
                            // Fresh items come first. distinctBy keeps the first item for each
                            // uid, so on duplicates the fetched copy wins over the cached one.
                            val all = newNews + currentItems
                            val filteredAll = all.distinctBy { it.newsEntry.uid }
                            paginator.submitData(filteredAll)
                            updateRelativeTimes()
                            // True here marks that new items were inserted; clearHasNewItems sets
                            // it back to false.
                            hasNewItemsState.postValue(true)

                            // More than 30 inserted items sets the scroll duration to the layout
                            // manager's base speed.
                            if (filteredItems.size > 30) {
                                CustomLinearLayoutManager.setScrollDuration(
                                    CustomLinearLayoutManager.getBaseSpeed())
                            }
                        }
                    }

                    // Reached only after a fetch succeeds. A thrown error is printed, fetchPending
                    // keeps its value, and the loop goes on to its next cycle.
                    fetchPending.set(false)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }


    private fun updateRelativeTimes() {
        // One reference time is used for the whole pass, so every header in the list is measured
        // from the same instant.
        val referenceTime = DateTime.now()
        // Does nothing if there is no data state yet. A null item list stays null.
        val currentState = mutableDataState.value ?: return
        val updatedItems = currentState.newsItems?.map { uiItem ->
            uiItem.copy(uiItem.newsItem, uiItem.imageUrl, uiItem.trustedImageResId, uiItem.trustedLollieRawId, uiItem.trustedTextId, uiItem.trustedPercentage,
                { context: Context ->
                    TimeAgoKt.toHeaderAgo(uiItem.newsEntry.toDateTime(),
                        context, referenceTime, true)
                }, uiItem.newsSource, uiItem.title, uiItem.isVideoItem, uiItem.percentageColor
            )
        }
        mutableDataState.postValue(NewsDataState(updatedItems))
    }


    fun consumeRefreshRequest(): Boolean {
        // Returns true once per raised refresh and clears it atomically in the same step.
        return refreshRequested.getAndSet(false)
    }

    fun clearHasNewItems() {
        // postValue makes this safe to call from any thread; the loop sets the flag true again
        // when it next inserts items.
        hasNewItemsState.postValue(false)
    }

    suspend fun executeLoadNextPage(lastUINewsItem: UINewsItem?): List<UINewsItem> {
        // Only a request without a last item reaches the repository. Any follow-up page request
        // returns an empty list, so the list has a single page.
        if (lastUINewsItem != null) return emptyList()
        val articles = welretecRepository.fetchArticles(
            source,
            newsTrustType,
            language,
            location,
            null,
        )
        // All items mapped in one call share the same current time for their relative times.
        val currentTime = DateTime.now()
        return articles.map {
            it.toUIItem(
                currentTime
            )
        }
    }


}
