/*
 * Shows a news article's web page in a WebView, loading the URL of each news item the view model
 * emits. The Launcher functions log a selection event and then start the activity with the item
 * and source as extras, which become the view model's parameters. The WebView client records the
 * first finished URL as originalUrl and uses it to tell whether navigation stays on the article.
 * It also switches between the loading, content and error states, with errorShown recording an
 * error. On the first main-frame load failure the view is hidden and a background task follows
 * HTTP redirects by hand, then loads the resolved URL; later main-frame failures show the error
 * state with a retry button.
 */
package com.welretec.welretec.ui.news.details

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.Observer

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.welretec.welretec.databinding.WebViewFragmentBinding
import com.welretec.welretec.leak.distinctUntilChanged
import com.welretec.welretec.leak.analytics.AnalyticsTracker
import com.welretec.welretec.leak.mapNotNull
import com.welretec.welretec.model.data.news.BaseNewsItem
import com.welretec.welretec.model.data.news.NewsItem
import com.welretec.welretec.model.data.news.NewsSource
import com.welretec.welretec.ui.base.BaseActivity
import com.welretec.welretec.ui.base.BaseBindingFragment

import io.scal.welretec.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

import java.io.IOException
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class NewsFullDetailsActivity : BaseActivity<WebViewFragmentBinding>() {

    override val layoutId = R.layout.activity_news_full_details

    /**
     * The extras written by createIntent are passed in source-then-item order; the lambda runs
     * only when the view model is first resolved, by which time the intent is available.
     */
    private val viewModel: NewsDetailsViewModel by viewModel {
        parametersOf(intent.getSerializableExtra("source"), intent.getSerializableExtra("newsItem"))
    }

    /**
     * Set only by showErrorState and cleared by showContent, reloadWebView and each new item; the
     * page callbacks check it so a late commit or finish does not replace an error that was just
     * shown.
     */
    private val errorShown = AtomicBoolean(false)

    /**
     * Empty until the first onPageFinished stores that page's URL, which isNewsUrl then treats as
     * the article; nothing shown here resets it.
     */
    private var originalUrl = ""

    private var urlResolved = false

    /**
     * True until the first main-frame error starts FinalUrlTask, so redirect resolution is tried
     * at most once per activity.
     */
    private var shouldResolveRedirect = true

    /**
     * The redirect task starts from this item URL, not from whatever page the WebView is currently
     * showing.
     */
    private var newsUrl = ""

    /**
     * Holds the activity only weakly, so a task that outlives it neither keeps it in memory nor
     * touches its views.
     */
    class FinalUrlTask(private val activityRef: WeakReference<NewsFullDetailsActivity>)
        : AsyncTask<String, String, String>() {

        /**
         * Any exception is logged and the input URL is returned unchanged, so onPostExecute always
         * receives a URL to load.
         */
        override fun doInBackground(vararg params: String): String {
            var url = params[0]
            try {
                url = resolveFinalUrl(url)
            } catch (e: Exception) {
                Timber.e(e, "getFinalURL error")
            }
            return url
        }

        @Throws(IOException::class)
        fun resolveFinalUrl(url: String, hops: Int = 0): String {
            val conn = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
            // Automatic following is off so a 301 or 302 response can be read here and its
            // Location header followed by hand, one recursive call per hop, at most 20 hops.
            conn.instanceFollowRedirects = false
            conn.connect()
            // Reading inputStream throws for error status codes such as 404, which ends resolution
            // through the catch in doInBackground.
            conn.inputStream

            return if (conn.responseCode == HttpURLConnection.HTTP_MOVED_PERM
                    || conn.responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                val newUrl = conn.getHeaderField("Location")
                if (newUrl != null && hops >= 20) throw IOException("Too many redirects")
                newUrl?.let { resolveFinalUrl(it, hops + 1) } ?: url
            } else url
        }

        /**
         * Runs on the main thread. The WebView was set to GONE before the task started and becomes
         * visible again when showContent runs on commit or finish.
         */
        override fun onPostExecute(result: String) {
            activityRef.get()?.let { activity ->
                if (!activity.isFinishing) {
                    activity.urlResolved = true
                    activity.requireBinding().webView.loadUrl(result)
                }
            }
        }
    }

    /**
     * Kept so onBackPressed can cancel a resolution that is still running.
     */
    private var finalUrlTask: FinalUrlTask? = null

    companion object Launcher {

        /**
         * These extra keys must match the ones read when the view model is created.
         */
        private fun createIntent(context: Context, newsItem: BaseNewsItem, source: NewsSource): Intent {
            val intent = Intent(context, NewsFullDetailsActivity::class.java)
            intent.putExtra("newsItem", newsItem).putExtra("source", source)
            return intent
        }

        /**
         * For example, NewsSource.Good gives the event "select_from_goodnews", while unlisted
         * sources use their enum name lowercased. Locale.ENGLISH keeps the lowercasing independent
         * of the device locale. trustValue is sent only for NewsItem and is null otherwise.
         */
        private fun trackSelection(newsItem: BaseNewsItem, source: NewsSource, analytics: AnalyticsTracker) {
            // analytics for news selections from different sources
            val sourceString = when (source) {
                NewsSource.Good -> "GoodNews"
                NewsSource.Finance -> "Business"
                NewsSource.UnknownSaved -> "Saved"
                NewsSource.UnknownSearch -> "Search"
                NewsSource.UnknownDeepLink -> "DeepLink"
                else -> source.name
            }

            analytics.logItemViewed(
                    "select_from_${sourceString.lowercase(Locale.ENGLISH)}",
                    newsItem.uid,
                    newsItem.title,
                    newsItem.feedSource,
                    (newsItem as? NewsItem)?.trustValue
            )
        }

        fun start(activity: BaseActivity<*>, newsItem: BaseNewsItem,
                                   source: NewsSource) {
            trackSelection(newsItem, source, activity.analytics)
            activity.startActivity(createIntent(activity, newsItem, source))
        }

        fun launchFromFragment(fragment: BaseBindingFragment<*>, newsItem: BaseNewsItem,
                                                      source: NewsSource) {

            trackSelection(newsItem, source, fragment.analytics)

            // When the fragment has no context, no activity is started.
            fragment.context?.let { fragment.startActivity(createIntent(it, newsItem, source)) }
        }

        /**
         * Declared as an extension, so it is called on the launching activity; the home button
         * sets RESULT_OK for that request.
         */
        fun BaseActivity<*>.launchForResult(newsItem: BaseNewsItem,
                                            source: NewsSource,
                                            requestCode: Int) {

            trackSelection(newsItem, source, analytics)

            startActivityForResult(createIntent(this, newsItem, source), requestCode)
        }
    }

    override fun trackScreen(analytics: AnalyticsTracker) {
        // Only the first 90 characters of the title are used, so a 120-character title is cut to
        // 90.
        analytics.logScreenViewFromActivity("ReadMore_${viewModel.newsItem.title.take(90)}", this)
    }

    private fun observeNewsItem() {
        // Only states holding a NewsItem pass, and an equal repeated item is skipped so the page
        // is not reloaded; each new item clears the error flag before loading.
        viewModel.dataState.mapNotNull { it?.newsItem as? NewsItem }.distinctUntilChanged().observe(this, Observer { newsItem ->
            errorShown.set(false)
            newsUrl = newsItem.url.toString()
            requireBinding().webView.loadUrl(newsUrl)
        })
    }

    private fun setupWebView() {
        // webview initialization
        requireBinding().webView.apply {
            settings.apply {
                javaScriptEnabled = true
                builtInZoomControls = true
                displayZoomControls = false
                domStorageEnabled = true
                databaseEnabled = true
                // Wide viewport with overview mode fits the page width to the screen; pinch zoom
                // works without on-screen buttons.
                loadWithOverviewMode = true
                useWideViewPort = true
            }
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    showLoading()
                    // Returning to the article rebuilds the options menu, undoing the save item
                    // that was disabled when the user left it.
                    if (isNewsUrl(url)) {
                        invalidateOptionsMenu()
                    }
                }

                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    super.onPageCommitVisible(view, url)
                    // Fires when the new page first becomes visible, which can be before
                    // onPageFinished.
                    if (!errorShown.get()) {
                        showContent()
                    }
                }

                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    // The SDK check keeps this deprecated overload from acting on M and above,
                    // where the request-based overload handles errors; older versions go straight
                    // to the error state.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        showErrorState()
                    }
                }

                @TargetApi(Build.VERSION_CODES.M)
                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    // Failures of subresources such as images are ignored; only the page itself
                    // counts.
                    if (request != null && request.isForMainFrame) {
                        if (shouldResolveRedirect) {
                            requireBinding().webView.visibility = View.GONE
                            finalUrlTask = FinalUrlTask(WeakReference(this@NewsFullDetailsActivity)).apply {
                                execute(newsUrl)
                            }
                            shouldResolveRedirect = false
                        } else {
                            showErrorState()
                        }
                    }
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // link leading away from the original news page
                    if (url.startsWith("http") && !isNewsUrl(url)) {
                        showLoading()
                        // disable favourite
                        if (this@NewsFullDetailsActivity.originalUrl.isNotEmpty()) {
                            requireBinding().toolbar.menu.findItem(R.id.action_save)?.let {
                                it.isEnabled = false
                                it.setIcon(R.drawable.ic_news_details_fav_blue)
                            }
                        }
                        return false
                    } else if (url.startsWith("http") && isNewsUrl(url)) {
                        showLoading()
                        invalidateOptionsMenu()
                        return false
                    }
                    // non-http links are not loaded
                    return true
                }

                override fun onPageFinished(view: WebView, url: String) {
                    // After a redirect chain this stores the URL that finished loading, which can
                    // differ from newsUrl.
                    if (this@NewsFullDetailsActivity.originalUrl.isEmpty()) {
                        this@NewsFullDetailsActivity.originalUrl = url
                        invalidateOptionsMenu()
                    }
                    hideLoading()
                    if (!errorShown.get()) {
                        showContent()
                    }
                    super.onPageFinished(view, url)
                }

                fun isNewsUrl(url: String): Boolean {
                    // If originalUrl is P, this matches P, P# and P/#, but not P#section. While
                    // originalUrl is still empty, every http link counts as leaving the article.
                    if (this@NewsFullDetailsActivity.originalUrl == url) return true
                    return when {
                        (this@NewsFullDetailsActivity.originalUrl + "/#" == url) -> true
                        (this@NewsFullDetailsActivity.originalUrl + "#" == url) -> true
                        else -> false
                    }
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // Progress runs from 0 to 100, so the spinner hides at 70, before
                    // onPageFinished.
                    if (newProgress >= 70) {
                        hideLoading()
                    }
                }
            }
        }

        // swipe-to-refresh initialization
        requireBinding().swipeRefresh.apply {
            // Starts refreshing so the spinner shows before the first page begins loading.
            isRefreshing = true
            setOnRefreshListener { reloadWebView() }
        }

        // empty state initialization
        requireBinding().emptyState.apply {
            setRetryClickListener(View.OnClickListener { reloadWebView() })
            setIconRes(R.drawable.ic_fatal_error)
        }

        showContent()
    }

    private fun reloadWebView() {
        // Clearing the flag first lets the commit and finish callbacks show content again after a
        // retry.
        errorShown.set(false)
        requireBinding().webView.reload()
    }

    override fun showLoading() {
        super.showLoading()
        // Swipe refresh is enabled only while loading, and hideLoading turns it off again.
        requireBinding().swipeRefresh.isEnabled = true
        requireBinding().swipeRefresh.isRefreshing = true
    }

    override fun hideLoading() {
        requireBinding().swipeRefresh.isRefreshing = false
        requireBinding().swipeRefresh.isEnabled = false
        super.hideLoading()
    }

    private fun showContent() {
        errorShown.set(false)
        requireBinding().webView.visibility = View.VISIBLE
        requireBinding().emptyState.setRetryVisible(false)
    }

    private fun showErrorState() {
        errorShown.set(true)
        requireBinding().webView.visibility = View.GONE
        requireBinding().emptyState.setRetryVisible(true)
    }

    override fun getAssets(): AssetManager = resources.assets

    override fun onBackPressed() {
        if(isClickEnabled) {
            // Once cancelled, AsyncTask skips onPostExecute, so no resolved URL is loaded into a
            // closing activity.
            finalUrlTask?.cancel(true)
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If setup in super.onCreate already finished the activity, no views or observers are set
        // up.
        if (!isFinishing) {
            setSupportActionBar(requireBinding().toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            setupWebView()
            observeNewsItem()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // RESULT_OK tells a launchForResult caller the screen was left through the home
                // button; calling super directly bypasses the isClickEnabled check in
                // onBackPressed.
                setResult(Activity.RESULT_OK)
                super.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        // The page is paused while the activity is not visible and resumed when it is.
        requireBinding().webView.onResume()
        super.onStart()
    }

    override fun onStop() {
        requireBinding().webView.onPause()
        super.onStop()
    }
}
