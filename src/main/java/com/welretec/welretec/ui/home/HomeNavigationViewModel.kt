/*
 * Holds the selected home section as LiveData that HomeActivity observes to swap fragments. It
 * also counts an app open when created for an activity that is not finishing;
 * RatingDialogViewModel compares that open count.
 */
package com.welretec.welretec.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welretec.welretec.model.repositories.local.AppSettings
import com.welretec.welretec.ui.base.BaseViewModel

class HomeNavigationViewModel(shouldBeFinishedImmediately: Boolean,
                              localDataRepository: AppSettings) : BaseViewModel() {

    private val homeItemMutable = MutableLiveData<HomeSection>()
    val homeItems: LiveData<HomeSection> = homeItemMutable

    init {
        // The open is counted only when the activity is not about to finish.
        if (!shouldBeFinishedImmediately) {
            localDataRepository.incrementOpenedCount()
        }
    }

    fun selectHomeItem(homeItem: HomeSection) {
        homeItemMutable.postValue(homeItem)
    }
}
