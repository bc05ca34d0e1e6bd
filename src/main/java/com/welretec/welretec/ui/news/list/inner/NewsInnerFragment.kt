/*
 * Shows one news list for a single news source and an optional trust level, paging, refreshing and
 * tracking scroll state through a view model taken from a Koin scope. The list shares its recycled
 * view pool and feed-level view model with the NewsFragment two levels up. The view model's data,
 * progress and error LiveData drive the adapter, the empty/error view, a skeleton placeholder, a
 * loading animation and a "has new items" banner. Scroll callbacks go the other way, asking for
 * the next page, toggling the feed's progress visibility and clearing the new-items flag.
 * setupRecyclerView must run before observeViewModel, because the skeleton binds to the adapter
 * already set on the list.
 */
package com.welretec.welretec.ui.news.list.inner

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.welretec.welretec.databinding.NewsListFragmentBindingBase
import com.welretec.welretec.leak.analytics.AnalyticsTracker
import com.welretec.welretec.leak.LiveDataExtensionsKt
import com.welretec.welretec.leak.delay
import com.welretec.welretec.leak.distinctUntilChanged
import com.welretec.welretec.leak.mapNotNull
import com.welretec.welretec.model.data.news.BaseNewsItem
import com.welretec.welretec.model.data.news.NewsSource
import com.welretec.welretec.model.data.news.TrustLevel
import com.welretec.welretec.ui.base.BaseBindingFragment
import com.welretec.welretec.ui.base.BaseStateHandler
import com.welretec.welretec.ui.base.Loading
import com.welretec.welretec.ui.base.ProgressState
import com.welretec.welretec.ui.base.StateMerger
import com.welretec.welretec.ui.base.paging.RecyclerViewExtensionsKt
import com.welretec.welretec.ui.news.details.NewsFullDetailsActivity
import com.welretec.welretec.ui.news.details.TrustRatingDialog
import com.welretec.welretec.newsfeed.NewsFragment
import io.scal.welretec.R
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class NewsInnerFragment : BaseBindingFragment<NewsListFragmentBindingBase>() {

    override val layoutId = R.layout.fragment_news_inner

    private val releaseRecyclerViews = false

    /**
     * A missing or null trust-level argument reads back as null through the safe cast.
     */
    private val trustType by lazy { arguments?.getSerializable(KEY_NEWS_TRUST_TYPE) as? TrustLevel }
    /**
     * Unlike the trust level, the source must be present: a null would fail this non-null cast on
     * first use.
     */
    private val newsSource by lazy { arguments?.getSerializable(KEY_NEWS_SOURCE) as NewsSource }
    /**
     * Fragments with the same source and trust level get the same scope id and reuse the same
     * scope. For example, Finance with no trust level gives the id "Finance:" and the qualifier
     * named("").
     */
    private val koinScope by lazy { getKoin().getOrCreateScope(newsSource.name + ":" + trustType?.name.orEmpty(), named(trustType?.name.orEmpty())) }
    private val viewModel by lazy {
        koinScope.getViewModel(this, NewsInnerViewModel::class, null) {
            // The view model takes only the source when there is no trust level, and the source
            // plus the trust level otherwise.
            if (trustType == null) parametersOf(newsSource) else parametersOf(newsSource, trustType!!)
        }
    }
    /**
     * The grandparent fragment must be a NewsFragment, or these casts throw when first read.
     */
    private val newsListViewModel by lazy { (parentFragment!!.parentFragment as NewsFragment).newsViewModel }
    private val recycledViewPool by lazy { (parentFragment!!.parentFragment as NewsFragment).recycledPool }
    /**
     * Starts false and is set by onScrollStateChanged; the adapter receives it so items can react
     * to scrolling.
     */
    private val isScrolling = LiveDataExtensionsKt.asMutableLiveData(false)

    private val adapter by lazy {
        NewsListAdapter(isScrolling, this, object : NewsListAdapter.NewsClickListener {
            override fun onNewsClick(newsSmallItem: BaseNewsItem) {
                // isClickEnabled gates double taps; it is reset when the dialog is dismissed or
                // after the post-delayed timeout, not here.
                if (activity == null || !isClickEnabled) return
                isClickEnabled = false
                NewsFullDetailsActivity.Launcher.launchFromFragment(this@NewsInnerFragment, newsSmallItem, viewModel.getSource())
            }

            override fun onShieldClick() {
                // The flag is cleared here and set back only when the trust dialog is dismissed.
                if (activity == null || !isClickEnabled) return
                isClickEnabled = false
                TrustRatingDialog(activity!!, true).apply {
                    setOnDismissListener { isClickEnabled = true }
                    show()
                }
            }

            override fun onNewsAction(newsSmallItem: BaseNewsItem) {
                if (view != null && isClickEnabled) {
                    isClickEnabled = false
                    // Taps are re-enabled after 1000 ms, whether or not the sheet is still shown.
                    view!!.postDelayed({ isClickEnabled = true }, 1000)
                    val bottomSheet = ShareBottomSheet.newInstance(newsSource, newsSmallItem)
                    val fragment = requireParentFragment()
                    // The parent fragment, not this one, is the sheet's target and supplies its
                    // fragment manager.
                    bottomSheet.setTargetFragment(fragment, 0)
                    bottomSheet.show(fragment.requireFragmentManager(), "bottomSheet")
                }
            }
        }, false)

    }

    private fun setupRecyclerView() {
        requireBinding().recyclerView.setRecycledViewPool(recycledViewPool)
        requireBinding().recyclerView.layoutManager = CustomLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false).also {
            it.isItemPrefetchEnabled = true
            it.recycleChildrenOnDetach = true
        }
        requireBinding().recyclerView.adapter = adapter
        // Asks for the next page when the end-of-list listener fires; 1 is the value passed to
        // that listener.
        RecyclerViewExtensionsKt.listenForEndScroll(requireBinding().recyclerView, 1) { viewModel.fetchNextPage() }
        requireBinding().swipeRefresh.setOnRefreshListener { viewModel.resetPaginator() }
        // Ten density-independent pixels in raw pixels; on a density-3 screen this is 30 px.
        val minDelta = requireActivity().resources.displayMetrics.density * 10
        requireBinding().recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                isScrolling.value = newState != RecyclerView.SCROLL_STATE_IDLE
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // With a 30 px threshold, dy = -40 (scrolling toward the top) shows the feed's
                // progress, dy = 40 hides it, and dy = 20 changes nothing.
                if (abs(dy) > minDelta) {
                    newsListViewModel.setProgressVisible(dy < 0)
                }
            }
        })
    }

    private fun observeViewModel() {
        // Notifies the view model whenever the list can no longer scroll up
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!recyclerView.canScrollVertically(-1)) {
                    viewModel.clearHasNewItems()
                }
            }
        }

        viewModel.dataState.observe(viewLifecycleOwner, Observer {
            // Detached during the update so that the scroll callback RecyclerView sends after new
            // items are laid out cannot clear hasNewItems. It is re-attached one frame later;
            // removing it first also prevents adding it twice.
            requireBinding().recyclerView.removeOnScrollListener(scrollListener)
            adapter.updateItems(it?.newsItems)
            if (viewModel.consumeRefreshRequest()) {
                requireBinding().recyclerView.scrollToPosition(0)
            }
            requireBinding().recyclerView.post {
                // Uses the nullable binding because the view may be destroyed before the posted
                // block runs.
                binding?.recyclerView?.addOnScrollListener(scrollListener)
            }
        })

        // The lambda is the retry action given to the merged state, which the adapter uses to show
        // progress or error for the next page.
        StateMerger.combineProgressAndError(viewModel.progressState, viewModel.errorState) { viewModel.fetchNextPage() }.observe(viewLifecycleOwner, Observer {
            adapter.setState(it)
        })

        // Null pairs are dropped. A fatal error takes precedence over an empty list, and a null
        // item list (not loaded yet) falls through to hiding the retry button.
        StateMerger.combineDataAndError(viewModel.dataState, viewModel.errorState).mapNotNull { it }.observe(viewLifecycleOwner, Observer {
            val (dataState, fatalError) = it
            if (fatalError != null) {
                requireBinding().emptyView.setRetryVisible(true)
                requireBinding().emptyView.setIconRes(R.drawable.ic_fatal_error)
                requireBinding().emptyView.setTitle(getString(R.string.base_loading_error))
                requireBinding().emptyView.setDescription(fatalError.errorMessage(requireContext()))
                requireBinding().emptyView.setRetryText(getString(R.string.error_retry))
                requireBinding().emptyView.setRetryClickListener { viewModel.resetPaginator() }
            } else if (dataState != null && dataState.newsItems?.isEmpty() == true) {
                requireBinding().emptyView.setRetryVisible(true)
                requireBinding().emptyView.setIconRes(R.drawable.ic_fatal_empty)
                requireBinding().emptyView.setTitle(getString(R.string.news_no_title))
                requireBinding().emptyView.setDescription(getString(R.string.news_no_descr))
                // A null retry text hides the retry button in the empty state.
                requireBinding().emptyView.setRetryText(null)
            } else {
                requireBinding().emptyView.setRetryVisible(false)
            }
        })

        BaseStateHandler.handleProgress(viewModel.progressState, viewLifecycleOwner, this)
        // distinctUntilChanged keeps a repeated Loading value from running the skeleton logic
        // again.
        viewModel.progressState.distinctUntilChanged().observe(viewLifecycleOwner, object : Observer<ProgressState> {
            private var skeletonScreen: RecyclerViewSkeletonScreen? = null
            // Built once, when the observer is created, against the adapter that setupRecyclerView
            // already attached.
            private val skeletonBuilder = Skeleton.bind(requireBinding().recyclerView).also {
                it.adapter(adapter)
                it.load(R.layout.item_news_adapter_skeleton)
            }

            override fun onChanged(it: ProgressState) {
                if (it is Loading) {
                    // The skeleton is only shown while there is no data yet
                    val screen = if (viewModel.dataState.value?.newsItems == null) {
                        // An existing skeleton is reused rather than shown a second time.
                        skeletonScreen ?: skeletonBuilder.show()
                    } else {
                        // When data already exists, only the animation runs during loading.
                        skeletonScreen?.hide()
                        null
                    }
                    skeletonScreen = screen
                    requireBinding().animationView.visibility = View.VISIBLE
                    requireBinding().animationView.playAnimation()
                } else {
                    skeletonScreen?.hide()
                    skeletonScreen = null
                    requireBinding().animationView.cancelAnimation()
                    requireBinding().animationView.visibility = View.GONE
                }
            }
        })

        viewModel.hasNewItems.delay(100, TimeUnit.MILLISECONDS).observe(viewLifecycleOwner, Observer {
            // The 100 ms delay lets the list settle first; the banner appears only when the list
            // is scrolled away from the top.
            requireBinding().itemEmptyNewsHasNew.visibility = if (it == true && requireBinding().recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
        })

        requireBinding().itemEmptyNewsHasNew.setOnClickListener {
            requireBinding().recyclerView.scrollToPosition(0)
            requireBinding().itemEmptyNewsHasNew.visibility = View.GONE
        }

        viewModel.refreshSignalLive.observe(viewLifecycleOwner, Observer {
            // Only non-null refresh signals scroll the list back to the top.
            if (it != null) requireBinding().recyclerView.scrollToPosition(0)
        })
        // The feed's paused flag is passed on to the view model unchanged.
        newsListViewModel.isPaused.observe(viewLifecycleOwner, Observer { isPause -> viewModel.setIsPaused(isPause) })
        // A non-null home tap from the parent feed returns this list to the top.
        newsListViewModel.homeTapEvent.observe(viewLifecycleOwner, Observer { if (it != null) requireBinding().recyclerView.scrollToPosition(0) })

    }

    override fun showLoading() {
        super.showLoading()
        // The swipe indicator is turned on after the base loading state and turned off before it
        // in hideLoading.
        requireBinding().swipeRefresh.isRefreshing = true
    }

    override fun hideLoading() {
        requireBinding().swipeRefresh.isRefreshing = false
        super.hideLoading()
    }

    /**
     * Always returns false, the fixed value of releaseRecyclerViews.
     */
    override fun releasesRecyclerViews() = releaseRecyclerViews

    override fun onPause() {
        // The view model receives true when the fragment pauses (before super.onPause) and false
        // when it resumes (after super.onResume).
        viewModel.onVisibilityChanged(true)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onVisibilityChanged(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
    }

    override fun sendAnalytics(analytics: AnalyticsTracker) {
        super.sendAnalytics(analytics)
        val source = viewModel.getSource()
        // Finance is logged as "Business News Screen"; any other source is logged by its name, for
        // example a source named X becomes "X News Screen".
        analytics.logScreenView(if (source == NewsSource.Finance) "Business News Screen" else source.name + " News Screen", "NewsInnerFragment")
    }


    companion object Factory {
        private const val KEY_NEWS_SOURCE = "source"
        private const val KEY_NEWS_TRUST_TYPE = "newsTrustType"

        fun newInstance(newsSourceItem: NewsSource, newsTrustType: TrustLevel?): NewsInnerFragment {
            return NewsInnerFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_NEWS_SOURCE, newsSourceItem)
                    // A null trust level is stored as-is and later read back as null by trustType.
                    putSerializable(KEY_NEWS_TRUST_TYPE, newsTrustType)
                }
            }
        }
    }
}
