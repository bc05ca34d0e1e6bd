/*
 * Base fragment that inflates a data-binding layout from layoutId, ties it to the view lifecycle
 * and releases it when the view is destroyed. Error display calls go to the hosting BaseActivity,
 * while the loading calls do nothing unless overridden. Screen analytics go out on resume and when
 * the fragment becomes visible to the user, but only while it is resumed and visible and its
 * activity is not finishing. The base sendAnalytics then passes the event down to child
 * BaseBindingFragments.
 */
package com.welretec.welretec.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.welretec.welretec.leak.analytics.AnalyticsTracker
import com.welretec.welretec.leak.ActivityLeakCleaner
import org.koin.android.ext.android.get

abstract class BaseBindingFragment<Binding : ViewDataBinding> : Fragment(), BaseStateView {
    //region base fragment properties
    override fun showLoading() {}
    override fun hideLoading() {}

    /**
     * The cast runs on each access, so it throws if there is no activity or the activity is not a
     * BaseActivity.
     */
    protected val baseActivity: BaseActivity<*>
        get() = (activity as BaseActivity<*>)

    override fun showError(errorMessage: String) {
        baseActivity.showError(errorMessage)
    }

    override fun hideError() {
        baseActivity.hideError()
    }

    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * Non-null only between onCreateView and onDestroyView; use requireBinding where a value is
     * required.
     */
    protected var binding: Binding? = null
        private set

    protected open fun releasesRecyclerViews(): Boolean = true
    protected open var isClickEnabled: Boolean = true

    override fun showFatalError(errorMessage: String, action: () -> Unit) {
        baseActivity.showFatalError(errorMessage, action)
    }
    //endregion

    // region life cycle
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Setting the view lifecycle owner stops LiveData bound in the layout from updating once
        // the view is gone, and executePendingBindings applies bound values before the view is
        // returned.
        return requireBinding().apply { setLifecycleOwner(viewLifecycleOwner); executePendingBindings() }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs while the binding is still set; once it is nulled, requireBinding would throw.
        requireBinding().unbind()
        binding = null
        ActivityLeakCleaner.clearFragment(this, releasesRecyclerViews())
    }

    override fun onResume() {
        super.onResume()
        // Resuming always enables clicks again before analytics are sent.
        isClickEnabled = true
        sendScreenAnalytics()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Reapplies bindings after the saved view state has been restored.
        requireBinding().executePendingBindings()
    }
    //endregion

    open fun handleBackPress(): Boolean = false

    /**
     * Method sends analytics; the base implementation forwards it to the child fragments.
     *
     * @param analytics instance of [AnalyticsTracker]
     *
     * Not need to call on Resume Method.
     */
    open fun sendAnalytics(analytics: AnalyticsTracker) {
        val fragments = childFragmentManager.fragments
        // Each child that is a BaseBindingFragment runs its own resumed, visible and finishing
        // checks, so analytics reach only the qualifying children, one level at a time down the
        // fragment tree.
        fragments.forEach { fragment ->
            (fragment as? BaseBindingFragment<*>)
                ?.sendScreenAnalytics()
        }
    }

    private fun sendScreenAnalytics() {
        if (isResumed && FragmentUtils.isFragmentVisible(this)) {
            activity?.takeIf { !it.isFinishing }?.run {
                sendAnalytics(analytics)
            }
        }
    }

    /**
     * Resolved from Koin on first use, then kept for the fragment's lifetime.
     */
    val analytics: AnalyticsTracker by lazy { get() }

    fun requireBinding(): Binding {
            return binding ?: throw IllegalArgumentException("Fragment $this not attached to an activity.")
        }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            sendScreenAnalytics()
        }
    }
}
