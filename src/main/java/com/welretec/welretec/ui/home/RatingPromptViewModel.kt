/*
 * Decides once, at creation, whether the home screen should show the trust dialog: it posts
 * Refresh when this is not the first run and the dialog is enabled in AppSettings, and Dismiss
 * otherwise. The do-not-show-again option reads and writes that same setting, and changing it
 * posts Dismiss.
 */
package com.welretec.welretec.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welretec.welretec.model.repositories.local.AppSettings
import com.welretec.welretec.ui.base.BaseViewModel

class RatingPromptViewModel(private val localDataRepository: AppSettings) : BaseViewModel() {

    private val ratingPromptMutable = MutableLiveData<HomeEvent>()
    val ratingPromptState: LiveData<HomeEvent> = ratingPromptMutable

    init {
        ratingPromptMutable.postValue(
            if (!localDataRepository.isFirstRun && localDataRepository.isTrustDialogEnabled) {
                HomeEvent.Refresh.instance
            } else {
                HomeEvent.Dismiss.instance
            }
        )
    }

    fun isDoNotShowAgain() = !localDataRepository.isTrustDialogEnabled

    fun setDoNotShowAgain(doNotShowAgain: Boolean) {
        // "Don't show again" is stored inverted, as the show-the-dialog setting.
        localDataRepository.setTrustDialogEnabled(!doNotShowAgain)
        ratingPromptMutable.postValue(HomeEvent.Dismiss.instance)
    }
}
