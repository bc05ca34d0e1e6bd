/*
 * Keeps the app's local settings in a private shared-preferences store and exposes the language,
 * location and news-source choices as LiveData. Construction picks the language from the stored
 * preference or the device locales, saves the version code, and stores World as the location if
 * none is saved. The language stream decides which news sources are available. Saved sources for
 * each language are filtered against that list and read again whenever a save fires the update
 * signal. The other settings, such as first run, trust dialog, open count and rating dialog state,
 * are plain reads and writes of stored keys.
 */
package com.welretec.welretec.model.repositories.local

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welretec.welretec.leak.asMutableLiveData
import com.welretec.welretec.leak.debounce
import com.welretec.welretec.leak.delay
import com.welretec.welretec.leak.distinctUntilChanged
import com.welretec.welretec.leak.mapNotNull
import com.welretec.welretec.leak.zipNonNullTriple
import com.welretec.welretec.leak.analytics.AnalyticsTracker
import com.welretec.welretec.model.data.lang.Language
import com.welretec.welretec.model.data.lang.toLocaleName
import com.welretec.welretec.model.data.location.Location
import com.welretec.welretec.model.data.news.NewsSource
import com.welretec.welretec.model.data.rating.RatingDialogState
import org.joda.time.DateTime
import java.util.Locale
import java.util.concurrent.TimeUnit

class LocalDataRepository(
	context: Context,
	private val localDBRepository: SavedNewsStore,
	private val analytics: AnalyticsTracker
) : PreferencesBase(context.getSharedPreferences("localData", Context.MODE_PRIVATE)),
	AppSettings {
	/**
	 * Order matters: the first entry is the fallback that init passes to updateLocale when neither
	 * the stored language nor any device locale matches.
	 */
	private val languages: List<Language> = listOf(
		Language.English,
		Language.Spanish
	)
	
	/**
	 * init fills this through updateLocale before anything reads currentLanguage, so the `!!`
	 * there holds once construction has finished.
	 */
	private val languageLiveData by lazy { MutableLiveData<Language>() }
	
	/**
	 * Lazy, so it starts from the location stored when first touched; on the first start the init
	 * block forces that after storing World.
	 */
	private val locationLiveData: MutableLiveData<Location> by lazy { location.asMutableLiveData() }
	/**
	 * Starts with a value, so it is non-null from the outset; saveNewsSourcesFor sets it again so
	 * that getNewsSources reads the stored list anew.
	 */
	private val updateSignal = MutableLiveData(Unit)
	private val appContext = context
	
	init {
		val configuration = context.resources.configuration
		// Must run before any read of currentLanguage, since this is where the language LiveData
		// first gets a value.
		updateLocale(configuration, languages.first())
		checkVersion()
		// Stores World as the location on the first start only, so a chosen location is kept.
		if (getPref("location", Location::class) == null) location = Location.World
	}
	
	// Stores the current version code whenever the saved one differs
	private fun checkVersion() {
		val version = getPref("prevVersion", Int::class)
		if (version == null || 159 != version)
			setPref("prevVersion", 159)
	}
	
	override fun getExitTime(): DateTime? = getPref("exitTime", DateTime::class)
	
	/**
	 * The 10 ms debounce turns a burst of language changes into one list; Spanish maps to six
	 * sources, any other language to thirteen, and a null language to null.
	 */
	override fun getAvailableNewsSources(): LiveData<List<NewsSource>?> = languageState.debounce(10, TimeUnit.MILLISECONDS).mapNotNull { language ->
			when (language) {
				Language.Spanish -> listOf(NewsSource.All, NewsSource.Video, NewsSource.Entertainment, NewsSource.Sport, NewsSource.Health, NewsSource.Travel)
				null -> null
				else -> listOf(NewsSource.All, NewsSource.Video, NewsSource.Conservative, NewsSource.Liberal, NewsSource.Good, NewsSource.Coronavirus,
				                         NewsSource.Technology, NewsSource.Finance, NewsSource.Entertainment, NewsSource.Sport, NewsSource.Health,
				                         NewsSource.Lifestyle, NewsSource.Travel)
			}
		}
	
	// Saved sources of the current language, limited to the ones available for it
	override fun getNewsSources(): LiveData<List<NewsSource>?> = zipNonNullTriple(availableNewsSources, languageState, updateSignal)
			.mapNotNull { triple ->
				triple?.let { (availableSources, language) ->
					getPref(NewsSourceKeys.getNewsSourcesKey(language), SavedNewsSources::class)?.newsSources?.filter { it in availableSources }
						?: availableSources
				}
			}
			.mapNotNull { newsSources -> newsSources?.sortedBy { it.ordinal } }
	/**
	 * Posting the same location again does not reach observers.
	 */
	override fun getLocationState(): LiveData<Location> = locationLiveData.distinctUntilChanged()
	
	/**
	 * Emits only distinct languages, each delayed by 1 ms; observeLanguage below gives the same
	 * distinct stream without the delay.
	 */
	override fun getLanguageState(): LiveData<Language> = languageLiveData.distinctUntilChanged().delay(1, TimeUnit.MILLISECONDS)
	val observeLanguage: LiveData<Language> get() = languageLiveData.distinctUntilChanged()
	
	/**
	 * Builds on a copy of the context's configuration, and the country is the language code
	 * upper-cased, so a locale name of "es" gives es_ES; from API 24 the locale is set as a
	 * one-entry list, and older versions use the single setter.
	 */
	override fun getLocaleConfiguration(context: Context): Configuration {
		val language = currentLanguage.toLocaleName()
		val locale = Locale(language, language.uppercase(Locale.ENGLISH))
		val configuration = Configuration(context.resources.configuration)
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			configuration.setLocales(LocaleList(locale))
		} else {
			configuration.setLocale(locale)
		}
		return configuration
	}
	/**
	 * A missing key counts as a first run.
	 */
	override fun isFirstRun(): Boolean = getPref("firstTime", Boolean::class) ?: true
	var showTrustDialog: Boolean
		get() = getPref("showLevelOfTrustInitialDialog", Boolean::class) ?: true
		set(value) = setPref("showLevelOfTrustInitialDialog", value)
	/**
	 * True once the flag is set or at least one open has been counted.
	 */
	override fun hasEverOpened(): Boolean = (getPref("hasEverOpened", Boolean::class) == true) || (openedCount != 0L)
	override fun getLocation(): Location = getPref("location", Location::class) ?: Location.World
	override fun setLocation(newLoc: Location) {
			setPref("location", newLoc)
			// postValue lets this be called off the main thread; observers get the new location
			// later.
			locationLiveData.postValue(newLoc)
		}
	override fun getOpenedCount(): Long = getPref("hasEverOpenedCount", Long::class) ?: 0L
	/**
	 * With nothing stored, a new default is built on each call and not saved.
	 */
	override fun getRatingDialogState(): RatingDialogState = getPref("nextRatingDialogShowingState", RatingDialogState::class) ?: defaultRatingState()
	private val currentLanguage get() = languageLiveData.value!!
	
	/**
	 * Due from today, five opens after the current count; e.g. at count 3 it waits for count
	 * 8.
	 */
	private fun defaultRatingState() = RatingDialogState(DateTime.now().plusDays(0), openedCount + 5)
	
	override fun setFirstRun(newValue: Boolean) = setPref("firstTime", newValue)
	override fun isTrustDialogEnabled(): Boolean = showTrustDialog
	override fun setTrustDialogEnabled(enabled: Boolean) {
		showTrustDialog = enabled
	}
	override fun setRatingDialogState(ratingDialogState: RatingDialogState) = setPref("nextRatingDialogShowingState", ratingDialogState)
	override fun setNewsSources(newSources: List<NewsSource>) = saveNewsSourcesFor(newSources, currentLanguage)
	override fun saveExitTime() = setPref("exitTime", DateTime.now())
	/**
	 * The preference is written before the value is set; once a language is stored,
	 * updateLanguageFromDevice no longer changes it. setValue requires the main thread.
	 */
	override fun setLanguage(newLanguage: Language) {
		setPref("language", newLanguage)
		languageLiveData.value = newLanguage
		analytics.logSetLanguage(newLanguage.name)
	}
	
	/**
	 * Only saved news and the trust dialog flag are reset; language, location, counts and rating
	 * state stay.
	 */
	override fun clearUserData() {
		localDBRepository.clearSavedNews()
		showTrustDialog = true
	}
	
	override fun incrementOpenedCount() {
		// The default rating state below reads the count after this write, so going from 0 to 1
		// stores a state due at count 6.
		setPref("hasEverOpenedCount", openedCount + 1)
		if (getPref("nextRatingDialogShowingState", RatingDialogState::class) == null) setRatingDialogState(defaultRatingState())
	}
	
	override fun updateLanguageFromDevice() {
		// Acts only while the user has never picked a language; device locales are matched again,
		// and the current language is the fallback.
		if (getPref("language", Language::class) == null) {
			val configuration = appContext.resources.configuration
			updateLocale(configuration, currentLanguage)
		}
	}
	
	override fun wrapContext(contextToWrap: Context): Context {
		// The returned context's resources use the app's chosen locale rather than the device's.
		val updatedConfiguration = contextToWrap.createConfigurationContext(getLocaleConfiguration(contextToWrap))
		return updatedConfiguration
	}
	
	override fun getLanguages(): List<Language> {
		return languages
	}
	
	@Suppress("DEPRECATION")
	private fun updateLocale(configuration: Configuration, defaultLanguage: Language) {
		val preferredLanguage = getPref("language", Language::class)
		if (preferredLanguage in languages) {
			languageLiveData.value = preferredLanguage
		} else {
			val deviceLocale: List<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				val locales = configuration.locales
				(0 until locales.size()).map { locales.get(it).language ?: "" }
			} else {
				listOf(configuration.locale.language ?: "")
			}
			
			languages.associateBy { it.toLocaleName().lowercase(Locale.ENGLISH) }.let { languageMap ->
				val r = deviceLocale.mapNotNull { languageMap[it.lowercase(Locale.ENGLISH)] }.firstOrNull()
				languageLiveData.value = r ?: defaultLanguage
			}
		}
	}
	
	private fun saveNewsSourcesFor(newSources: List<NewsSource>, language: Language) {
		// The list is sorted with NewsSource's compareTo before storing, and getNewsSources sorts
		// by ordinal again on read.
		val sorted = newSources.sortedWith(NewsSource::compareTo)
		val savedNewsSources = SavedNewsSources(sorted)
		setPref(NewsSourceKeys.getNewsSourcesKey(language), savedNewsSources)
		// Fires the update signal so that getNewsSources emits the new selection; setValue
		// requires the main thread.
		updateSignal.value = Unit
	}
}
