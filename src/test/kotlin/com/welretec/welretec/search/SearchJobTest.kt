/*
 * Tests the search screen against a local HttpServer relay placed between the app and the stub
 * server. setUp sets the welretec.dataApiUrl property to the relay. The relay forwards each
 * request to the stub server unless failing is set, and it notes search request paths in arrival
 * order. Tests type into the screen's single EditText, wait with settle or until, and check shown
 * texts and noted paths to cover the typing pause, results, empty and error states, region change,
 * paging and history. tearDown restores the property and stops the relay before Koin.
 */
package com.welretec.welretec.search

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.widget.WelretecSearchView
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import com.welretec.welretec.host.AppHost
import com.welretec.welretec.host.AppHost.tap
import com.welretec.welretec.host.AppHost.texts
import com.welretec.welretec.host.AppHost.until
import com.welretec.welretec.host.AppHost.views
import com.welretec.welretec.model.data.location.Location
import com.welretec.welretec.model.data.news.NewsSource
import com.welretec.welretec.model.repositories.local.AppSettings
import com.welretec.welretec.ui.home.HomeActivity
import com.welretec.welretec.ui.search.SearchNewsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.util.Collections

/** Issue 9 (J12): search with its history, from the screen, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** Stands between the app and the stub server's news API: notes each search request and answers 500 while [failing]. */
    private val searches = Collections.synchronizedList(mutableListOf<String>())
    /**
     * Volatile: written by the test thread, read by the handler thread.
     */
    @Volatile private var failing = false
    /**
     * Port 0 lets the system pick a free port, which setUp reads back from address. With no
     * executor set, handlers run on the thread that start() creates.
     */
    private val relay = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.toString()
            // Only search paths are noted; every other request passes through unrecorded.
            if ("GetArticlesFromSearch" in path) searches += path
            // The stub's base URL minus "/V3/", plus the request path, gives the same path on the
            // stub. For example, /V3/GetArticlesFromSearch?search=storm goes to that path on the
            // stub. errorStream is read for error statuses, where inputStream throws.
            val (status, body) = if (failing) 500 to """{"error": "Server error"}""".toByteArray() else
                (URL(AppHost.server.dataBaseUrl().removeSuffix("/V3/") + path).openConnection() as HttpURLConnection)
                    .let { it.responseCode to (it.errorStream ?: it.inputStream).readBytes() }
            // The exact body length is sent before the body is written.
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @Before
    fun setUp() {
        AppHost.start()
        System.setProperty("welretec.dataApiUrl", "http://127.0.0.1:${relay.address.port}/V3/")
    }

    @After
    fun tearDown() {
        // The property is process-wide, so it is put back to the stub server's URL for the tests
        // that follow.
        System.setProperty("welretec.dataApiUrl", AppHost.server.dataBaseUrl())
        relay.stop(0)
        stopKoin()
    }

    /**
     * single() fails if the screen holds more or fewer than one EditText.
     */
    private fun input(activity: Activity) = views(activity.window.decorView, EditText::class.java).single()
    private fun list(activity: Activity) = views(activity.window.decorView, RecyclerView::class.java).single()
    /**
     * wait is the settle after setText; 0 leaves the waiting to the caller's until.
     */
    private fun type(activity: Activity, text: String, wait: Long) {
        input(activity).setText(text)
        AppHost.settle(wait)
    }

    @Test
    fun searchFromTheFeedAfterThePauseOpensAResultShowsEmptyAndErrorStatesAndRerunsForANewRegion() {
        val home = AppHost.start(Intent(app, HomeActivity::class.java))
        AppHost.settle(2000)
        views(home.window.decorView, WelretecSearchView::class.java).single().performClick()
        // startNext runs the activity that Home's click recorded.
        val search = AppHost.startNext()!!
        assertTrue(search is SearchNewsActivity)

        type(search, "video", 300)
        // 300 ms after typing, no request has gone out: the search waits out a pause before it
        // runs.
        assertTrue(searches.isEmpty())
        assertTrue(until { texts(search).containsAll(listOf("Blog claims the moon landing of a toy rover was staged", "Video: the longest rally of the indoor tennis season")) })
        // However long the wait for results, the term caused exactly one request.
        assertEquals(1, searches.size)

        list(search).getChildAt(0).performClick()
        val article = AppHost.startNext()!!
        AppHost.settle(1000)
        assertEquals(NewsSource.UnknownSearch, article.intent.getSerializableExtra("source"))
        // The article page is loaded from the stub's base URL, not through the relay.
        assertEquals(AppHost.server.dataBaseUrl() + "page/en04", shadowOf(views(article.window.decorView, WebView::class.java).single()).lastLoadedUrl)

        type(search, "zzzz", 0)
        assertTrue(until { "Nothing found" in texts(search) })

        // The relay answers 500 while this is set. Clearing it before Retry lets the retried
        // search of the same term through.
        failing = true
        type(search, "storm", 0)
        assertTrue(until { "Could not load" in texts(search) })
        failing = false
        tap(search.window.decorView, "Retry")
        val worldOnly = "Storm closes mountain pass for the second day"
        val usStory = "Video: rescued ducklings return to the pond"
        assertTrue(until { texts(search).containsAll(listOf(worldOnly, usStory)) })

        // Changing the region alone reruns the current term: the world-only story drops out, and
        // the last noted request carries region=US and search=storm.
        GlobalContext.get().koin.get<AppSettings>().setLocation(Location.US)
        assertTrue(until { worldOnly !in texts(search) && usStory in texts(search) })
        assertTrue("region=US" in searches.last() && "search=storm" in searches.last())
    }

    @Test
    fun theListEndLoadsTheNextPageAndPagingStopsAfterTheLast() {
        val search = AppHost.start(SearchNewsActivity.intent(app))
        type(search, "the", 100)
        val results = list(search)
        assertTrue(until { results.adapter!!.itemCount > 10 })
        // count is the item count after page 0.
        val count = results.adapter!!.itemCount
        assertEquals(1, searches.size)
        results.scrollToPosition(count - 1)
        assertTrue(until { searches.size == 2 })
        // Scrolling past the end after page 1 must not ask for page 2. The noted requests stay
        // page=0 and page=1, and the item count stays at count, so page 1 brought no items.
        results.scrollBy(0, 200)
        AppHost.settle(2000)
        assertEquals(listOf("page=0", "page=1"), searches.map { Regex("page=\\d+").find(it)!!.value })
        assertEquals(count, results.adapter!!.itemCount)
    }

    @Test
    fun historyPutsTheLastTermFirstShowsAllForAnEmptyQueryFiltersPicksAgainAndClears() {
        val search = AppHost.start(SearchNewsActivity.intent(app))
        // " flood " and "Flood" end up as the single entry "flood" shown below: history trims and
        // lowercases terms and keeps the newest first.
        for (term in listOf("Flood", "storm", " flood ")) {
            type(search, term, 100)
            input(search).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        type(search, "", 500)
        assertEquals(listOf("Recent searches", "Clear", "flood", "storm"), texts(search))

        // While a term is typed the history list keeps only the terms that contain it (it shows for an empty query).
        val history = list(search)
        // Upper-case "ST" still matches "storm" but not "flood", so the filter ignores case and
        // leaves 1 item.
        type(search, "ST", 100)
        assertEquals(1, history.adapter!!.itemCount)

        type(search, "", 500)
        // Picking a term runs it again and moves it to the top, as the next list check shows.
        tap(search.window.decorView, "storm")
        assertTrue(until { "Storm closes mountain pass for the second day" in texts(search) })
        type(search, "", 500)
        assertEquals(listOf("Recent searches", "Clear", "storm", "flood"), texts(search))
        tap(search.window.decorView, "Clear")
        assertEquals(listOf("Recent searches", "Clear"), texts(search))
    }
}
