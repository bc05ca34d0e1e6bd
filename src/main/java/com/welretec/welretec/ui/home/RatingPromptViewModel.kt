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
            if (!localDataRepository.isFirstRun) {
                HomeEvent.Refresh
            } else {
                HomeEvent.Dismiss
            }
        )
    }

    fun isPromptShown() = localDataRepository.isFirstRun

    fun setPromptShown(result: Boolean) {
        // The prompt result is stored as the notifications setting.
        localDataRepository.setNotificationsEnabled(result)
        ratingPromptMutable.postValue(HomeEvent.Dismiss)
    }
}
