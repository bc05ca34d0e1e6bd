/*
 * Runs news search: typed text is trimmed, debounced, de-duplicated and handed to SearchPaginator.
 * SearchPaginator restarts a PagedLoader that fetches pages from RemoteDataSource for the current
 * language and location, then writes the base class's data, progress and error LiveData.
 * Separately, the raw query is zipped with the stored search history into a SearchState for the
 * history list: every entry when the query is empty, otherwise a case-insensitive match. Language
 * or location changes clear the results and resubmit the current query. searchString and page
 * count submits per term, so analytics gets the term on its first submit and a count when the term
 * changes, is cleared or the model is cleared.
 */
package com.welretec.welretec.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.welretec.welretec.auth.token.RemoteDataSource
import com.welretec.welretec.leak.LiveDataExtensionsKt
import com.welretec.welretec.leak.debounce
import com.welretec.welretec.leak.distinctUntilChanged
import com.welretec.welretec.leak.map
import com.welretec.welretec.leak.mapNotNull
import com.welretec.welretec.leak.zipPair
import com.welretec.welretec.leak.analytics.AnalyticsTracker
import com.welretec.welretec.model.data.lang.Language
import com.welretec.welretec.model.data.location.Location
import com.welretec.welretec.model.repositories.local.AppSettings
import com.welretec.welretec.model.repositories.local.SavedNewsStore
import com.welretec.welretec.ui.base.BaseStateViewModel
import com.welretec.welretec.ui.base.ErrorState
import com.welretec.welretec.ui.base.Completed
import com.welretec.welretec.ui.base.FatalError
import com.welretec.welretec.ui.base.Idle
import com.welretec.welretec.ui.base.Loading
import com.welretec.welretec.ui.base.NoError
import com.welretec.welretec.ui.base.ProgressState
import com.welretec.welretec.ui.base.RecoverableError
import com.welretec.welretec.ui.base.Submitting
import com.welretec.welretec.ui.base.paging.LiveDataViewCallbacks
import com.welretec.welretec.ui.base.paging.PagedLoader
import com.welretec.welretec.ui.news.list.inner.UINewsItem
import com.welretec.welretec.ui.news.list.inner.toUIItem

import java.util.concurrent.TimeUnit
import org.joda.time.DateTime

class SearchNewsViewModel(
        private val welretecRepository: RemoteDataSource,
        private val localDBRepository: SavedNewsStore,
        localDataRepository: AppSettings,
        private val analytics: AnalyticsTracker
) :
        BaseStateViewModel<SearchNewsDataState>(
                Loading.INSTANCE,
                NoError.INSTANCE,
                SearchNewsDataState(null)
        ) {

    /**
     * Owns the query the loader reads; the loader lambda reads it at call time, so every page
     * request uses whatever query was last set.
     */
    private inner class SearchPaginator {

        var query = ""
            private set

        private val paginator = PagedLoader<UINewsItem>(
                { page, _ -> executeLoadNextPage(page, query) },
                object : LiveDataViewCallbacks<UINewsItem, ProgressState, ErrorState>(mutableProgressState, mutableErrorState) {
                    // Data is replaced only when set is true; calls with set false leave the
                    // previous list in place.
                    override fun showItems(set: Boolean, data: List<UINewsItem>) {
                        if (set) {
                            mutableDataState.value = SearchNewsDataState(data)
                        }
                    }

                    // An empty list means a search that found nothing, which keeps it distinct
                    // from null, meaning no search or a failed one.
                    override fun setEmptyVisible(set: Boolean) {
                        if (set) {
                            mutableDataState.value = SearchNewsDataState(emptyList())
                        }
                    }

                    // The base handling of progress and error runs first; then a real failure
                    // clears the data to null.
                    override fun showEmptyError(set: Boolean, e: Throwable?) {
                        super.showEmptyError(set, e)
                        if (set && e != null) {
                            mutableDataState.value = SearchNewsDataState(null)
                        }
                    }

                    // A failure with nothing loaded yet becomes FatalError, while later failures
                    // become RecoverableError.
                    override fun emptyErrorState(e: Throwable) = FatalError { e.toMessage(it) }

                    override fun noErrorState() = NoError.INSTANCE

                    override fun errorState(e: Throwable) = RecoverableError { e.toMessage(it) }

                    override fun loadingState() = Loading.INSTANCE

                    override fun idleState() = Idle.INSTANCE

                    override fun refreshState() = Submitting.INSTANCE

                    override fun loadMoreState() = Completed.INSTANCE
                }, false, false
        )

        fun loadNextPage() {
            paginator.loadMore()
        }

        fun refresh() {
            paginator.refresh()
        }

        fun updateQuery(
                newSearchString: String
        ) {
            // The query is set before start() so that the first load fetches the new term. A blank
            // term stops loading and resets data, progress and error to null, Idle and NoError.
            query = newSearchString
            if (newSearchString.isBlank()) {
                paginator.stop()
                mutableDataState.value = SearchNewsDataState(null)
                mutableProgressState.value = Idle.INSTANCE
                mutableErrorState.value = NoError.INSTANCE
            } else {
                paginator.start()
                paginator.setRefreshing(false)
                // For example, with searchString "cats" and page 2, a new term "dogs" logs 2
                // views, then sets searchString to "dogs" and page to 0.
                if (searchString != "" && searchString != newSearchString && page > 0) {
                            analytics.logNewsViewPerSearch(page)
                            searchString = newSearchString
                            page = 0
                        }
            }
        }
}

    private val searchPaginator = SearchPaginator()

    /**
     * Raw, untrimmed text that starts empty; it feeds both the debounced search and the history
     * filter.
     */
    private val searchQuery = LiveDataExtensionsKt.asMutableLiveData("")

    private object TrimQueryFunction : (String?) -> String? {
        override fun invoke(query: String?): String? {
            return query?.trim()
        }
    }

    /**
     * The text is trimmed before the 500 ms debounce, so typing trailing spaces does not trigger a
     * new search.
     */
    private val debouncedSearchQuery =
        searchQuery.map(TrimQueryFunction).debounce(500, TimeUnit.MILLISECONDS).distinctUntilChanged()

    private val searchHistory = localDBRepository.searchHistory

    /**
     * A null pair or null halves become an empty string or empty list, and the query is trimmed,
     * so "  " counts as no query.
     */
    private object QueryHistoryPairMapper : (Pair<String, List<String>>?) -> Pair<String, List<String>> {
        override fun invoke(p1: Pair<String, List<String>>?): Pair<String, List<String>> {
            val query = p1?.first?.trim().orEmpty()
            val list = p1?.second.orEmpty()
            return query to list
        }
    }

    private object SearchResultMapper : (Pair<String, List<String>>?) -> SearchState {
        override fun invoke(pair: Pair<String, List<String>>?): SearchState {
            pair!!
            // For example, query "ca" with history ["Cats", "dogs", "Scala"] gives PartialResults
            // ["Cats", "Scala"].
            return if (pair.first.isEmpty()) SearchState.AllResults(pair.second)
            else SearchState.PartialResults(pair.second.filter { it.contains(pair.first, true) })
        }
    }

    /**
     * distinctUntilChanged runs before the final mapping, so an equal query and history pair does
     * not rebuild the SearchState.
     */
    private val searchResults = searchQuery
            .zipPair(searchHistory)
            .mapNotNull(QueryHistoryPairMapper)
            .distinctUntilChanged()
            .map(SearchResultMapper)

    private var language: Language = Language.English

    private var location: Location = localDataRepository.location

    /**
     * page counts submits of the current searchString; it drives when the term and the view count
     * are logged.
     */
    var searchString: String = ""
    var page: Int = 0

    init {
        // Each distinct language clears results and reruns the current query under the new
        // language.
        localDataRepository.languageState.distinctUntilChanged().observe(this, Observer {
            language = it
            mutableDataState.value = SearchNewsDataState(null)
            submitTrimmedQuery(searchQuery.value)
        })

        localDataRepository.locationState.observe(this, Observer {
            // The location starts from settings, so an emission equal to it causes no reload.
            if (location != it) {
                location = it
                mutableDataState.value = SearchNewsDataState(null)
                submitTrimmedQuery(searchQuery.value)
            }
        })

        debouncedSearchQuery.observe(this, Observer(::submitTrimmedQuery))
        // The initial empty query puts the paginator in its stopped, Idle state.
        submitTrimmedQuery(searchQuery.value)

        if (localDataRepository.isFirstRun) {
            analytics.logFirstFeature("search_news")
            localDataRepository.setFirstRun(false)
        }
    }

    private fun submitTrimmedQuery(q: String?) {
        val query = q.orEmpty().trim()
        searchPaginator.updateQuery(query)
    }

    private suspend fun executeLoadNextPage(page: Int, searchString: String): List<UINewsItem> {
        // A blank term returns an empty page without calling the server.
        return if (searchString.isBlank()) emptyList()
        else {
            val news = welretecRepository.searchNews(language, location, searchString, page)
            // one timestamp shared by the whole page
            val currentTime = DateTime.now()
            news.map {
                it.toUIItem(currentTime)
            }
        }
    }


    fun searchQuery(): MutableLiveData<String> = searchQuery

    fun searchResults(): LiveData<SearchState> = searchResults

    fun loadNextPage() {
        searchPaginator.loadNextPage()
    }

    fun refresh() {
        searchPaginator.refresh()
    }

    /**
     * This skips the debounce by pushing the term straight to the paginator. page ends at 0, so
     * the submit's increment does not count.
     */
    fun onHistoryItemSelected(historySearchItem: String) {
        searchQuery.value = historySearchItem
        submitSearch(historySearchItem)
        submitTrimmedQuery(historySearchItem)
        page = 0
    }

    fun clearSearch() {
        searchQuery.value = ""
        submitTrimmedQuery("")
        // Logs the view count only if a term was submitted at least once, then resets both
        // counters.
        if (searchString != "" && page >= 1) analytics.logNewsViewPerSearch(page)
        page = 0
        searchString = ""
    }

    /**
     * The term is saved before counting. Submitting "cats" twice logs the term once and leaves
     * page at 2.
     */
    fun submitSearch(searchString: String = searchPaginator.query) {
        // The term goes to the top of the search history, where it appears only once.
        if (searchString.isNotBlank()) localDBRepository.saveSearch(searchString)
        this.searchString = searchString
        if (searchString != "" && page < 1) {
            analytics.logSearchTerm(this.searchString)
        }
        page++
    }

    fun clearHistory() {
        localDBRepository.clearSearchHistory()
    }

    override fun onCleared() {
        // Sends the final view count for the active term before the base cleanup.
        if (searchString != "" && page > 0) analytics.logNewsViewPerSearch(page)
        super.onCleared()
    }
}
