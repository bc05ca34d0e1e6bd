/*
 * Exposes the saved news as display items. Each list emitted by the store is mapped using one
 * timestamp for all its items. Each mapped list also replaces the data state and sets progress to
 * Idle. Progress starts at Loading, so the screen shows its spinner until the first list arrives.
 */
package com.welretec.welretec.ui.saved

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.welretec.welretec.leak.mapNotNull
import com.welretec.welretec.model.repositories.local.SavedNewsStore
import com.welretec.welretec.ui.base.BaseStateViewModel
import com.welretec.welretec.ui.base.Idle
import com.welretec.welretec.ui.base.Loading
import com.welretec.welretec.ui.base.NoError
import com.welretec.welretec.ui.base.Submitting
import com.welretec.welretec.ui.news.list.inner.UINewsItem
import com.welretec.welretec.ui.news.list.inner.toUIItem
import org.joda.time.DateTime

class SavedNewsViewModel(localDBRepository: SavedNewsStore) : BaseStateViewModel<SavedNewsDataState>(Loading.INSTANCE, NoError.INSTANCE, SavedNewsDataState(null)) {


    /**
     * MediatorLiveData subscribes to its source only while it has an active observer. The data and
     * progress updates therefore depend on the activity observing newsItems.
     */
    val newsItems: LiveData<List<UINewsItem>> = localDBRepository.getSavedNews()
            .mapNotNull {
                // now is taken once per emission, so every item in a list measures its age from
                // the same instant.
                DateTime.now().let { now -> it?.map { it.toUIItem(now) } }
            }.let { newsList ->
                MediatorLiveData<List<UINewsItem>>().apply {
                    addSource(newsList) {
                        mutableDataState.value = SavedNewsDataState(it)
                        mutableProgressState.value = Idle.INSTANCE
                        value = it
                    }
                }
            }


    fun refresh() {

    }

    fun retry() {
        // Submitting is set at once and Idle is posted to the main thread, so observers see
        // Submitting briefly before Idle arrives.
        mutableProgressState.run {
            value = Submitting.INSTANCE
            postValue(Idle.INSTANCE)
        }
    }


}
