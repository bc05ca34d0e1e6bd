package com.welretec.welretec.ui.news.list.inner

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.welretec.welretec.databinding.NewsListBinding
import com.welretec.welretec.leak.analytics.AnalyticsTracker
import com.welretec.welretec.leak.asMutableLiveData
import com.welretec.welretec.leak.delay
import com.welretec.welretec.leak.distinctUntilChanged
import com.welretec.welretec.leak.mapNotNull
import com.welretec.welretec.model.data.news.BaseNewsItem
import com.welretec.welretec.model.data.news.NewsSource
import com.welretec.welretec.model.data.news.TrustLevel
import com.welretec.welretec.ui.base.BaseBindingFragment
import com.welretec.welretec.ui.base.Loading
import com.welretec.welretec.ui.base.ProgressState
import com.welretec.welretec.ui.base.combineDataError
import com.welretec.welretec.ui.base.combineLoadState
import com.welretec.welretec.ui.base.observeProgress
import com.welretec.welretec.ui.base.views.listenForEndScroll
import com.welretec.welretec.ui.news.details.NewsFullDetailsActivity
import com.welretec.welretec.ui.news.details.TrustRatingDialog
import com.welretec.welretec.ui.news.list.NewsFragment
import io.scal.welretec.R
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class NewsInnerFragment : BaseBindingFragment<NewsListBinding>() {

    override val layoutId = R.layout.fragment_news_inner

    private val analyticsEnabled = false

    private val trustType by lazy { arguments?.getSerializable(KEY_NEWS_TRUST_TYPE) as? TrustLevel }
    private val newsSource by lazy { arguments?.getSerializable(KEY_NEWS_SOURCE) as NewsSource }
    /**
     * One Koin scope per source and trust level, so each tab gets its own view model; a null trust
     * level maps to an empty qualifier name.
     */
    private val scopeParams by lazy { getKoin().createScope(newsSource.name, named(trustType?.name.orEmpty())) }
    private val viewModel by lazy {
        scopeParams.getViewModel(this, NewsInnerViewModel::class, null) {
            // The view model receives one parameter when no trust level was passed and two
            // otherwise.
            if (trustType == null) parametersOf(newsSource) else parametersOf(newsSource, trustType!!)
        }
    }
    /**
     * Assumes this fragment is nested two levels inside a NewsFragment; any other host fails the
     * cast or the non-null assertion.
     */
    private val newsComponent by lazy { (parentFragment!!.parentFragment as NewsFragment).newsViewModel }
    /**
     * The view pool is shared with the other inner lists of the same NewsFragment.
     */
    private val recycledViewPool by lazy { (parentFragment!!.parentFragment as NewsFragment).recycledPool }
    private val clickEnabledLiveData = false.asMutableLiveData()

    private val adapter by lazy {
        NewsListAdapter(clickEnabledLiveData, this, object : NewsListAdapter.NewsClickListener {
            override fun onNewsClick(newsSmallItem: BaseNewsItem) {
                // clickEnabled gates double taps; it is reset when the dialog is dismissed or
                // after the post-delayed timeout, not here.
                if (activity == null || !clickEnabled) return
                clickEnabled = false
                NewsFullDetailsActivity.Launcher.launchFromFragment(this@NewsInnerFragment, newsSmallItem, viewModel.source)
            }

            override fun onShieldClick() {
                if (activity == null || !clickEnabled) return
                clickEnabled = false
                TrustRatingDialog(activity!!, true).apply {
                    setOnDismissListener { clickEnabled = true }
                    show()
                }
            }

            override fun onNewsAction(newsSmallItem: BaseNewsItem) {
                if (view != null && clickEnabled) {
                    clickEnabled = false
                    // Re-enables clicks one second later, since the bottom sheet has no dismiss
                    // hook here.
                    view!!.postDelayed({ clickEnabled = true }, 1000)
                    val bottomSheet = ShareBottomSheet.factory.newInstance(newsSource, newsSmallItem)
                    val fragment = requireParentFragment()
                    // The target is the parent fragment, so the sheet reports back there rather
                    // than to this tab.
                    bottomSheet.setTargetFragment(fragment, 0)
                    bottomSheet.show(fragment.requireFragmentManager(), "bottomSheet")
                }
            }
        }, false)

    }

    private fun setupRecyclerView() {
        requireBinding().recyclerView.setRecycledViewPool(recycledViewPool)
        requireBinding().recyclerView.layoutManager = CustomLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false).also {
            it.A1(true)
            it.G2(true)
        }
        requireBinding().recyclerView.adapter = adapter
        requireBinding().recyclerView.listenForEndScroll(1) { viewModel.fetchNextPage() }
        requireBinding().swipeRefresh.setOnRefreshListener { viewModel.onRefresh() }
        // Scroll direction is reported only for moves above 10 dp per event; at density 3 that is
        // 30 px, filtering jitter.
        val minDelta = compatActivity.resources.displayMetrics.density * 10
        requireBinding().recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Sends true while the list is moving, false when idle, so the adapter can react
                // to touches during a scroll.
                clickEnabledLiveData.value = newState != RecyclerView.SCROLL_STATE_IDLE
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (abs(dy) > minDelta) {
                    // A negative dy means scrolling toward the top.
                    newsComponent.setScrollDown(dy < 0)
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
                    viewModel.onTopReached()
                }
            }
        }

        viewModel.dataState.observe(viewLifecycleOwner, Observer {
            // The scroll-to-top listener is detached while the list is replaced and re-attached on
            // the next frame, so the layout pass from setItems or scrollToPosition(0) does not
            // fire onTopReached by itself.
            requireBinding().recyclerView.removeOnScrollListener(scrollListener)
            adapter.setItems(it?.items)
            if (viewModel.needScrollUp) {
                requireBinding().recyclerView.scrollToPosition(0)
            }
            // Uses binding? rather than requireBinding() because the posted block can run after
            // the view is destroyed.
            requireBinding().recyclerView.post {
                binding?.recyclerView?.addOnScrollListener(scrollListener)
            }
        })

        viewModel.progressState.combineLoadState(viewModel.errorState) { viewModel.fetchNextPage() }.observe(viewLifecycleOwner, Observer {
            adapter.state = it
        })

        viewModel.dataState.combineDataError(viewModel.errorState).mapNotNull { it }.observe(viewLifecycleOwner, Observer {
            val (dataState, fatalError) = it
            if (fatalError != null) {
                requireBinding().cEmptyFatal.retryVisible = true
                requireBinding().cEmptyFatal.iconRes = R.drawable.ic_fatal_error
                requireBinding().cEmptyFatal.title = getString(R.string.base_loading_error)
                requireBinding().cEmptyFatal.description = fatalError.errorMessage(requireContext())
                requireBinding().cEmptyFatal.retryText = getString(R.string.error_retry)
                requireBinding().cEmptyFatal.setRetryClickListener { viewModel.onRefresh() }
            } else if (dataState != null && dataState.items?.isEmpty() == true) {
                requireBinding().cEmptyFatal.retryVisible = true
                requireBinding().cEmptyFatal.iconRes = R.drawable.ic_fatal_empty
                requireBinding().cEmptyFatal.title = getString(R.string.news_no_title)
                requireBinding().cEmptyFatal.description = getString(R.string.news_no_descr)
                // A null retry text leaves the retry control without a label in the empty state.
                requireBinding().cEmptyFatal.retryText = null
            } else {
                requireBinding().cEmptyFatal.retryVisible = false
            }
        })

        viewModel.progressState.observeProgress(viewLifecycleOwner, this)
        // distinctUntilChanged keeps repeated Loading values from restarting the animation or
        // rebuilding the skeleton.
        viewModel.progressState.distinctUntilChanged().observe(viewLifecycleOwner, object : Observer<ProgressState> {
            private var skeletonScreen: RecyclerViewSkeletonScreen? = null
            private val skeletonBuilder = Skeleton.bind(requireBinding().recyclerView).also {
                it.adapter(adapter)
                it.load(R.layout.item_news_adapter_skeleton)
            }

            override fun onChanged(it: ProgressState) {
                if (it is Loading) {
                    // The skeleton is only shown while there is no data yet
                    val screen = if (viewModel.dataState.value?.items == null) {
                        // Reuses an existing skeleton so repeated Loading states do not stack a
                        // second one.
                        skeletonScreen ?: skeletonBuilder.show()
                    } else {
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

        // The 100 ms delay lets the list settle before canScrollVertically(-1) decides whether the
        // user is away from the top and needs the new-news banner.
        viewModel.loading.delay(100, TimeUnit.MILLISECONDS).observe(viewLifecycleOwner, Observer {
            requireBinding().cHasNewNews.visibility = if (it == true && requireBinding().recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
        })

        requireBinding().cHasNewNews.setOnClickListener {
            requireBinding().recyclerView.scrollToPosition(0)
            requireBinding().cHasNewNews.visibility = View.GONE
        }

        viewModel.refreshSignal.observe(viewLifecycleOwner, Observer {
            if (it != null) requireBinding().recyclerView.scrollToPosition(0)
        })
        // The value from refreshing is stored in the view model's refreshing flag unchanged.
        newsComponent.refreshing.observe(viewLifecycleOwner, Observer { isPause -> viewModel.refreshing = isPause })
        newsComponent.homeTapEvents.observe(viewLifecycleOwner, Observer { if (it != null) requireBinding().recyclerView.scrollToPosition(0) })

    }

    override fun showLoading() {
        super.showLoading()
        // Set after the base call so the swipe indicator follows the shared loading state;
        // hideLoading clears it before the base call in mirror order.
        requireBinding().swipeRefresh.isRefreshing = true
    }

    override fun hideLoading() {
        requireBinding().swipeRefresh.isRefreshing = false
        super.hideLoading()
    }

    override fun isAnalyticsEnabled() = analyticsEnabled

    override fun onPause() {
        // Passes true on pause and false on resume, so the argument is true while the fragment is
        // hidden.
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
        val source = viewModel.source
        // Finance is logged under a different screen name than its enum name; every other source
        // uses its name.
        analytics.logScreenView(if (source == NewsSource.Finance) "Business News Screen" else source.name + " News Screen", "NewsInnerFragment")
    }


    companion object Factory {
        private const val KEY_NEWS_SOURCE = "source"
        private const val KEY_NEWS_TRUST_TYPE = "newsTrustType"

        fun newInstance(newsSourceItem: NewsSource, newsTrustType: TrustLevel?): NewsInnerFragment {
            return NewsInnerFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_NEWS_SOURCE, newsSourceItem)
                    // A null trust level is stored as a null entry and read back as null by the
                    // safe cast.
                    putSerializable(KEY_NEWS_TRUST_TYPE, newsTrustType)
                }
            }
        }
    }
}
