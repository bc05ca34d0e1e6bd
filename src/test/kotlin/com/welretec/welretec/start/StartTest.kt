/*
 * Runs the app from its launcher intent through AppHost and checks where new and returning users
 * land: splash onboarding, the source choice or Home. launch starts the host, then the launcher
 * intent, and waits 2 s. A returning user is made by writing AppSettings from Koin before the
 * launcher intent runs. Views are found by id or by shown text, and assertHomeShows waits for the
 * feed's story before it counts tabs.
 */
package com.welretec.welretec.start

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.welretec.welretec.host.AppHost
import com.welretec.welretec.model.data.news.NewsSource
import com.welretec.welretec.model.repositories.local.AppSettings
import com.welretec.welretec.ui.home.HomeActivity
import com.welretec.welretec.ui.sources.NewsSourcesOnBoardingActivity
import com.welretec.welretec.ui.splash.SplashActivity
import io.scal.welretec.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** J1–J3: the app as its host starts it, through splash, onboarding and the first choice of sources to Home. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Looked up in the global Koin context per call, so it is valid only after AppHost.start.
     */
    private fun settings() = GlobalContext.get().koin.get<AppSettings>()

    private fun launch(): Activity {
        AppHost.start()
        return AppHost.start(AppHost.launcherIntent()).also { AppHost.settle(2000) }
    }

    /**
     * !! makes a missing view fail at the call site.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    private fun clickText(root: View, text: String) {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // findViewsWithText also collects views that are not on screen, such as those on other
        // pager pages, so only the first shown match is clicked.
        found.first { it.isShown }.performClick()
    }

    private fun assertHomeShows(home: Activity?, tabs: Int) {
        assertTrue(home is HomeActivity)
        val title = "Storm closes mountain pass for the second day"
        // The feed arrives from the server's thread: wait for it, within a bound.
        AppHost.until { AppHost.texts(home!!).contains(title) }
        // One tab per chosen source.
        assertEquals(tabs, home!!.view<TabLayout>(R.id.tab_layout).tabCount)
        assertTrue(AppHost.texts(home).contains(title))
    }

    @Test
    fun firstRunShowsFourOnboardingPages() {
        val splash = launch()
        assertTrue(splash is SplashActivity)
        assertEquals(4, splash.view<ViewPager>(R.id.view_pager).adapter!!.count)
        assertTrue(AppHost.texts(splash).contains("How it works"))
    }

    @Test
    fun returningUserGoesHomeWithATabPerChosenSource() {
        AppHost.start()
        // One prior opening plus three sources send the launcher straight to Home with 3 tabs.
        settings().incrementOpenedCount()
        settings().setNewsSources(listOf(NewsSource.All, NewsSource.Sport, NewsSource.Health))
        AppHost.start(AppHost.launcherIntent())
        AppHost.settle(2000)
        assertHomeShows(AppHost.startNext(), 3)
    }

    @Test
    fun onboardingPagesThroughThenOpensTheSourceChoice() {
        val splash = launch()
        val pager = splash.view<ViewPager>(R.id.view_pager)
        // Next moves the pager to page 1; Skip from there leaves onboarding for the source choice.
        pager.findViewById<View>(R.id.b_next_page)!!.performClick()
        AppHost.settle(500)
        assertEquals(1, pager.currentItem)
        clickText(pager, "Skip")
        AppHost.settle(500)
        assertTrue(AppHost.startNext() is NewsSourcesOnBoardingActivity)
    }

    @Test
    fun chosenSourcesAreSavedAndSkipKeepsThem() {
        AppHost.start()
        val choice = AppHost.start(NewsSourcesOnBoardingActivity.createIntent(GlobalContext.get().koin.get<android.content.Context>()))
        AppHost.settle(500)
        val grid = choice.view<RecyclerView>(R.id.rv_categories)
        val before = AppHost.texts(choice)
        assertTrue(before.contains("Video"))
        // Tapping the first cell unselects it: after Save, Video is missing from the saved sources
        // and Home shows 12 tabs.
        grid.getChildAt(0).performClick()
        AppHost.settle(300)
        clickText(choice.window.decorView, "Save")
        AppHost.settle(300)
        assertHomeShows(AppHost.startNext(), 12)
        // observeForever makes the LiveData active so that it loads a value; the settle lets that
        // value arrive before value!! is read.
        assertFalse(settings().newsSources.also { it.observeForever { } }.also { AppHost.settle(100) }.value!!.contains(NewsSource.Video))

        val again = AppHost.start(NewsSourcesOnBoardingActivity.createIntent(choice))
        AppHost.settle(500)
        // Skip on a second visit keeps the saved choice, so Home still shows 12 tabs.
        clickText(again.window.decorView, "Skip")
        AppHost.settle(300)
        assertHomeShows(AppHost.startNext(), 12)
    }
}
