/*
 * Keeps the user's saved news items and search history in two ClassDBRepository caches and exposes
 * them as LiveData lists. Every change reads the cache's current value, builds a new list and
 * saves the whole wrapper back. Reads turn the stored wrappers into plain lists through the
 * private function objects, which return empty lists for null. New entries go in at index 0, so
 * the newest entry comes first.
 */
package com.welretec.welretec.model.repositories.local

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.welretec.welretec.leak.map
import com.welretec.welretec.model.data.news.BaseNewsItem
import com.welretec.welretec.model.data.news.NewsItem
import java.util.Locale

class PreferencesStorageImpl(appContext: Context) :
    PreferencesBase(appContext.getSharedPreferences(LOCAL_DATA_PREF_FILE_KEY, Context.MODE_PRIVATE)),
    SavedNewsStore {

    private val savedItemsCache =
        ClassDBRepository(appContext, SavedNewsItems::class, SAVED_NEWS_ITEM_CACHED)
    private val searchHistoryCache = ClassDBRepository(
        appContext,
        SavedSearchHistoryItems::class,
        SAVED_NEWS_SEARCH_HISTORY_ITEM_CACHED
    )

    /**
     * This wipes the search history as well as the saved news.
     */
    override fun clearSavedNews() {
        savedItemsCache.clear()
        searchHistoryCache.clear()
    }

    // Removes the item from the saved news if it is there
    override fun deleteSavedNews(newsItem: NewsItem) {
        // This works on a copy of the cached snapshot. If the cache holds no value yet, the list
        // is empty and nothing is written.
        var cached = savedItemsCache.getData().value?.items.orEmpty()
            .toMutableList()

        var noInCached = true
        for (i in cached) {
            if (i.uid == newsItem.uid) {
                noInCached = false
                break
            }
        }
        // The cache is written only when the uid was found, so deleting an unsaved item does not
        // save anything.
        if (!noInCached) {
            cached = cached.filter { it.uid != newsItem.uid }.toMutableList()
            savedItemsCache.saveData(SavedNewsItems(cached))
        }
    }

    override fun isSaved(newsItem: BaseNewsItem): Boolean {
        // This reads the snapshot seeded in getSavedNews. A cache with no value maps to an empty
        // list, which gives false.
        val news = getSavedNews().value
        var isSaved = true
        if (news != null) {
            isSaved = false
            for (i in news) {
                if (i.uid == newsItem.uid) {
                    isSaved = true
                    break
                }
            }
        }
        return isSaved
    }

    /**
     * Each call builds a new MediatorLiveData seeded with the mapped current snapshot, so its
     * value can be read at once. It then follows later cache changes through the mapped source.
     */
    override fun getSavedNews(): LiveData<List<NewsItem>> = MediatorLiveData<List<NewsItem>>().apply {
        value = ToNewsItemsMapper.invoke(savedItemsCache.getData().value)

        addSource(savedItemsCache.getData().map(ToNewsItemsFunction)) { items ->
            value = items
        }
    }


    override fun clearSearchHistory() {
        searchHistoryCache.clear()
    }

    override fun getSearchHistory(): LiveData<List<String>> =
        searchHistoryCache.getData().map (ToSearchListFunction)

    override fun observeIsSaved(newsItem: BaseNewsItem): LiveData<Boolean> {
        // This is true while any saved item has the same uid, and it updates whenever the saved
        // news change.
        return getSavedNews().map { userData -> userData.orEmpty().any { it.uid == newsItem.uid } }
    }

    // Adds the search to the top of the search history
    override fun saveSearch(newSearch: String) {
        // Entries are trimmed and lowercased with the English locale, so " Kotlin " and "kotlin"
        // count as one entry.
        val search= newSearch.trim()
            .lowercase(Locale.ENGLISH)
        val cached = searchHistoryCache.getData().value?.items.orEmpty()
            .toMutableList()
        // Move the search to the top unless it already is there
        val cachedSearch = cached.indexOf(search)
        // With history [a, b], searching "b" finds index 1 and gives [b, a]. Searching "a" finds
        // index 0 and skips the write. A new "c" gives -1, the remove does nothing, and the result
        // is [c, a, b].
        if(cachedSearch != FIRST_INDEX) {
            cached.remove(search)
            cached.add(FIRST_INDEX, search)
            searchHistoryCache.saveData(SavedSearchHistoryItems(cached))
        }
    }

    // Adds the item to the top of the saved news if it is not there yet
    override fun saveNews(newsItem: NewsItem) {
        val cached = savedItemsCache.getData().value?.items.orEmpty()
            .toMutableList()
        // Items are matched by uid rather than by equality, so a duplicate uid is ignored.
        val index = cached.map { it.uid }.indexOf(newsItem.uid)
        if (index == NO_NOT_FOUND_INDEX) {
            cached.add(FIRST_INDEX, NewsItemMapper.toSavedNewsItem(newsItem))
            savedItemsCache.saveData(SavedNewsItems(cached))
        }
    }

    private object ToNewsItemsMapper : (SavedNewsItems?) -> List<NewsItem>{
        override fun invoke(cachedNews: SavedNewsItems?): List<NewsItem> {
            return cachedNews?.items?.map {
                 NewsItemMapper.toNewsItem(it) } ?: emptyList()
        }
    }

    /**
     * This only delegates to ToNewsItemsMapper, so both map a null wrapper to an empty list.
     */
    private object ToNewsItemsFunction : (SavedNewsItems?) -> List<NewsItem> {
        override fun invoke(cachedNews: SavedNewsItems?):List<NewsItem> {
            return ToNewsItemsMapper.invoke(cachedNews)
        }
    }

    private object ToSearchListFunction : (SavedSearchHistoryItems?) -> List<String> {
        override fun invoke(cachedSearch: SavedSearchHistoryItems?):List<String> {
            // A null wrapper gives an empty history list.
            return cachedSearch?.items ?: emptyList()
        }
    }

    private companion object {
        const val LOCAL_DATA_PREF_FILE_KEY = "localData"
        const val SAVED_NEWS_ITEM_CACHED = "savedItemCached"
        const val SAVED_NEWS_SEARCH_HISTORY_ITEM_CACHED = "savedSearchHistoryItems"
        const val NO_NOT_FOUND_INDEX = -1
        const val FIRST_INDEX = 0
    }
}
