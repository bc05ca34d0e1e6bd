/*
 * Runs the article flows against the stub server through AppHost under Robolectric. These cover
 * the article page opened from the feed and from home's extras, its load error and Retry, and
 * redirect resolution against a local server that redirects forever. They also cover the item
 * action sheet, the trust dialog at home, saved stories and like reactions. The helpers find views
 * in a window: feed waits for a RecyclerView that has children, list takes that list, webView
 * requires exactly one WebView, and openActions taps the first row's action button and returns the
 * dialog that opened. background runs a suspend block on the IO dispatcher while until waits for
 * it.
 */
package com.welretec.welretec.article

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import com.welretec.welretec.auth.token.RemoteDataSource
import com.welretec.welretec.host.AppHost
import com.welretec.welretec.host.AppHost.tap
import com.welretec.welretec.host.AppHost.texts
import com.welretec.welretec.host.AppHost.until
import com.welretec.welretec.host.AppHost.views
import com.welretec.welretec.model.data.news.BaseNewsItem
import com.welretec.welretec.model.data.news.NewsItem
import com.welretec.welretec.model.data.news.NewsSource
import com.welretec.welretec.model.repositories.local.AppSettings
import com.welretec.welretec.model.repositories.local.ProfileStore
import com.welretec.welretec.model.repositories.local.SavedNewsStore
import com.welretec.welretec.ui.home.HomeActivity
import com.welretec.welretec.ui.info.InfoActivity
import com.welretec.welretec.ui.news.details.NewsAction
import com.welretec.welretec.ui.news.details.NewsActionListener
import com.welretec.welretec.ui.news.details.NewsDetailsViewModel
import com.welretec.welretec.ui.news.details.NewsFullDetailsActivity
import com.welretec.welretec.ui.news.details.NewsReaction
import com.welretec.welretec.ui.news.details.TrustRatingDialog
import com.welretec.welretec.ui.saved.SavedNewsActivity
import io.scal.welretec.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

/** Issue 8 (J8–J11, J17): the article page, item actions, level-of-trust dialog, saved stories and reactions. */
@RunWith(RobolectricTestRunner::class)
class ArticleJobsTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Article pages live under page/ on the stub data server, so an article id appended to it
     * gives the address the web view should load, for example page + "en01".
     */
    private val page get() = AppHost.server.dataBaseUrl() + "page/"

    @After
    fun tearDown() = stopKoin()

    /**
     * Fails the test if no RecyclerView in the window gets a child before until gives up.
     */
    private fun feed(activity: Activity) = assertTrue(until { views(activity.window.decorView, RecyclerView::class.java).any { it.childCount > 0 } })

    /**
     * Takes the first RecyclerView that has at least one child, so an empty list in the same
     * window is skipped.
     */
    private fun list(activity: Activity) = views(activity.window.decorView, RecyclerView::class.java).first { it.childCount > 0 }
    private fun webView(activity: Activity) = views(activity.window.decorView, WebView::class.java).single()
    private fun openActions(activity: Activity): View {
        // Opens the action sheet for the first row shown; that row's layout must contain
        // R.id.action_button, or !! fails.
        list(activity).getChildAt(0).findViewById<View>(R.id.action_button)!!.performClick()
        AppHost.settle(1000)
        // The newest dialog is the sheet just opened; its decor view is returned so that rows can
        // be tapped by their text.
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    /**
     * Runs the block on Dispatchers.IO and waits through until for it to complete. runBlocking
     * then returns the result at once, or rethrows the block's exception. If until gives up first,
     * runBlocking waits for the rest of the block.
     */
    private fun <T> background(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        until { result.isCompleted }
        return runBlocking { result.await() }
    }

    @Test
    fun articleFromTheFeedAndFromHomeExtrasLoadsItsPageShowsErrorWithRetryAndGoesUpAndBack() {
        AppHost.start()
        val home = AppHost.start(Intent(app, HomeActivity::class.java))
        feed(home)
        list(home).getChildAt(0).performClick()
        val article = AppHost.startNext()!!
        AppHost.settle(1000)
        val web = webView(article)
        // The first feed row is en01, and its page address is built from the page base.
        assertEquals(page + "en01", shadowOf(web).lastLoadedUrl)

        // The page fails twice: the first failure follows the address's redirects and loads it again,
        // the second shows the error state.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(page + "en01")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A connect error with a fixed description, passed twice below to reach the error state.
        val error = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_CONNECT
            override fun getDescription(): CharSequence = "offline"
        }
        val client = shadowOf(web).webViewClient
        client.onReceivedError(web, request, error)
        AppHost.settle(1000)
        client.onReceivedError(web, request, error)
        // After the second failure, the web view is hidden and the error text with Retry is shown
        // in its place.
        AppHost.settle(100)
        assertFalse(web.isShown)
        assertTrue("Could not load" in AppHost.texts(article))
        tap(article.window.decorView, "Retry")
        // Retry reloads the page once. onPageCommitVisible then marks the page as visible and must
        // show the web view again.
        assertEquals(1, shadowOf(web).reloadInvocations)
        client.onPageCommitVisible(web, page + "en01")
        assertTrue(web.isShown)

        // The article window's only ImageButton is the up control; it finishes the activity with
        // RESULT_OK.
        views(article.window.decorView, ImageButton::class.java).single().performClick()
        assertTrue(article.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(article).resultCode)

        // Home started with an article's id and category opens that article over the feed; back closes it.
        AppHost.start(HomeActivity.createIntent(app, "en05", "0"))
        val opened = AppHost.startNext()!!
        // The article loads after home starts it, so the test polls until the web view's address
        // ends in en05.
        assertTrue(until { shadowOf(webView(opened)).lastLoadedUrl == page + "en05" })
        opened.onBackPressed()
        assertTrue(opened.isFinishing)
    }

    @Test
    fun followingTheRedirectsOfAFailedPageStopsAtALoop() {
        // A server whose every answer redirects to another address of its own.
        val hops = AtomicInteger()
        // Port 0 lets the system pick a free port, which is read back to build the redirect
        // addresses.
        val loop = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val url = "http://127.0.0.1:${loop.address.port}/"
        loop.createContext("/") {
            // Each answer points to a new address (/1, /2, and so on), so no URL repeats and only
            // a limit on hops can end the chain.
            it.responseHeaders.add("Location", url + hops.incrementAndGet())
            // A length of -1 sends the 302 with no body.
            it.sendResponseHeaders(302, -1)
            it.close()
        }
        loop.start()
        try {
            // The task is built with an empty WeakReference, and resolveFinalUrl is called
            // directly on the test thread.
            val task = NewsFullDetailsActivity.FinalUrlTask(WeakReference<NewsFullDetailsActivity>(null))
            assertTrue(runCatching { task.resolveFinalUrl(url) }.exceptionOrNull() is IOException)
            // 21 counts the first request plus each redirect followed before the IOException was
            // thrown.
            assertEquals(21, hops.get())
        } finally {
            // stop(0) shuts the server without delay, and the finally block runs it even when an
            // assertion fails.
            loop.stop(0)
        }
    }

    @Test
    fun itemActionsFromTheFeedAndTheBookmarkKeptAcrossANewAppInstance() {
        AppHost.start()
        // Built with buildActivity so that the same home activity can be paused and resumed later.
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup()
        feed(home.get())
        val title = "City council approves new flood barriers along the river"
        val sheet = openActions(home.get())
        // The sheet's texts in order for the first feed item, whose title is checked again in the
        // shared text below.
        assertEquals(listOf("All", "Unfollow", "Share", "Save for later", "How we rate news", "Report an issue", "Close"), texts(sheet))

        tap(sheet, "Save for later")
        // Saving switches the row to its remove label while the sheet is still open.
        assertTrue("Remove from saved stories" in texts(sheet))
        tap(sheet, "How we rate news")
        assertTrue(ShadowDialog.getLatestDialog() is TrustRatingDialog)
        ShadowDialog.getLatestDialog().dismiss()
        tap(sheet, "Unfollow")
        tap(sheet, "Follow")
        // Unfollow followed by Follow must leave the source followed, shown by the Unfollow row
        // coming back.
        assertTrue("Unfollow" in texts(sheet))

        // With no mail app the row opens nothing, and the sheet's rows still take taps.
        shadowOf(app).checkActivities(true)
        tap(sheet, "Report an issue")
        shadowOf(app).checkActivities(false)
        tap(sheet, "Report an issue")
        // With checks off, the second tap records a SENDTO intent with a mailto address.
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO to "mailto", mail.action to mail.data!!.scheme)
        home.pause().resume()
        // Branch's SDK makes the link with the stub server's stand-in for Branch: an address there that keeps the article's data.
        tap(sheet, "Share")
        var chooser: Intent? = null
        // The chooser is started asynchronously, so the test polls until an intent is started and
        // keeps that intent.
        assertTrue(until { shadowOf(app).nextStartedActivity?.also { chooser = it } != null })
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val text = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The link is the last word of the shared text, which begins with the article title.
        val link = text.substringAfterLast(' ')
        assertTrue(text.startsWith(title) && link.startsWith(AppHost.server.branchBaseUrl()))
        // Fetching the link returns JSON whose $canonical_identifier names the shared article,
        // en01.
        assertEquals("en01", JSONObject(URL(link).readText()).getString("\$canonical_identifier"))
        tap(sheet, "Close")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // A new app instance reads the bookmark back from storage.
        stopKoin()
        app.onCreate()
        val saved = AppHost.start(SavedNewsActivity.newIntent(app))
        assertTrue(until { title in AppHost.texts(saved) })
    }

    @Test
    fun trustDialogShowsAtHomeUntilClosedWithDontShowAgainTickedAndOpensTheFaq() {
        AppHost.start()
        // Marks the first run as done before any home activity is started.
        GlobalContext.get().koin.get<AppSettings>().setFirstRun(false)
        // Starts a fresh home and returns the trust dialog if it is showing, or null. Resetting
        // ShadowDialog first keeps dialogs from earlier starts out of the search.
        fun dialogAtHome(): Dialog? {
            ShadowDialog.reset()
            AppHost.start(Intent(app, HomeActivity::class.java))
            AppHost.settle(500)
            return ShadowDialog.getShownDialogs().firstOrNull { it is TrustRatingDialog && it.isShowing }
        }
        // The close control is the ImageView whose content description is Close.
        fun close(dialog: Dialog) = views(dialog.window!!.decorView, ImageView::class.java).first { it.contentDescription == "Close" }.performClick()

        val first = dialogAtHome()!!
        tap(first.window!!.decorView, "Visit FAQ")
        val faq = AppHost.startNext()!!
        assertTrue(faq is InfoActivity)
        // The FAQ opens at the info base plus "faq" in a new InfoActivity.
        assertEquals(AppHost.server.infoBaseUrl() + "faq", shadowOf(webView(faq)).lastLoadedUrl)
        close(first)

        // The dialog was closed without the box ticked, so it shows again on the next start of
        // home.
        val second = dialogAtHome()!!
        // Ticking the dialog's only CheckBox before closing keeps it from showing at the next
        // start of home, which the null check confirms.
        views(second.window!!.decorView, CheckBox::class.java).single().performClick()
        close(second)
        assertNull(dialogAtHome())
    }

    @Test
    fun savedStoriesNewestFirstOpenOneRemoveThroughItsActionsAndTheEmptyState() {
        AppHost.start()
        val store = GlobalContext.get().koin.get<SavedNewsStore>()
        AppHost.settle(1000)
        val older = "Storm closes mountain pass for the second day"
        val newer = "Regional bank delays opening of its new branches"
        // The older story is saved first but carries the larger of the two numbers, 2_000 against
        // 1_000. The newest-first order checked below therefore follows the saves, not that field.
        store.saveNews(NewsItem("en02", older, null, null, page + "en02", "Lakeside Ledger", 2_000L, 0.84))
        store.saveNews(NewsItem("en03", newer, null, null, page + "en03", "Quartz Hill Courier", 1_000L, 0.52))

        val saved = Robolectric.buildActivity(SavedNewsActivity::class.java, SavedNewsActivity.newIntent(app)).setup()
        until { AppHost.texts(saved.get()).containsAll(listOf(newer, older)) }
        val shown = AppHost.texts(saved.get())
        // newer's index must be at least 0 and below older's index, so both stories are shown and
        // newer comes first.
        assertTrue(shown.indexOf(newer) in 0 until shown.indexOf(older))

        list(saved.get()).getChildAt(0).performClick()
        val article = AppHost.startNext()!!
        AppHost.settle(1000)
        // A story opened from saved stories carries NewsSource.UnknownSaved in its source extra.
        assertEquals(NewsSource.UnknownSaved, article.intent.getSerializableExtra("source"))
        assertEquals(page + "en03", shadowOf(webView(article)).lastLoadedUrl)
        saved.pause().resume()

        // The first row is the newest story, en03, so this removal leaves only the older one. The
        // second removal empties the list and shows the empty state.
        tap(openActions(saved.get()), "Remove from saved stories")
        until { newer !in AppHost.texts(saved.get()) }
        assertEquals(listOf(older), AppHost.texts(saved.get()).filter { it == older || it == newer })
        AppHost.settle(1000)
        tap(openActions(saved.get()), "Remove from saved stories")
        until { "No saved stories" in AppHost.texts(saved.get()) }
        assertTrue("No saved stories" in AppHost.texts(saved.get()))
    }

    @Test
    fun reactionGoesToTheServerWhenSignedInAndAsksTheCallerToSignInWithoutAProfile() {
        AppHost.start()
        val koin = GlobalContext.get().koin
        // Builds the view model through Koin for en06 with the All source; only the item's id is
        // filled in.
        val details = koin.get<NewsDetailsViewModel> { parametersOf(NewsSource.All, BaseNewsItem("en06", "", "", 0L)) }
        val answers = mutableListOf<NewsAction>()
        // Collects each non-null answer, so the list stays empty until the server has replied to a
        // reaction.
        details.likeDislikeStateLive.observeForever { if (it != null) answers += it }
        details.reaction.observeForever { }
        var askedToSignIn = 0
        val listener = NewsActionListener { askedToSignIn++ }

        // With no stored profile, a like calls the listener once, leaves the reaction at NONE and
        // produces no answer.
        details.performAction(listener, NewsReaction.LIKE)
        AppHost.settle(500)
        assertEquals(1, askedToSignIn)
        assertEquals(NewsReaction.NONE, details.reaction.value)
        assertTrue(answers.isEmpty())

        val remote = koin.get<RemoteDataSource>()
        // Registers on the stub auth server off the main thread and stores the profile, so the
        // next like is sent to the server.
        koin.get<ProfileStore>().saveProfileInfo(background { remote.register("jobs8reader", "jobs8reader@example.org", "password8") })
        details.performAction(listener, NewsReaction.LIKE)
        until { answers.isNotEmpty() }
        // With a profile stored, the sign-in count stays at 1 and the single answer is the LIKE
        // action.
        assertEquals(1, askedToSignIn)
        assertEquals(NewsReaction.LIKE, details.reaction.value)
        assertTrue(answers.single().let { it is NewsAction.SimpleAction && it.action == NewsReaction.LIKE })
    }
}
