/*
 * Runs the news search screen: a search field inside the toolbar, a paged results list with
 * pull-to-refresh, a history list and an empty or error panel. onCreate builds the toolbar first,
 * then the results list, then the observers. setupSearchToolbar ends by calling setupHistoryList,
 * because the history callbacks need the toolbar's search binding. LiveData from
 * SearchNewsViewModel (searchQuery, searchResults, dataState, progressState and errorState) drives
 * the views. User actions call back into it through submitSearch, loadNextPage, refresh,
 * clearSearch and the history handlers.
 */
package com.welretec.welretec.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.welretec.welretec.databinding.NewsListBinding
import com.welretec.welretec.databinding.SearchInputBinding
import com.welretec.welretec.leak.analytics.AnalyticsTracker
import com.welretec.welretec.leak.hideKeyboard
import com.welretec.welretec.leak.mapNotNull
import com.welretec.welretec.leak.showKeyboard
import com.welretec.welretec.model.data.news.NewsSource
import com.welretec.welretec.ui.base.BaseActivity
import com.welretec.welretec.ui.base.Loading
import com.welretec.welretec.ui.base.ProgressState
import com.welretec.welretec.ui.base.StateMerger
import com.welretec.welretec.ui.base.Submitting
import com.welretec.welretec.ui.base.paging.RecyclerViewExtensionsKt
import com.welretec.welretec.ui.news.details.NewsFullDetailsActivity
import io.scal.welretec.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchNewsActivity : BaseActivity<NewsListBinding>() {

    companion object {

        /**
         * Builds an explicit intent to this screen with no extras.
         */
        fun intent(context: Context): Intent {
            return Intent(context, SearchNewsActivity::class.java)
        }
    }

    override val layoutId = R.layout.activity_search_news

    private val viewModel by viewModel<SearchNewsViewModel>()
    /**
     * Clicking a result commits the current query before opening details; isClickEnabled gates the
     * launch so the details screen opens only while that flag is true, and it is cleared first so
     * a repeated tap cannot start it twice.
     */
    private val newsAdapter by lazy {
        NewsSearchAdapter {
            viewModel.submitSearch()
            if (isClickEnabled) {
                isClickEnabled = false
                NewsFullDetailsActivity.start(this, it, NewsSource.UnknownSearch)
            }
        }
    }

    private fun setupRecyclerView() {
        requireBinding().recyclerView.adapter = newsAdapter
        requireBinding().recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The end of the list loads the next page, so hitting the end after a failed page retries
        // it instead of stalling.
        RecyclerViewExtensionsKt.listenForEndScroll(requireBinding().recyclerView, 1) { viewModel.loadNextPage() }
        // Pull-to-refresh reloads the first page.
        requireBinding().swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
        // Any drag or fling of the results hides the keyboard and commits the query, so scrolling
        // counts as accepting the current search.
        requireBinding().recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_SETTLING || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard()
                    viewModel.submitSearch()
                }
            }
        })
    }

    private fun setupHistoryList(searchBinding: SearchInputBinding) {
        requireBinding().innerRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // The first lambda handles a tapped history entry by passing it to the view model and then
        // dropping focus and the keyboard; the trailing lambda clears the stored history.
        val historyAdapter = SearchHistoryAdapter({
            viewModel.onHistoryItemSelected(it)
            searchBinding.searchInput.clearFocus()
            hideKeyboard()
        }) { viewModel.clearHistory() }
        requireBinding().innerRecyclerView.adapter = historyAdapter
        viewModel.searchResults().observe(this, Observer {
            historyAdapter.setHistoryState(it)
        })

        // Help starts hidden and shows only for a null or blank query; because the text is
        // trimmed, a query of three spaces counts as blank and shows help.
        requireBinding().setShowHelp(false)
        viewModel.searchQuery().mapNotNull {
            it == null || it.trim().isEmpty()
        }.observe(this, Observer {
            requireBinding().setShowHelp(it)
        })
    }

    private fun setupSearchToolbar(shouldShowKeyboard: Boolean) {
        // It is inflated without attaching and added to the toolbar by hand further down, once its
        // bindings and listeners are set.
        val toolbarSearchBinding = DataBindingUtil.inflate<SearchInputBinding>(layoutInflater, R.layout.item_search_toolbar, requireBinding().toolbar, false)
        toolbarSearchBinding.setSearchText(viewModel.searchQuery())
        // The binding needs a lifecycle owner to follow the searchQuery LiveData given to it just
        // above.
        toolbarSearchBinding.lifecycleOwner = this
        // The clear button shows for any non-empty query; unlike the help check this one is not
        // trimmed, so a single space still shows it.
        viewModel.searchQuery().mapNotNull { !(it == null || it.isEmpty()) }
                .observe(this, Observer { toolbarSearchBinding.clearButton.visibility = if (it == true) View.VISIBLE else View.GONE })

        toolbarSearchBinding.clearButton.setOnClickListener {
            // Focus and the keyboard come back straight after clearing, so a new query can be
            // typed at once.
            viewModel.clearSearch()
            toolbarSearchBinding.searchInput.requestFocus()
            showKeyboard(toolbarSearchBinding.searchInput)
        }
        requireBinding().toolbar.addView(toolbarSearchBinding.root)
        // Any editor action submits the field's current text; returning false leaves the action to
        // the default handling as well.
        toolbarSearchBinding.searchInput.setOnEditorActionListener {
            _, _, _ ->
            hideKeyboard()
            toolbarSearchBinding.searchInput.clearFocus()
            viewModel.submitSearch(toolbarSearchBinding.searchInput.text.toString())
            false
        }
        if (shouldShowKeyboard) {
            // The keyboard opens after a 250 ms delay, and only when onCreate passes true, that is
            // on a fresh start rather than a restore.
            toolbarSearchBinding.searchInput.postDelayed({
                showKeyboard(toolbarSearchBinding.searchInput)
            }, 250)
        }
        setupHistoryList(toolbarSearchBinding)
    }

    private fun setupActionBar(shouldShowKeyboard: Boolean) {
        // The toolbar has to be the support action bar before the search view goes into it; the
        // empty title means no title text shows beside the field.
        setSupportActionBar(requireBinding().toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""

        setupSearchToolbar(shouldShowKeyboard)
    }

    @Suppress("DEPRECATION")
    private fun observeViewModel() {
        viewModel.dataState.observe(this, Observer {
            // A null dataState also clears the list, because setItems treats null as empty.
            newsAdapter.setItems(it?.newsItems)
        })

        // The merged progress and error state goes to the adapter; the lambda passed in calls
        // loadNextPage.
        StateMerger.combineProgressAndError(viewModel.progressState, viewModel.errorState) {
            viewModel.loadNextPage()
        }.observe(this, Observer { newsAdapter.setState(it) })

        StateMerger.combineDataAndError(viewModel.dataState, viewModel.errorState)
                .mapNotNull { it }
                .observe(this, Observer {
            val (dataState, error) = it
            // An error takes priority over any data: the panel shows the fatal icon, the error
            // message and a retry that refreshes from the first page.
            if (error != null) {
                requireBinding().emptyState.setRetryVisible(true)
                requireBinding().emptyState.setIconRes(R.drawable.ic_fatal_error)
                requireBinding().emptyState.setTitle(getString(R.string.base_loading_error))
                requireBinding().emptyState.setDescription(error.errorMessage(this))
                requireBinding().emptyState.setRetryText(getString(R.string.error_retry))
                requireBinding().emptyState.setRetryClickListener(View.OnClickListener {
                    viewModel.refresh()
                })
            } else {
                // The empty-result panel appears only for a non-null, empty list; a null dataState
                // or a list with items clears the panel's icon, title and description.
                if (dataState?.newsItems?.isEmpty() == true) {
                    requireBinding().emptyState.setRetryVisible(true)
                    requireBinding().emptyState.setIconRes(R.drawable.ic_search_empty)
                    requireBinding().emptyState.setTitle(getString(R.string.search_news_empty_title))
                    requireBinding().emptyState.setDescription(getString(R.string.search_news_empty_descr))
                } else {
                    requireBinding().emptyState.setRetryVisible(false)
                    requireBinding().emptyState.setIconRes(null)
                    requireBinding().emptyState.setTitle(null)
                    requireBinding().emptyState.setDescription(null)
                }
                requireBinding().emptyState.setRetryText(null)
            }
        })

        viewModel.progressState.observe(this, object : Observer<ProgressState> {

            // The skeleton builder is made once for this observer and pairs the results adapter
            // with the skeleton row layout.
            private val skeletonBuilder = Skeleton.bind(requireBinding().recyclerView).apply {
                adapter(newsAdapter)
                load(R.layout.item_search_news_adapter_skeleton)
            }
            private var skeletonScreen: RecyclerViewSkeletonScreen? = null

            // Each Loading state hides any skeleton already shown before showing a new one, and
            // any other state hides it, so at most one skeleton is on screen.
            override fun onChanged(it: ProgressState) {
                if (it is Loading) {
                    skeletonScreen?.hide()
                    skeletonScreen = skeletonBuilder.show()
                } else {
                    skeletonScreen?.hide()
                    skeletonScreen = null
                }
            }

        })

        viewModel.progressState.observe(this, Observer {
            // The refresh spinner stays on for both Submitting and Loading and goes off for any
            // other state.
            requireBinding().swipeRefresh.isRefreshing = it is Submitting || it is Loading
        })
    }

    override fun trackScreen(analytics: AnalyticsTracker) {
        analytics.logScreenViewFromActivity("Search Screen", this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null savedInstanceState means a fresh start, so only then is the keyboard opened; the
        // results list gets its adapter and layout manager before the observers, including the
        // skeleton, attach to it.
        setupActionBar(savedInstanceState == null)
        setupRecyclerView()
        observeViewModel()
    }

}
