/*
 * Contract for the saved-news list and the search history, both exposed as LiveData. Items can be
 * checked once or observed for whether they are saved.
 */
package com.welretec.welretec.model.repositories.local;

import androidx.lifecycle.LiveData;

import com.welretec.welretec.model.data.news.BaseNewsItem;
import com.welretec.welretec.model.data.news.NewsItem;

import java.util.List;

public interface SavedNewsStore {

    LiveData<Boolean> observeIsSaved(BaseNewsItem newsItem);

    boolean isSaved(BaseNewsItem newsItem);

    LiveData<List<NewsItem>> getSavedNews();

    /**
     * The search history, newest first; saveSearch puts a term at its top.
     */
    LiveData<List<String>> getSearchHistory();

    void clearSearchHistory();

    void deleteSavedNews(NewsItem newsItem);

    void saveNews(NewsItem newsItem);

    void saveSearch(String search);

    void clearSavedNews();
}
