/*
 * Drives HomeActivity under Robolectric and checks the in-app update and rating dialogs it shows
 * when it is brought to the front. Each test starts the host, builds Home with openHome, then
 * cycles it through pause and resume with toFront and looks for a showing dialog by its title
 * text. Update offers come from a FakeAppUpdateManager put into Home's view model by reflection.
 * Rating prompts are made due or not due by writing a RatingDialogState into the AppSettings held
 * by Koin. openHome must run before playOffers or toFront, since both use the controller it sets.
 */
package com.welretec.welretec.prompts

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.welretec.welretec.host.AppHost
import com.welretec.welretec.host.AppHost.views
import com.welretec.welretec.model.data.rating.RatingDialogState
import com.welretec.welretec.model.repositories.local.AppSettings
import com.welretec.welretec.ui.home.AppUpdateViewModel
import com.welretec.welretec.ui.home.HomeActivity
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** The prompts Home checks each time it comes to the front: in-app update (J18) and rating (J19). */
@RunWith(RobolectricTestRunner::class)
class HomePromptsTest {

    @After
    fun tearDown() = stopKoin()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so AppSettings is looked up in the global Koin context on each use: it works only
     * after AppHost.start and always reads the graph that is current.
     */
    private val settings get() = GlobalContext.get().koin.get<AppSettings>()
    /**
     * Set by openHome; playOffers and toFront throw UninitializedPropertyAccessException if called
     * before it.
     */
    private lateinit var home: ActivityController<HomeActivity>

    private fun openHome() {
        // setup() takes the activity through create, start and resume, and the settle lets the
        // work that posts finish before a test asserts anything.
        home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app, null, null)).setup()
        AppHost.settle(1000)
    }

    /** Home goes to the back and comes to the front again. */
    private fun toFront() {
        // The second onPause/onResume pair is what makes Home run its front checks again; the 500
        // ms settle lets their answers reach the screen as dialogs.
        home.pause().resume()
        AppHost.settle(500)
    }

    /** The dialog on screen that shows [title], if any. */
    private fun dialog(title: String): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { d ->
        d.isShowing && views(d.window!!.decorView).any { it is TextView && it.text.toString() == title }
    }

    private fun Dialog.press(label: String) {
        // first() throws NoSuchElementException when no Button has exactly this label, which fails
        // the test at the press rather than later.
        views(window!!.decorView).first { it is Button && it.text.toString() == label }.performClick()
        AppHost.settle(200)
    }

    // ---- J18: in-app update

    /** Play Core as the app creates it, with its answer replaced by Play Core's own test double. */
    private fun playOffers(versionCode: Int) = FakeAppUpdateManager(app).also { fake ->
        fake.setUpdateAvailable(versionCode)
        // Taken from the activity so it is the same instance Home uses, not a fresh one from the
        // graph.
        val model = home.get().getViewModel<AppUpdateViewModel>()
        // The private field is swapped by name, so renaming appUpdateManager breaks this at run
        // time with NoSuchFieldException. The fake only answers checks made after this point,
        // which is why each call is followed by toFront.
        AppUpdateViewModel::class.java.getDeclaredField("appUpdateManager").apply { isAccessible = true }.set(model, fake)
    }

    @Test
    fun homeChecksForAnUpdateAndAcceptingStartsTheUpdateFlow() {
        AppHost.start()
        openHome()
        // No store on this device: Play Core answers that the service is unavailable, and Home goes on.
        toFront()
        assertNull(dialog("Update available"))

        val play = playOffers(200)
        toFront()
        dialog("Update available")!!.press("Update")
        // The fake records that accepting the dialog started an immediate update flow.
        assertTrue(play.isImmediateFlowVisible)
    }

    @Test
    fun theUpdateDialogShowsOnceADayPerVersion() {
        AppHost.start()
        openHome()
        playOffers(200)
        toFront()
        dialog("Update available")!!.press("Later")
        toFront()
        assertNull(dialog("Update available"))

        // A newer version shows at once even though 200 was put off today.
        playOffers(201)
        toFront()
        dialog("Update available")!!.press("Later")

        // The next day, the same version is offered again.
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }[Calendar.DAY_OF_YEAR]
        // The record is kept per version: the key is the version code as text and the value a day
        // of year. Backdating it to yesterday makes today's check see another day. On January 1,
        // yesterday is day 365 or 366, which still differs from today's 1. commit() writes before
        // the next toFront reads it.
        app.getSharedPreferences("update_pref", Context.MODE_PRIVATE).edit().putInt("201", yesterday).commit()
        toFront()
        assertTrue(dialog("Update available") != null)
    }

    // ---- J19: rating prompt

    private fun due() = settings.setRatingDialogState(RatingDialogState(DateTime.now().minusMinutes(1), 0))

    /**
     * opens is counted from settings.openedCount as it stands now, and the date is compared only
     * by day of year. For example, with 3 opens so far, assertNextPrompt(60, 30) expects a
     * threshold of 33 opens and a date 60 days ahead.
     */
    private fun assertNextPrompt(days: Int, opens: Long) {
        val state = settings.ratingDialogState
        assertEquals(settings.openedCount + opens, state.openedCount)
        assertEquals(DateTime.now().plusDays(days).dayOfYear, state.dataTime.dayOfYear)
    }

    @Test
    fun aDuePromptAskedAtHomeSendsFourStarsToTheStorePage() {
        AppHost.start()
        // The date a minute past and an open threshold of 0 make the very first Home show the
        // prompt.
        due()
        openHome()
        val rating = dialog("Enjoying the app?")!!
        views(rating.window!!.decorView).filterIsInstance<RatingBar>().single().rating = 4f
        rating.press("Submit")
        // nextStartedActivity is null when nothing was started, so a missing store start fails
        // here with a NullPointerException.
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "market://details?id=io.scal.welretec", store.action to store.dataString)
        assertEquals("Thank you! Please rate us in the store.", ShadowToast.getTextOfLatestToast())
        assertNextPrompt(60, 30)
    }

    @Test
    fun thePromptWaitsForTheOpenCountAndTheDateAndLaterOrNotNowPutItOff() {
        AppHost.start()
        openHome()
        // A first Home schedules the prompt five opens ahead.
        assertNull(dialog("Enjoying the app?"))
        // Date passed but the threshold one open ahead: no prompt, so both conditions are needed.
        settings.setRatingDialogState(RatingDialogState(DateTime.now().minusMinutes(1), settings.openedCount + 1))
        toFront()
        assertNull(dialog("Enjoying the app?"))
        // Threshold met but the date a minute ahead: still no prompt.
        settings.setRatingDialogState(RatingDialogState(DateTime.now().plusMinutes(1), 0))
        toFront()
        assertNull(dialog("Enjoying the app?"))

        due()
        toFront()
        dialog("Enjoying the app?")!!.press("Later")
        assertNextPrompt(60, 30)
        due()
        toFront()
        dialog("Enjoying the app?")!!.press("Not now")
        // Not now puts the prompt off less than Later: 5 days and 10 opens, against 60 and 30.
        assertNextPrompt(5, 10)
        // Neither button opened the store page; the safe call also passes when nothing was started
        // at all.
        assertFalse(shadowOf(app).nextStartedActivity?.action == Intent.ACTION_VIEW)
    }
}
