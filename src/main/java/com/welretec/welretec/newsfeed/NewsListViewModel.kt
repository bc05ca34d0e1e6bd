/*
 * Holds the state shared by the news screen: the selected source tab, the bottom trust filter, the
 * language, pause and home-tap events, and the signed-in profile. Selections go through
 * setLanguage, selectSource and selectBottomAction, and each of them changes state only when the
 * new value differs. On the first run, each of them logs the first feature used and clears the
 * first-run flag.
 */
package com.welretec.welretec.newsfeed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.welretec.welretec.leak.LiveDataExtensionsKt
import com.welretec.welretec.leak.analytics.AnalyticsTracker
import com.welretec.welretec.leak.livedata.SingleActionLiveData
import com.welretec.welretec.leak.map
import com.welretec.welretec.model.data.ProfileInfo
import com.welretec.welretec.model.data.lang.Language
import com.welretec.welretec.model.data.news.NewsSource
import com.welretec.welretec.model.repositories.local.AppSettings
import com.welretec.welretec.model.repositories.local.ProfileStore
import com.welretec.welretec.ui.base.BaseViewModel
import com.welretec.welretec.ui.views.BottomAction

class NewsListViewModel(
    private val localDataRepository: AppSettings,
    private val localAuthRepository: ProfileStore,
    private val analytics: AnalyticsTracker
) : BaseViewModel() {

    val newsSources: LiveData<List<NewsSource>> = localDataRepository.getNewsSources()
    val languages: List<Language> = localDataRepository.getLanguages()
    /**
     * Mirrors the stored language state through a MediatorLiveData. Because it is lazy, the source
     * is attached on first use, either by setLanguage or by languageLiveData.
     */
    private val currentLanguage: LiveData<Language> by lazy {
        MediatorLiveData<Language>().apply {
            addSource(localDataRepository.getLanguageState()) { value = it }
        }
    }

    /**
     * Built from NewsSource.All, which getSelectedSource and selectBottomAction rely on being
     * present before any tab is chosen, since both use !!.
     */
    private val _selectedSource = LiveDataExtensionsKt.asMutableLiveData(NewsSource.All)
    val selectedSourceLiveData: LiveData<NewsSource> = _selectedSource

    private val progressVisible = LiveDataExtensionsKt.asMutableLiveData(true)
    private val bottomActionTrigger = MutableLiveData<BottomAction>()
    private val _bottomActionState = LiveDataExtensionsKt.asMutableLiveData<BottomAction>(BottomAction.AllNews.INSTANCE)
    private val homeTapEvents = SingleActionLiveData<Unit>()
    private val _isPaused = LiveDataExtensionsKt.asMutableLiveData(false)

    val isPaused: LiveData<Boolean> = _isPaused
    val homeTapEvent: LiveData<Unit> = homeTapEvents

    /**
     * Sets Unit on every call, so observers react to the call itself rather than to a changed
     * value.
     */
    fun emitHomeTap() {
        homeTapEvents.value = Unit
    }


    val bottomActionState: LiveData<BottomAction> = _bottomActionState

    /**
     * Does nothing when the language is unchanged. Otherwise it saves the language, and the stored
     * state flows back into languageLiveData through the mediator.
     */
    fun setLanguage(newLanguage: Language) {
        // Compares by identity, so an equal but separate Language instance still counts as a
        // change and is saved again.
        if (currentLanguage.value !== newLanguage) {
            // On the first run, the first use of a feature is logged and first run is cleared.
            if (localDataRepository.isFirstRun()) {
                analytics.logFirstFeature("set_language")
                localDataRepository.setFirstRun(false)
            }
            localDataRepository.setLanguage(newLanguage)
        }
    }

    fun selectSource(homeItem: NewsSource) {
        if (_selectedSource.value !== homeItem) {
            _selectedSource.value = homeItem
            // The finance tab is reported to analytics as business
            analytics.logSwitchTab(homeItem.name.let { if (it == "Finance") "Business" else it })
            // Switching to All on the first run is not taken as the first feature, so the flag
            // stays set until another tab or action is chosen.
            if (localDataRepository.isFirstRun() && homeItem != NewsSource.All) {
                analytics.logFirstFeature("switch_tab: ${homeItem.name}")
                localDataRepository.setFirstRun(false)
            }
        }
    }

    fun selectBottomAction(bottomAction: BottomAction) {
        // Uses equality, unlike selectSource and setLanguage, which compare by identity.
        if (bottomAction != _bottomActionState.value) {
            _bottomActionState.value = bottomAction
            // Logs the action's class name together with the current source name; the !! relies on
            // a source always being selected.
            analytics.logSwitchTrustType(bottomAction.javaClass.simpleName, selectedSourceLiveData.value!!.name)

            if (localDataRepository.isFirstRun()) {
                analytics.logFirstFeature("select_news")
                localDataRepository.setFirstRun(false)
            }
        }
    }

    fun pause() {
        _isPaused.value = true
    }

    fun resume() {
        _isPaused.value = false
    }

    fun setProgressVisible(visible: Boolean) {
        progressVisible.value = visible
    }

    /**
     * Throws if the selected source was ever set to null.
     */
    fun getSelectedSource(): NewsSource = _selectedSource.value!!

    fun signOut() {
        localAuthRepository.clearProfile()
        // Signing out also clears the saved stories and search history and shows the trust prompt
        // again.
        localDataRepository.clearUserData()
    }

    val languageLiveData: LiveData<Language> get() = currentLanguage

    /**
     * Reads the profile from the store again each time the login state emits, so the value follows
     * sign-in and sign-out; the emitted login value itself is ignored.
     */
    fun getProfileInfo(): LiveData<ProfileInfo?> =
        localAuthRepository.getLoginState().map { localAuthRepository.getProfileInfo() }

    fun showBottomAction(bottomAction: BottomAction) {
        bottomActionTrigger.value = bottomAction
    }

}
