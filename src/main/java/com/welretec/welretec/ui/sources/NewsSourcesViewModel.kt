/*
 * Holds the pending source selection for onboarding and for direct edits. Stored sources are
 * mirrored by currentSources and zipped with availableNewsSources into sourceItems. Each emission
 * of sourceItems also resets selectedSources to the stored selection. displayItems joins
 * selectedSources with sourceItems to recompute each row's selected flag. updateSelection, save
 * and cancel change selectedSources or emit exit events, and they ignore input while progress is
 * Submitting.
 */
package com.welretec.welretec.ui.sources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.welretec.welretec.newsfeed.NewsListViewModel
import com.welretec.welretec.leak.analytics.AnalyticsTracker
import com.welretec.welretec.leak.LiveDataExtensionsKt
import com.welretec.welretec.leak.distinctUntilChanged
import com.welretec.welretec.leak.mapNotNull
import com.welretec.welretec.model.data.news.NewsSource
import com.welretec.welretec.model.data.news.getIconRes
import com.welretec.welretec.model.data.news.getNameString
import com.welretec.welretec.model.repositories.local.AppSettings
import com.welretec.welretec.ui.base.BaseStateViewModel
import com.welretec.welretec.ui.base.Loading
import com.welretec.welretec.ui.base.NoError
import com.welretec.welretec.ui.base.NonFatalError
import com.welretec.welretec.ui.base.Submitting
import io.scal.welretec.R

class NewsSourcesViewModel(
    private val localDataRepository: AppSettings,
    private val analytics: AnalyticsTracker,
    private val newsViewModel : NewsListViewModel?
) : BaseStateViewModel<NewsSourcesState>(
    initProgressState = Loading.INSTANCE,
    initErrorState = NoError.INSTANCE,
    initDataState = NewsSourcesState(null)
){
    /**
     * Writable only here; the activity reads it through exitResults.
     */
    private val exitEvents = MutableLiveData<SourceTab>()
    val exitResults: LiveData<SourceTab> = exitEvents

    /**
     * Pending selection; it stays empty until sourceItems first emits and copies the stored
     * selection into it.
     */
    private val selectedSources = LiveDataExtensionsKt.asMutableLiveData(
        emptyList<NewsSource>()
    )

    /**
     * Mirrors the stored list; saveSelection uses its value as the baseline when working out what
     * changed.
     */
    private val currentSources by lazy {
        MediatorLiveData<List<NewsSource>>().apply {
            addSource(localDataRepository.newsSources) { value = it }
        }
    }

    /**
     * Builds one row per source from availableNewsSources and marks it selected if the stored
     * current list holds it.
     */
    private val sourceItems: LiveData<List<UINewsSources>> = LiveDataExtensionsKt.zipNonNull(localDataRepository.availableNewsSources, currentSources).mapNotNull { pair ->
        pair?.let { (availableNewsSources, selectedNewsSources) ->
            availableNewsSources?.map {
                // The display name is a lambda so it can be resolved later with whatever Context
                // the row is shown in.
                UINewsSources(
                    it,
                    { context -> it.getNameString(context) },
                    it.getIconRes(),
                    selectedNewsSources.contains(it)
                )
            }
        }
    }.let { mappedSources ->
        MediatorLiveData<List<UINewsSources>>().apply {
            // Because this overwrites selectedSources, any change to the stored or available
            // sources throws away taps that were not yet saved.
            addSource(mappedSources) { items ->
                // take over the stored selection before passing the items on
                selectedSources.value = items?.filter { it.selected }?.map { it.source } ?: emptyList()
                value = items
            }
        }
    }

    /**
     * Rows are rebuilt from the pending selection, so a tap shows up right away without touching
     * stored data.
     */
    val displayItems = LiveDataExtensionsKt.zipNonNull(selectedSources, sourceItems).mapNotNull { pair ->
        pair?.let { (selectedNewsSources, newsSources) ->
            if (selectedNewsSources != null && newsSources != null) {
                // Example: with pending [A, B] and rows A, B and C, the result flags A and B as
                // selected and C as not.
                newsSources.map { it.copy(it.source, it.name, it.iconRes, selectedNewsSources.contains(it.source)) }
            } else {
                null
            }
        }
    }.distinctUntilChanged()

    private fun showNothingSelectedError() {
        // The message is built later from whatever Context handles the error.
        mutableErrorState.value = NonFatalError { it.getString(R.string.categories_customization_nothing_selected_error) }
        // reset the error state once the error has been set
        mutableErrorState.postValue(null)
    }

    /**
     * When the counts differ, it logs the name of one source from the set difference. For example,
     * stored [A, B] and new [A] give {B}, which logs logSetCategory(false, "B"). With equal counts
     * it logs nothing but still stores. An empty new selection is never stored.
     */
    private fun saveSelection() {
        currentSources.value?.let { currentSelection ->
            selectedSources.value?.let { newSelection ->
                if (newSelection.isNotEmpty()) {
                    if (currentSelection.size > newSelection.size) {
                        val difference =
                            currentSelection.map { it.name }.toSet() - newSelection.map { it.name }.toSet()
                        analytics.logSetCategory(false, difference.toList()[0])
                    } else if (currentSelection.size < newSelection.size) {
                        val difference =
                            newSelection.map { it.name }.toSet() - currentSelection.map { it.name }.toSet()
                        analytics.logSetCategory(true, difference.toList()[0])
                    }
                    localDataRepository.setNewsSources(newSelection)
                }
            }
        }
    }

    /**
     * The event is emitted before the selection is cleared, so active observers see the exit
     * first.
     */
    fun cancel() {
        exitEvents.value = SourceTab.CANCELED
        selectedSources.value = emptyList()
    }
    /**
     * Selecting a source that is already selected, or deselecting one that is not, changes
     * nothing. With saveChangesImmediate true, the change is stored at once through saveSelection.
     */
    fun updateSelection(newsSource: NewsSource, newSelection: Boolean, saveChangesImmediate: Boolean) {
        if (progressState.value is Submitting) return

        (selectedSources.value ?: emptyList()).let { currentSelection ->
            if (currentSelection.contains(newsSource)) {
                if (!newSelection && currentSelection.contains(newsSource)) {
                    // Removing the only selected source is refused with an error, so this path
                    // never leaves the selection empty.
                    if (currentSelection.size == 1) {
                        showNothingSelectedError()
                    } else {
                        selectedSources.value = currentSelection - newsSource

                        if (saveChangesImmediate) saveSelection()

                    }
                }
            } else if (newSelection) {
                selectedSources.value = currentSelection + newsSource
                if (saveChangesImmediate) { saveSelection()
                    // newsViewModel is told about additions only, and only when saving
                    // immediately; a null newsViewModel is skipped.
                    newsViewModel?.selectSource(newsSource)
                }
            }
        }
    }
    fun save() {
        if (progressState.value is Submitting) return

        val newSelection = selectedSources.value ?: emptyList()

        // An empty selection emits no exit event, so the screen stays until something is selected.
        if(newSelection.isNotEmpty()) {
            localDataRepository.setNewsSources(newSelection)
            exitEvents.value = SourceTab.SAVED
        }
        else showNothingSelectedError()
    }

}
