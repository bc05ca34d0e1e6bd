/*
 * Shows saved stories in a two-column grid with pull-to-refresh and a panel for the empty and
 * error states. The view model's data state feeds the adapter's items, and a merged
 * progress-and-error state drives the adapter's own state. Merged data and error drive the empty
 * panel, and progress alone drives the refresh spinner. Taps on an item, on the trust shield and
 * on share all go through one isClickEnabled flag, so only one of them acts at a time. While the
 * list moves, isScrolling is true, and the adapter receives it as playAnimation.
 */
package com.welretec.welretec.ui.saved

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welretec.welretec.databinding.SwipeListBinding
import com.welretec.welretec.leak.analytics.AnalyticsTracker
import com.welretec.welretec.leak.asMutableLiveData
import com.welretec.welretec.leak.mapNotNull
import com.welretec.welretec.model.data.news.BaseNewsItem
import com.welretec.welretec.model.data.news.NewsSource
import com.welretec.welretec.ui.base.BaseActivity
import com.welretec.welretec.ui.base.Loading
import com.welretec.welretec.ui.base.Submitting
import com.welretec.welretec.ui.base.StateMerger
import com.welretec.welretec.ui.base.paging.RecyclerViewExtensionsKt
import com.welretec.welretec.ui.news.details.NewsFullDetailsActivity
import com.welretec.welretec.ui.news.details.TrustRatingDialog
import com.welretec.welretec.ui.news.list.inner.NewsListAdapter
import com.welretec.welretec.ui.news.list.inner.ShareBottomSheet
import io.scal.welretec.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class SavedNewsActivity : BaseActivity<SwipeListBinding>() {
    override val layoutId: Int = R.layout.activity_saved_news

    private val viewModel by viewModel<SavedNewsViewModel>()

    /**
     * Starts false. The scroll listener below keeps it in step with the list's scroll state.
     */
    private val isScrolling = false.asMutableLiveData()

    /**
     * Built lazily on first use in setupRecyclerView, once the activity exists to act as its
     * lifecycle owner.
     */
    private val adapter by lazy {
        NewsListAdapter(
                playAnimation = isScrolling,
                lifecycleOwner = this,
                newsItemClickListener = object : NewsListAdapter.NewsClickListener {
                    override fun onNewsClick(newsSmallItem: BaseNewsItem) {
                        // isClickEnabled works as a one-shot gate, so a second tap cannot open
                        // another screen before the first one has finished.
                        if (isClickEnabled) {
                            isClickEnabled = false
                            NewsFullDetailsActivity.start(this@SavedNewsActivity, newsSmallItem, NewsSource.UnknownSaved)
                        }
                    }

                    override fun onShieldClick() {
                        if (isClickEnabled) {
                            isClickEnabled = false
                            // The dialog's dismiss listener is what reopens the gate, so taps stay
                            // blocked for as long as the dialog is showing.
                            TrustRatingDialog(this@SavedNewsActivity, true).also {
                                it.setOnDismissListener { isClickEnabled = true }
                            }.show()
                        }
                    }


                    override fun onNewsAction(newsSmallItem: BaseNewsItem) {
                        if (isClickEnabled) {
                            isClickEnabled = false
                            // Unlike the shield dialog, this gate reopens on a 1000 ms timer
                            // posted to the window's decor view, not when the sheet is dismissed.
                            window.decorView.postDelayed({
                                isClickEnabled = true
                            }, 1000)
                            ShareBottomSheet.newInstance(NewsSource.UnknownSaved, newsSmallItem).show(supportFragmentManager, "bottomSheet")
                        }
                    }

                },
                shieldEnabled = true
        )
    }

    /**
     * The intent carries no extras, so the screen always opens on the whole saved list.
     */
    companion object Launcher {
        fun newIntent(context: Context) = Intent(context, SavedNewsActivity::class.java)
    }

    override fun trackScreen(analytics: AnalyticsTracker) {
        analytics.logOpenSavedStories()
        analytics.logScreenViewFromActivity("Saved Stories Screen", this)
    }

    /**
     * The binding is used by both setup steps, and the observers are attached after the adapter is
     * set on the list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupRecyclerView()
        observeViewModel()
    }

    private fun setupRecyclerView() {
        requireBinding().recyclerView.let {
            it.adapter = adapter
            it.layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
            // Reaching the end of the list, with a threshold of 1, calls refresh, while
            // pull-to-refresh calls retry instead.
            RecyclerViewExtensionsKt.listenForEndScroll(it, 1) { viewModel.refresh() }
            requireBinding().swipeRefresh.setOnRefreshListener { viewModel.retry() }
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Any state that is not idle, whether dragging or settling, counts as
                    // scrolling.
                    isScrolling.value = newState != RecyclerView.SCROLL_STATE_IDLE
                }
            })
        }

    }

    private fun setupToolbar() {
        setSupportActionBar(requireBinding().toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.news_drawer_saved_stories)
        }
    }

    private fun observeViewModel() {
        viewModel.newsItems.observe(this) {
            // no-op; the observer only keeps the saved news source active
        }
        viewModel.dataState.observe(this) {
            // Hands the adapter the data state's list, which may be null.
            adapter.updateItems(it?.newsItems)
        }
        // The lambda handed to the merger calls refresh, and the merged state that results is
        // pushed into the adapter.
        StateMerger.combineProgressAndError(viewModel.progressState, viewModel.errorState) {
            viewModel.refresh()
        }.observe(this) {
            adapter.setState(it)
        }
        // Null pairs are dropped, then the branches are checked in order. An error wins over data,
        // and a data state whose list is null or empty shows the empty panel. Otherwise only the
        // retry button is hidden.
        StateMerger.combineDataAndError(viewModel.dataState, viewModel.errorState).mapNotNull { it }.observe(this) { (dataState, fatalError) ->
            when {
                fatalError != null -> {
                    requireBinding().emptyState.run {
                        setRetryVisible(true)
                        setIconRes(R.drawable.ic_fatal_error)
                        setTitle(getString(R.string.base_loading_error))
                        setDescription(fatalError.errorMessage(this@SavedNewsActivity))
                        setRetryText(getString(R.string.error_retry))
                        // On the error panel, retry goes to the same view model call as
                        // pull-to-refresh.
                        setRetryClickListener { viewModel.retry() }
                    }
                }
                (dataState != null && dataState.newsItems.isNullOrEmpty()) -> {
                    requireBinding().emptyState.run {
                        setRetryVisible(true)
                        setIconRes(R.drawable.ic_fatal_empty)
                        setTitle(getString(R.string.saved_news_empty_title))
                        setDescription(getString(R.string.saved_news_empty_descr))
                        // A null text hides the retry button on the empty screen.
                        setRetryText(null)
                    }
                }
                else -> requireBinding().emptyState.setRetryVisible(false)
            }
        }
        viewModel.progressState.observe(this) {
            // The spinner shows for both Submitting and Loading, and any other progress state
            // hides it.
            requireBinding().swipeRefresh.isRefreshing = it is Submitting || it is Loading
        }
    }

}
