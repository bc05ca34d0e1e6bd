/*
 * Shows one info page (terms, privacy or FAQ) in a WebView, picked by an enum extra that the
 * companion's intent builders set. onCreate reads that extra, then sets the toolbar title,
 * configures the WebView client and refresh listeners, and finally loads a URL built from a base
 * prefix plus a per-page string resource. The WebView client drives the shared loading state: each
 * page start hides the retry view, shows the spinner and schedules the WebView to appear, while an
 * error cancels that reveal and shows retry instead. The same base prefix decides which links stay
 * inside the WebView.
 */
package com.welretec.welretec.ui.info

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welretec.welretec.databinding.WebFragmentBaseBinding
import com.welretec.welretec.leak.analytics.AnalyticsTracker
import com.welretec.welretec.ui.base.BaseActivity
import io.scal.welretec.R

class InfoActivity : BaseActivity<WebFragmentBaseBinding>() {

    /**
     * Every builder stores the page under the "source" key, which onCreate reads back, so the key
     * must match in both places.
     */
    companion object Launcher {

        fun faqIntent(context: Context): Intent {
            return Intent(context, InfoActivity::class.java)
                    .putExtra("source", InfoPage.FAQ)
        }

        fun privacyIntent(context: Context): Intent {
            return Intent(context, InfoActivity::class.java)
                    .putExtra("source", InfoPage.PRIVACY)
        }

        fun termsIntent(context: Context): Intent {
            return Intent(context, InfoActivity::class.java)
                    .putExtra("source", InfoPage.TERMS)
        }

    }

    override val layoutId: Int = R.layout.activity_info

    private lateinit var source: InfoPage
    /**
     * The base prefix comes from a JVM system property, with a default. It is both the start of
     * every loaded page URL and the test in shouldOverrideUrlLoading for which links stay in the
     * WebView.
     */
    private val infoPagesUrl = System.getProperty("welretec.infoPagesUrl", "https://info-pages.example/")

    /**
     * onPageStarted posts this with a 550 ms delay and onReceivedError removes it, so a page that
     * fails before the delay ends never reveals the WebView. It reads the nullable binding, so a
     * run after the binding is gone does nothing.
     */
    private val showWebViewRunnable = object : Runnable {
        override fun run() {
            binding?.webView?.visibility = View.VISIBLE
        }
    }

    private fun setupToolbar(source: InfoPage) {
        setSupportActionBar(requireBinding().toolbar)
        when (source) {
            InfoPage.TERMS -> supportActionBar?.title = getString(R.string.info_terms_title)
            InfoPage.PRIVACY -> supportActionBar?.title = getString(R.string.info_privacy_title)
            InfoPage.FAQ -> supportActionBar?.title = getString(R.string.info_faq_title)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        requireBinding().webView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = false
            displayZoomControls = false
            domStorageEnabled = true
        }
        requireBinding().webView.webViewClient = object : WebViewClient() {
            private fun openExternalLink(url: String) {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                }
                // If no installed app handles the view intent, the link is dropped and the WebView
                // stays on its current page.
                try {
                    startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    // No app can open the link; ignore it.
                }
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                requireBinding().errorBinding.setRetryVisible(false)
                // The same runnable instance is posted on each page start, so the removeCallbacks
                // call in onReceivedError cancels every pending post of it.
                view.postDelayed(showWebViewRunnable, 550)
                showLoading()
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                hideLoading()
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                view.removeCallbacks(showWebViewRunnable)
                // The WebView is hidden directly here, which also undoes a reveal that has already
                // run for this page.
                requireBinding().webView.visibility = View.GONE
                requireBinding().errorBinding.setRetryVisible(true)
            }

            // Links outside the info site are opened in an external app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // This is a prefix test only. With prefix P, a URL P + "faq" returns false and
                // loads in the WebView; any other URL goes to openExternalLink, and returning true
                // stops the WebView from loading it.
                return if (!url.startsWith(infoPagesUrl)) {
                    openExternalLink(url)
                    true
                } else
                    false
            }
        }
        // Retry and pull-to-refresh both reload the current URL. That reruns onPageStarted, so the
        // spinner shows again and the reveal is rescheduled.
        requireBinding().errorBinding.setRetryClickListener {
            requireBinding().webView.reload()
        }

        requireBinding().swipeRefresh.setOnRefreshListener {
            requireBinding().webView.reload()
        }
        requireBinding().swipeRefresh.setOnChildScrollUpCallback(ChildScrollUpCallback)
    }

    private fun loadSourceUrl(source: InfoPage) {
        var url = getString(when (source) {
            InfoPage.TERMS -> R.string.info_terms_url
            InfoPage.PRIVACY -> R.string.info_privacy_url
            InfoPage.FAQ -> R.string.info_faq_url
        })
        // The resource holds only the path, and the prefix is joined to it with no separator
        // added, so any slash must come from the prefix or the resource.
        url = infoPagesUrl.plus(url)
        requireBinding().webView.loadUrl(url)
    }

    override fun trackScreen(analytics: AnalyticsTracker) {
        // The enum name is logged as the document id, followed by a screen name chosen for each
        // page.
        analytics.logOpenDocument(source.name)
        when (source) {
            InfoPage.TERMS -> analytics.logScreenViewFromActivity("Terms of Use Document Screen", this)
            InfoPage.PRIVACY -> analytics.logScreenViewFromActivity("Privacy Policy Document Screen", this)
            InfoPage.FAQ -> analytics.logScreenViewFromActivity("FAQ Document Screen", this)
        }
    }

    override fun showLoading() {
        super.showLoading()
        // The spinner mirrors the base loading state. hideLoading clears the spinner before
        // calling the base, the reverse of the order used here.
        requireBinding().swipeRefresh.isRefreshing = true
    }

    override fun hideLoading() {
        requireBinding().swipeRefresh.isRefreshing = false
        super.hideLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra, or one that is not an InfoPage, closes the activity before any setup,
        // so source is assigned only for a valid page. The webViewClient is installed before
        // loadUrl, so the first page start is seen by it.
        val source = intent.getSerializableExtra("source") as? InfoPage
        if (source == null) {
            finish()
            return
        }
        this.source = source
        setupToolbar(source)
        setupWebView()
        loadSourceUrl(source)
    }

    // Always reports that the child can scroll up, so the pull gesture never starts a refresh.
    private object ChildScrollUpCallback : SwipeRefreshLayout.OnChildScrollUpCallback {
        override fun canChildScrollUp(parent: SwipeRefreshLayout, child: View?): Boolean {
            return true
        }
    }
}
