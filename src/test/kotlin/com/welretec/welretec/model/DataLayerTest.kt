/*
 * Builds the app's own Koin modules on a plain Application and writes through AppSettings,
 * SavedNewsStore and ProfileStore. It then starts a new container and reads the values back, so
 * each check covers what storage kept and not what one instance held in memory. LiveData values
 * are observed with an empty observer so they become active and load. settle lets background
 * writes and posts to the main thread run before any value is read.
 */
package com.welretec.welretec.model

import android.app.Application
import android.os.Looper
import com.welretec.welretec.di.AppModule
import com.welretec.welretec.di.DataModule
import com.welretec.welretec.di.NetworkModule
import com.welretec.welretec.model.data.ProfileInfo
import com.welretec.welretec.model.data.lang.Language
import com.welretec.welretec.model.data.location.Location
import com.welretec.welretec.model.data.news.NewsItem
import com.welretec.welretec.model.data.news.NewsSource
import com.welretec.welretec.model.repositories.local.AppSettings
import com.welretec.welretec.model.repositories.local.ProfileStore
import com.welretec.welretec.model.repositories.local.SavedNewsStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.KoinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The local data layer as the app's Koin modules build it, read back through a new container. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {

    /**
     * The plain Application from the Config means the container that newContainer builds is the
     * only one in the test.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun newContainer(): KoinApplication {
        // A running container must be stopped before another starts, and each new one makes fresh
        // stores that can only get their state from storage.
        stopKoin()
        return startKoin {
            androidContext(app)
            modules(listOf(AppModule.getModule(), NetworkModule.getModule(), DataModule.getModule()))
        }
    }

    // The stores load and write on a background thread, post to the main thread and delay some values.
    private fun settle() {
        // Ten rounds of 20 ms real sleep and 50 ms of main-thread time: 200 ms real, 500 ms on the
        // looper.
        repeat(10) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun settingsKeepLanguageAndSourcesAcrossANewInstance() {
        val settings = newContainer().koin.get<AppSettings>()
        settings.setLanguage(Language.Spanish)
        // Given as Sport then All, the sources read back as All then Sport, so they are kept in
        // one fixed order and not in the order given.
        settings.setNewsSources(listOf(NewsSource.Sport, NewsSource.All))
        settings.location = Location.US

        val reread = newContainer().koin.get<AppSettings>()
        // An empty observer makes the LiveData active so it loads its stored value.
        val sources = reread.newsSources.also { it.observeForever { } }
        val language = reread.languageState.also { it.observeForever { } }
        settle()
        assertEquals(Language.Spanish, language.value)
        assertEquals(listOf(NewsSource.All, NewsSource.Sport), sources.value)
        assertEquals(Location.US, reread.location)
    }

    @Test
    fun bookmarksAndSearchHistoryComeBackFromStorage() {
        val store = newContainer().koin.get<SavedNewsStore>()
        settle()
        val first = NewsItem("a1", "First", "http://img/1", null, "http://page/1", "Feed-", 1_000L, 0.9)
        val second = NewsItem("a2", "Second", "http://img/2", "http://video/2", "http://page/2", "Feed", 2_000L, 0.1)
        store.saveNews(first)
        store.saveNews(second)
        store.saveSearch(" Rain ")
        store.saveSearch("sun")
        // Traced: " Rain ", "sun" and "RAIN" read back as ["rain", "sun"], trimmed, lower-cased
        // and held once per term.
        store.saveSearch("RAIN")
        settle()

        val reread = newContainer().koin.get<SavedNewsStore>()
        val saved = reread.savedNews.also { it.observeForever { } }
        val history = reread.searchHistory.also { it.observeForever { } }
        settle()
        // The second story, saved later and with the later time, comes back first; its URLs and
        // trust value come back too.
        assertEquals(listOf("a2", "a1"), saved.value!!.map { it.uid })
        val restored = saved.value!![0]
        assertEquals("http://img/2", restored.imageUrl)
        assertEquals("http://video/2", restored.videoUrl)
        assertEquals("http://page/2", restored.url)
        // A delta of 0.0 demands the exact stored trust value.
        assertEquals(0.1, restored.trustValue, 0.0)
        assertEquals(listOf("rain", "sun"), history.value)
        assertTrue(reread.isSaved(first))

        // A term saved right after the history is cleared stays in the history.
        reread.clearSearchHistory()
        // No settle comes between clearing and saving, so the check shows the clear does not wipe
        // a term saved right after it.
        reread.saveSearch("snow")
        settle()
        assertEquals(listOf("snow"), history.value)

        reread.deleteSavedNews(first)
        settle()
        // A further container shows the deletion reached storage and not only the in-memory list.
        assertEquals(listOf("a2"), newContainer().koin.get<SavedNewsStore>().savedNews.also { it.observeForever { } }
            .also { settle() }.value!!.map { it.uid })
    }

    @Test
    fun storedProfileIsReadBackAndCleared() {
        val profile = ProfileInfo("token", "7", "reader")
        // No settle follows the save, so a new container reads the profile back at once.
        newContainer().koin.get<ProfileStore>().saveProfileInfo(profile)

        val store = newContainer().koin.get<ProfileStore>()
        assertEquals(profile, store.profileInfo)
        store.clearProfile()
        // After clearing, a fresh container finds no profile and gives null.
        assertNull(newContainer().koin.get<ProfileStore>().profileInfo)
    }
}
