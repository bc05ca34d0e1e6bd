package com.welretec.welretec.ui.splash

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welretec.welretec.leak.LiveDataExtensionsKt
import com.welretec.welretec.model.data.news.BaseNewsItem
import com.welretec.welretec.model.repositories.local.AppSettings
import com.welretec.welretec.ui.base.BaseViewModel
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.BranchError
import io.scal.welretec.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.json.JSONObject
import timber.log.Timber

class SplashViewModel(
    private val localDataRepository: AppSettings,
    intent: Intent
) : BaseViewModel() {
    /**
     * The value here also serves as the timer's check for whether navigation has already been
     * posted.
     */
    private val navigationLiveData = MutableLiveData<SplashEvent>()
    val navigation: LiveData<SplashEvent> = MediatorLiveData<SplashEvent>().apply {
        addSource(navigationLiveData) {
            // Null values are not forwarded, so observers never see a null event from this source.
            if (it != null)
                value = it
        }
    }

    /**
     * The list starts with one splash layout so the pager has a page during the delay.
     */
    private val onboardingItemsLiveData: MutableLiveData<List<ViewPagerScreen>> =
        LiveDataExtensionsKt.asMutableLiveData(listOf(ViewPagerScreen(R.layout.item_splash_real)))
    val onboardingItems: LiveData<List<ViewPagerScreen>> = onboardingItemsLiveData

    /**
     * The value is written by init or handleDeepLink but read only when the timer fires, so a
     * Branch result that arrives within 1500 ms is used and a later one is not.
     */
    private var savedArticle: BaseNewsItem? = null


    init {
        intent.dataString?.let { possibleSharingLink ->
            if (possibleSharingLink.startsWith("welretec://open")) {
                val intentId: String? = intent.getStringExtra("article_id")
                if (!intentId.isNullOrBlank()) {
                    // Only the id is known here, so the title and the third field are empty
                    // strings.
                    savedArticle = BaseNewsItem(intentId, "", "", DateTime.now().millis)
                }
            }
        }

        viewModelScope.launch {
            delay(1500)
            // If postNavigation has already set an event, the timer does nothing.
            if (navigationLiveData.value == null) {
                savedArticle?.let {
                    navigationLiveData.value = SplashEvent.HomeAndArticle(it)
                    return@launch
                }
                // A true hasEverOpened() sends the user straight to Home; otherwise the
                // run is marked as the first one and the onboarding pages are shown.
                if (localDataRepository.hasEverOpened()) {
                    navigationLiveData.value = SplashEvent.Retry.INSTANCE
                } else {
                    localDataRepository.isFirstRun = true
                    // Show onboarding screens
                    onboardingItemsLiveData.value = listOf(
                        ViewPagerScreen(R.layout.item_splash_onboarding_1),
                        ViewPagerScreen(R.layout.item_splash_onboarding_2),
                        ViewPagerScreen(R.layout.item_splash_onboarding_3),
                        ViewPagerScreen(R.layout.item_splash_onboarding_4)
                    )
                }
            }
        }
    }

    fun handleDeepLink(linkProperties: JSONObject?, error: BranchError?) {
        linkProperties?.let {
            try {
                val parsedBranchUniversalObject =
                    BranchUniversalObject.createInstance(it)
                parsedBranchUniversalObject.canonicalIdentifier?.let { intentId ->
                    if (intentId.isNotBlank() && savedArticle == null) {
                        savedArticle = BaseNewsItem(
                            intentId,
                            parsedBranchUniversalObject.title,
                            "",
                            DateTime.now().millis
                        )
                    }
                }
            } catch (e: Exception) {
                // Parse failures are logged and leave savedArticle unchanged.
                Timber.e(e)
            }
        }
    }


    fun postNavigation(navigation: SplashEvent) {
        // This uses setValue, so callers must be on the main thread.
        navigationLiveData.value = navigation
    }
}
