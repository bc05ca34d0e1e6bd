/*
 * Exercises the Home feed against stub servers: the shared one that AppHost starts and, for timed
 * refresh and error cases, a server of the test's own on a free port. serve gives that server a
 * trimmed copy of the articles file, so the feed first lacks its newest story or loads nothing at
 * all and then gains it. The copy's path goes through a system property only while
 * StubServer.start runs. Each server is recorded so stopAll or tearDown can stop it. Rows come
 * back as lists of texts whose first entry is the title and whose last is the trust label.
 */
package com.welretec.welretec.feed

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonParser
import com.welretec.welretec.feed.FeedScreen.frames
import com.welretec.welretec.feed.FeedScreen.list
import com.welretec.welretec.feed.FeedScreen.openHome
import com.welretec.welretec.feed.FeedScreen.pageTexts
import com.welretec.welretec.feed.FeedScreen.rows
import com.welretec.welretec.feed.FeedScreen.tabNames
import com.welretec.welretec.feed.FeedScreen.tap
import com.welretec.welretec.host.AppHost
import com.welretec.welretec.host.AppHost.texts
import io.scal.welretec.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import java.io.File

/** J4: the news feed on Home against the stub server. */
@RunWith(RobolectricTestRunner::class)
class NewsFeedTest {

    /**
     * Servers that serve started; stopAll stops and forgets them, and tearDown stops any still
     * listed.
     */
    private val servers = mutableListOf<StubServer>()

    @After
    fun tearDown() {
        servers.forEach { it.stop() }
        // The shared server is lazy and set this property only once, so it is put back for later
        // tests that openHomeOnOwnServer had pointed elsewhere.
        System.setProperty("welretec.dataApiUrl", AppHost.server.dataBaseUrl())
        stopKoin()
    }

    private lateinit var home: android.app.Activity

    /**
     * Trust labels as a set, so order and repeats don't count: three trusted rows and two fake
     * ones give {Trusted, Fake}.
     */
    private fun labels() = rows(home).map { it.last() }.toSet()

    @Test
    fun tabsPerSourceAndTheTrustBarSwitchTheListBackAndForth() {
        home = openHome()
        assertEquals(listOf("All", "Video", "Conservative", "Liberal", "Good News", "Coronavirus", "Sports",
            "Technology", "Finance", "Entertainment", "Health", "Lifestyle", "Travel"), tabNames(home))
        assertEquals("City council approves new flood barriers along the river", rows(home)[0][0])
        assertEquals(setOf("Trusted", "Unknown", "Fake"), labels())

        val bar = home.findViewById<View>(R.id.bottom_actions)!!
        tap(bar, "Most trusted")
        assertEquals(setOf("Trusted"), labels())
        // The adapter's count covers all 13 trusted stories, not only the rows laid out on screen
        // that rows reads.
        assertEquals(13, list(home).adapter!!.itemCount)
        tap(bar, "Least trusted")
        assertEquals(setOf("Fake"), labels())
        assertEquals("Blog claims the moon landing of a toy rover was staged", rows(home)[0][0])
        tap(bar, "All")
        assertEquals(setOf("Trusted", "Unknown", "Fake"), labels())

        // A source tab keeps the chosen trust level: one trusted sports story, and none of the least trusted.
        tap(bar, "Most trusted")
        tap(FeedScreen.tabs(home), "Sports")
        // Only one trusted sports story exists, and it is checked as a title and label pair.
        assertEquals(listOf("Local rowing team wins the lake championship" to "Trusted"), rows(home).map { it.first() to it.last() })
        tap(bar, "Least trusted")
        // No least trusted sports story exists, so the page shows its empty view and has no rows.
        assertTrue(pageTexts(home).containsAll(listOf("No news yet", "There are no stories here right now. Pull down to refresh.")))
        assertTrue(rows(home).isEmpty())
    }

    /** A stub server on [port] serving the articles of the data file less the [dropped] newest ones. */
    private fun serve(port: Int, dropped: Int = 0): StubServer {
        // The file is read from the working directory; dropping index 0 removes the newest story,
        // so with dropped = 1 the second newest comes first.
        val articles = JsonParser.parseString(File("stubs/server/articles.json").readText()).asJsonArray
        repeat(dropped) { articles.remove(0) }
        val file = File.createTempFile("articles", ".json").apply { deleteOnExit(); writeText(articles.toString()) }
        System.setProperty("stub.articles", file.path)
        // The property is cleared even when the server fails to start, so no later server reads
        // this trimmed file.
        try { return StubServer.start(port).also { servers += it } } finally { System.clearProperty("stub.articles") }
    }

    private fun stopAll() { servers.forEach { it.stop() }; servers.clear() }

    /** Home on a news server of its own, on a port that nothing serves yet. */
    private fun openHomeOnOwnServer(serveFirst: Boolean): Int {
        AppHost.start()
        // A server on port 0 is started and stopped to learn a free port, and nothing listens
        // there until serve is called.
        val port = StubServer.start(0).let { val p = it.port(); it.stop(); p }
        // AppHost.start ran first because its lazy server sets this property; setting it
        // afterwards and before openHome lets the app's client use this port.
        System.setProperty("welretec.dataApiUrl", "http://127.0.0.1:$port/V3/")
        // One story is held back so the newer one can arrive later.
        if (serveFirst) serve(port, dropped = 1)
        home = openHome()
        return port
    }

    private fun scrolledDown(): Boolean {
        list(home).scrollBy(0, 5000)
        AppHost.settle(500)
        // True means content lies above the shown rows, so the list is no longer at its top.
        return list(home).canScrollVertically(-1)
    }

    @Test
    fun timedRefreshBannerScrollToTopAndPullToRefresh() {
        val port = openHomeOnOwnServer(serveFirst = true)
        assertEquals("Storm closes mountain pass for the second day", rows(home)[0][0])

        // A newer story reaches the server; two minutes later the list takes it in and, scrolled down, the banner tells.
        stopAll(); serve(port)
        assertTrue(scrolledDown())
        // 120000 ms is 1200 rounds of 100 ms of main-thread time, each with a 10 ms real sleep.
        AppHost.settle(120_000)
        AppHost.until { "New stories" in texts(list(home).parent as View) }
        assertEquals(6, list(home).adapter!!.itemCount)
        // Tapping the banner brings the list to its top, and the banner goes.
        tap(list(home).parent as View, "New stories")
        assertFalse(list(home).canScrollVertically(-1))
        assertEquals("City council approves new flood barriers along the river", rows(home)[0][0])
        assertFalse(texts(list(home).parent as View).contains("New stories"))

        // The logo and the selected tab, tapped again, bring the list back to its top.
        assertTrue(scrolledDown())
        home.findViewById<View>(R.id.iv_logo)!!.performClick(); AppHost.settle(500)
        assertFalse(list(home).canScrollVertically(-1))
        assertTrue(scrolledDown())
        tap(FeedScreen.tabs(home), "All")
        assertFalse(list(home).canScrollVertically(-1))

        // Pulling the list down loads it again from the server.
        stopAll(); serve(port, dropped = 1)
        // The list sits in a wrapper whose parent is the swipe layout.
        pull(list(home).parent.parent as SwipeRefreshLayout)
        assertEquals("Storm closes mountain pass for the second day", rows(home)[0][0])
    }

    private fun pull(view: SwipeRefreshLayout) {
        // Every event shares this down time, as one gesture's events do.
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, 100f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 50f)
        // Moves run from 60 to 630 in steps of 30, which is 20 moves; the UP is then sent at 650.
        for (y in 60..650 step 30) touch(MotionEvent.ACTION_MOVE, y.toFloat())
        touch(MotionEvent.ACTION_UP, 650f)
        // Frames are drawn so the refresh spinner runs, then time passes until refreshing ends.
        frames(home)
        AppHost.until { !view.isRefreshing }
    }

    @Test
    fun errorStateRetriesOnceTheServerAnswers() {
        // Nothing serves the port, so the first load fails into the error view.
        val port = openHomeOnOwnServer(serveFirst = false)
        assertTrue(pageTexts(home).containsAll(listOf("Could not load", "No connection. Check your internet and try again.", "Retry")))
        serve(port)
        // Retry loads again, now from the server just started.
        tap(list(home).parent as View, "Retry")
        AppHost.until { rows(home).isNotEmpty() }
        assertEquals("City council approves new flood barriers along the river", rows(home)[0][0])
        assertFalse(pageTexts(home).contains("Could not load"))
    }
}
