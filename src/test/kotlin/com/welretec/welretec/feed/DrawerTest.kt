/*
 * Drives the Home drawer through the FeedScreen helpers: each test opens Home, taps the toolbar
 * button so the drawer slides open, then taps rows by their visible text. Each test then checks
 * one of three results: the activity the app asked to start, the dialog or toast it showed, or the
 * drawer's own panels and their translation. Started activities come from the shadow application's
 * queue of requested intents, so a check stays matched to its tap only while every tap that starts
 * an activity is read once before the next. Koin is stopped after each test so the next openHome
 * builds its graph again.
 */
package com.welretec.welretec.feed

import android.content.Intent
import android.view.View
import androidx.core.view.GravityCompat
import com.welretec.welretec.feed.FeedScreen.drawer
import com.welretec.welretec.feed.FeedScreen.drawerLayout
import com.welretec.welretec.feed.FeedScreen.news
import com.welretec.welretec.feed.FeedScreen.openDrawer
import com.welretec.welretec.feed.FeedScreen.openHome
import com.welretec.welretec.feed.FeedScreen.rows
import com.welretec.welretec.feed.FeedScreen.tabNames
import com.welretec.welretec.feed.FeedScreen.tap
import com.welretec.welretec.host.AppHost
import com.welretec.welretec.host.AppHost.texts
import com.welretec.welretec.model.data.ProfileInfo
import com.welretec.welretec.model.data.news.NewsSource
import com.welretec.welretec.model.repositories.local.ProfileStore
import com.welretec.welretec.ui.auth.AuthActivity
import com.welretec.welretec.ui.info.InfoActivity
import com.welretec.welretec.ui.news.details.TrustRatingDialog
import com.welretec.welretec.ui.saved.SavedNewsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.content.DialogInterface

/** J5: the drawer on Home. */
@RunWith(RobolectricTestRunner::class)
class DrawerTest {

    /**
     * Koin keeps one global container, and a new one cannot start while it runs, so each test's
     * app needs it stopped here.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Pops the oldest requested intent not yet read; callers expect one to be queued and read its
     * component, data or extras at once.
     */
    private fun started(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun drawerRowsOpenTheirScreensPanelsAndSources() {
        val home = openHome()
        val drawer = openDrawer(home)
        tap(drawer, "Saved stories")
        assertEquals(SavedNewsActivity::class.java.name, started().component!!.className)
        tap(drawer, "FAQ")
        val faq = started()
        // Pairs the class name with the "source" extra so one assertion checks both; the extra is
        // compared through its toString.
        assertEquals(InfoActivity::class.java.name to "FAQ", faq.component!!.className to faq.getSerializableExtra("source").toString())
        tap(drawer, "Rate the app")
        // The rate row asks for the store page as a data URI and names no component.
        assertEquals("market://details?id=io.scal.welretec", started().dataString)
        // With no store app the rate row opens nothing, and the drawer still takes taps.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        tap(drawer, "Rate the app")
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false)
        tap(drawer, "Sign in or sign up")
        assertEquals(AuthActivity::class.java.name, started().component!!.className)
        tap(drawer, "Level of trust")
        assertTrue(ShadowDialog.getLatestDialog() is TrustRatingDialog)
        // The trust dialog is dismissed and given 500 ms so the drawer is on top again for the
        // next tap.
        ShadowDialog.getLatestDialog().dismiss(); AppHost.settle(500)

        // The settings panel slides in with contact, terms, privacy and the version; back returns.
        tap(drawer, "Settings")
        // A translationX of 0 means the settings panel has finished sliding to its resting place.
        val settings = drawer(home).vSettings
        assertEquals(0f, settings.translationX)
        assertTrue(texts(settings).containsAll(listOf("About", "Contact us", "Terms of use", "Privacy policy", "Version 0.159")))
        tap(settings, "Contact us")
        // The contact row sends a SENDTO intent; the scheme-specific part is the address that
        // follows the mail scheme.
        assertEquals(Intent.ACTION_SENDTO to "support@newsapp.example", started().let { it.action to it.data!!.schemeSpecificPart })
        // Each legal row opens the info screen, with the page named by its "source" extra.
        for ((row, page) in listOf("Terms of use" to "TERMS", "Privacy policy" to "PRIVACY")) {
            tap(settings, row)
            assertEquals(page, started().getSerializableExtra("source").toString())
        }
        // Back while the settings panel shows slides it out again; 1000 ms lets the slide end,
        // after which the general panel rests at 0.
        home.onBackPressed(); AppHost.settle(1000)
        assertEquals(0f, drawer(home).vGeneral.translationX)

        // The quick source list under the rows selects that source and closes the drawer.
        tap(drawer(home).vSourcesList, "Video")
        // The tapped row's text maps to the source the feed's view model now holds as selected.
        assertEquals(NewsSource.Video, news(home).newsViewModel.getSelectedSource())
        assertFalse(drawerLayout(home).isDrawerOpen(GravityCompat.START))

        // A tap on the scrim beside the open drawer closes it.
        openDrawer(home)
        assertTrue(drawerLayout(home).isDrawerOpen(GravityCompat.START))
        // The scrim has no text to find, so it is clicked directly.
        drawer(home).vScrim.performClick(); AppHost.settle(500)
        assertFalse(drawerLayout(home).isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun sourcesPanelUnfollowsTheShownSourceFollowsAndKeepsOne() {
        val home = openHome()
        // Sports is selected first so that unfollowing it removes the very tab on screen.
        tap(FeedScreen.tabs(home), "Sports")
        openDrawer(home)
        tap(drawer(home).vGeneral, "News sources")
        // cSources holds the source rows to tap, while vSources is the sliding panel whose
        // translation 0 means it is fully in.
        val panel = drawer(home).cSources
        assertEquals(0f, drawer(home).vSources.translationX)

        // Unfollowing the source on screen: its tab goes, and the page now shown is that of the selected tab.
        tap(panel, "Sports")
        assertFalse(tabNames(home).contains("Sports"))
        // With Sports gone, the tab that followed it, Technology, is selected, and the first row
        // comes from that page.
        assertEquals(NewsSource.Technology, news(home).newsViewModel.getSelectedSource())
        assertEquals("Undersea cable repair restores internet to island towns", rows(home)[0][0])

        // The tab names are read once before the loop, so tapping unfollows every source but
        // Travel without the loop's list changing under it.
        for (name in tabNames(home) - "Travel") tap(panel, name)
        assertEquals(listOf("Travel"), tabNames(home))
        assertEquals("Night trains return to the coastal line", rows(home)[0][0])
        tap(panel, "Travel")
        // The last source cannot be unfollowed: a toast asks for one, and Travel stays the only
        // tab.
        assertEquals("Please choose at least one source", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Travel"), tabNames(home))

        tap(panel, "Sports")
        // Following Sports again puts it before Travel, so the tabs keep the source order and not
        // the order of following.
        assertEquals(listOf("Sports", "Travel"), tabNames(home))
    }

    @Test
    fun signedInUserShowsTheNameAndLogsOutAfterConfirmation() {
        val home = openHome()
        // The profile is stored after Home opens but before the drawer opens, and the drawer shows
        // its name once opened.
        GlobalContext.get().koin.get<ProfileStore>().saveProfileInfo(ProfileInfo("jwt", "7", "reader_seven"))
        val drawer = openDrawer(home)
        assertTrue(texts(drawer).containsAll(listOf("reader_seven", "Log out")))
        assertFalse(texts(drawer).contains("Sign in or sign up"))

        tap(drawer, "Log out")
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // The confirmation is an AlertDialog; its message is read from the window's views and
        // matched to the app's own string.
        assertTrue(texts(confirm.window!!.decorView).contains(home.getString(io.scal.welretec.R.string.base_logout_confirmation)))
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The logout finishes off the main thread, so time is let pass until the sign-in row shows
        // again.
        AppHost.until { texts(drawer).contains("Sign in or sign up") }
        assertTrue(texts(drawer).contains("Sign in or sign up"))
        assertFalse(texts(drawer).containsAll(listOf("reader_seven", "Log out")))
    }
}
