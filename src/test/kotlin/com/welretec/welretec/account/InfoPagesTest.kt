/*
 * Drives the app under Robolectric through AppHost to check where the terms, privacy and FAQ pages
 * open in InfoActivity: from the home drawer, from the trust dialog, and from the terms lines of
 * the sign-in and sign-up forms. It also checks how the info web view handles outside links and
 * load errors. openedPage takes the activity AppHost started last and checks that its web view
 * loaded an address under the stub server's info base. It then fetches that page itself, so each
 * click is judged by a pair: the toolbar title and the page's heading. Koin's global context is
 * stopped after each test.
 */
package com.welretec.welretec.account

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import com.welretec.welretec.account.AuthJobsTest.Companion.click
import com.welretec.welretec.account.AuthJobsTest.Companion.openDrawer
import com.welretec.welretec.account.AuthJobsTest.Companion.shown
import com.welretec.welretec.host.AppHost
import com.welretec.welretec.host.AppHost.views
import com.welretec.welretec.ui.auth.AuthActivity
import com.welretec.welretec.ui.home.HomeActivity
import com.welretec.welretec.ui.info.InfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** The info pages (J16): terms, privacy and FAQ from the info host, opened where the app offers them. */
@RunWith(RobolectricTestRunner::class)
class InfoPagesTest {

    /**
     * Stops the global Koin context so the next test does not run against the graph this one
     * started.
     */
    @After
    fun tearDown() = stopKoin()

    private val app get() = RuntimeEnvironment.getApplication()

    /** The info page the app asked to open: its title and the page the web view loaded, fetched from there. */
    private fun openedPage(): Pair<String, String> {
        // A null or any other activity fails this cast, so the click under test must have started
        // an InfoActivity.
        val info = AppHost.startNext() as InfoActivity
        AppHost.settle(500)
        // lastLoadedUrl is Robolectric's record of the last address given to the web view; nothing
        // is rendered, which is why the HTML is fetched below.
        val url = shadowOf(web(info)).lastLoadedUrl
        assertTrue(url.startsWith(AppHost.server.infoBaseUrl()))
        // Reads the page over HTTP from the stub server, so the heading compared is the one the
        // server serves.
        val html = URL(url).readText()
        // Returns, for example, "Privacy policy" to "Privacy Policy": the toolbar title paired
        // with the text of the page's first h1. The lazy match stops at the first closing tag, and
        // a page with no h1 fails on !!.
        return info.supportActionBar!!.title.toString() to Regex("<h1>(.*?)</h1>").find(html)!!.groupValues[1]
    }

    /**
     * Takes the first WebView that AppHost.views finds under the window's decor view.
     */
    private fun web(activity: Activity) = views(activity.window.decorView).filterIsInstance<WebView>().first()

    @Test
    fun termsPrivacyAndFaqOpenFromTheDrawerTheAuthFormsAndTheTrustDialog() {
        AppHost.start()
        // Home is started with both extra values null and given three seconds to settle before the
        // drawer is used.
        val home = AppHost.start(HomeActivity.createIntent(app, null, null))
        AppHost.settle(3000)
        openDrawer(home)
        click(home, "Terms of use")
        assertEquals("Terms of use" to "Terms of Use", openedPage())
        // The next drawer row is clicked on the same home activity without reopening the drawer,
        // so the drawer must stay usable after each page opens.
        AppHost.settle(500)
        click(home, "Privacy policy")
        assertEquals("Privacy policy" to "Privacy Policy", openedPage())
        AppHost.settle(500)
        click(home, "FAQ")
        assertEquals("FAQ" to "FAQ", openedPage())
        AppHost.settle(500)

        click(home, "Level of trust")
        AppHost.settle(500)
        // getLatestDialog returns the dialog Robolectric saw shown last, here the one the Level of
        // trust row opened.
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's first Button is clicked; the FAQ title and heading checked next prove that
        // this button leads to the FAQ.
        views(dialog.window!!.decorView).filterIsInstance<Button>().first().performClick()
        assertEquals("FAQ" to "FAQ", openedPage())

        // The terms line of the sign-in form, then of the sign-up form over it.
        val auth = AppHost.start(AuthActivity.signInIntent(app))
        AppHost.settle(500)
        // Privacy is checked on the sign-in form. Before the terms link, the test switches to
        // sign-up, so the second pass reads the sign-up form's terms line.
        for (link in listOf("Privacy policy", "Terms of use")) {
            if (link == "Terms of use") click(auth, "Don't have an account?").also { AppHost.settle(500) }
            // last picks the newest matching line, which is the sign-up form's once that form is
            // shown over sign-in.
            val terms = shown(auth).filterIsInstance<TextView>().last { it.text.startsWith("By continuing") }
            val text = terms.text as Spanned
            // Finds the first character of the link text. The span covering it is the one clicked,
            // and single() fails if no span or several spans cover it.
            val at = text.indexOf(link)
            text.getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(terms)
            // Only the title is compared here, because these pages' headings were already checked
            // from the drawer.
            assertEquals(link, openedPage().first)
        }
    }

    @Test
    fun linksLeavingTheHostGoOutAndALoadErrorOffersRetry() {
        AppHost.start()
        // Opens the FAQ page directly through its intent, without going through home.
        val info = AppHost.start(InfoActivity.faqIntent(app))
        AppHost.settle(500)
        val web = web(info)
        val client = shadowOf(web).webViewClient
        // An address under the info host is not overridden, so it stays in the web view.
        assertFalse(client.shouldOverrideUrlLoading(web, AppHost.server.infoBaseUrl() + "terms"))
        // Any other address is overridden and handed out as an ACTION_VIEW intent, which is read
        // back from the shadow application below.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.org/"))
        val out = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://example.org/", out.action to out.dataString)

        // Uses the four-argument onReceivedError and gives the page's own address as the one that
        // failed.
        client.onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", shadowOf(web).lastLoadedUrl)
        AppHost.settle(1000)
        // isShown is false once the web view or one of its parents is hidden while the error is
        // shown.
        assertFalse(web.isShown)
        click(info, "Retry")
        // Retry reloads the current page once rather than loading a new address.
        assertEquals(1, shadowOf(web).reloadInvocations)
        // The test calls onPageStarted and onPageFinished itself; a finished load after the retry
        // must show the web view again and remove Retry.
        client.onPageStarted(web, shadowOf(web).lastLoadedUrl, null)
        client.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        AppHost.settle(1000)
        assertTrue(web.isShown)
        assertFalse("Retry" in AppHost.texts(info))
    }
}
