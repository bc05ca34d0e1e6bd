/*
 * Switches Home's region through the location menu and its language through the drawer's language
 * popup, and checks what the feed then shows. After each switch it checks the titles, the tabs and
 * the bottom bar texts, then switches back and checks the first state returns. Every pick waits a
 * fixed time for the reload before rows are read. Koin is stopped after each test.
 */
package com.welretec.welretec.feed

import android.view.View
import com.welretec.welretec.feed.FeedScreen.frames
import com.welretec.welretec.feed.FeedScreen.openDrawer
import com.welretec.welretec.feed.FeedScreen.openHome
import com.welretec.welretec.feed.FeedScreen.rows
import com.welretec.welretec.feed.FeedScreen.tabNames
import com.welretec.welretec.feed.FeedScreen.tap
import com.welretec.welretec.host.AppHost
import com.welretec.welretec.host.AppHost.texts
import io.scal.welretec.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.app.Activity

/** J6 region and J7 language, each switched and switched back. */
@RunWith(RobolectricTestRunner::class)
class RegionLanguageTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * The first text of each row is its title.
     */
    private fun titles(home: Activity) = rows(home).map { it.first() }

    private fun pickRegion(home: Activity, region: String) {
        // The menu item is clicked through the shadow activity, and the location chooser then
        // shows as the latest dialog.
        shadowOf(home).clickMenuItem(R.id.action_location); AppHost.settle(500)
        val popup = ShadowDialog.getLatestDialog()
        tap(popup.window!!.decorView, region)
        // Closing the chooser starts the reload, so 2000 ms are let pass before titles are read.
        popup.findViewById<View>(R.id.c_close)!!.performClick(); AppHost.settle(2000)
    }

    @Test
    fun locationPopupReloadsTheFeedForUsAndWorld() {
        val home = openHome()
        // The second title is checked in the World feed, and the same title comes back after the
        // switch back.
        assertEquals("Storm closes mountain pass for the second day", titles(home)[1])
        pickRegion(home, "US")
        assertEquals(listOf("City council approves new flood barriers along the river",
            "Regional bank delays opening of its new branches", "Clinics extend weekend hours for seasonal vaccines"), titles(home).take(3))
        pickRegion(home, "World")
        assertEquals("Storm closes mountain pass for the second day", titles(home)[1])
    }

    private fun pickLanguage(home: Activity, current: String, language: String, ok: String) {
        tap(openDrawer(home), current)
        // The language chooser is a popup window, not a dialog, so its content comes from the
        // shadow application's latest popup.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        tap(popup, language)
        // The confirm label is passed in because it is in the current language: OK in English and
        // Aceptar in Spanish.
        tap(popup, ok)
        frames(home)
        AppHost.settle(3000)
    }

    @Test
    fun languagePopupSwitchesStringsAndFeedToSpanishAndBack() {
        val home = openHome()
        pickLanguage(home, "English", "Spanish", "OK")
        // In Spanish only six tabs remain.
        assertEquals(listOf("Todas", "Vídeo", "Deportes", "Entretenimiento", "Salud", "Viajes"), tabNames(home))
        assertEquals(listOf("Todas", "Más fiables", "Menos fiables"), texts(home.findViewById<View>(R.id.bottom_actions)!!))
        val (title, feed, ago, trust) = rows(home)[0]
        // Only the first word of the time is checked, since the rest depends on how long ago the
        // story is.
        assertEquals(listOf("Abre el nuevo puente peatonal sobre el río", "Boletín Mirasol", "hace", "Fiable"), listOf(title, feed, ago.substringBefore(' '), trust))
        assertTrue(texts(openDrawer(home)).containsAll(listOf("Noticias guardadas", "Español")))

        // The drawer is closed and drawn closed so the next pick opens it again from the toolbar.
        FeedScreen.drawerLayout(home).closeDrawers(); frames(home)
        pickLanguage(home, "Español", "Inglés", "Aceptar")
        assertEquals("Travel", tabNames(home).last())
        assertEquals(listOf("All", "Most trusted", "Least trusted"), texts(home.findViewById<View>(R.id.bottom_actions)!!))
        assertEquals("City council approves new flood barriers along the river", titles(home)[0])
    }
}
