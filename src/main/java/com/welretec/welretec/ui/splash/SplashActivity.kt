/*
 * Hosts the launch screen: it makes sure it runs as the root of a fresh task, starts a Branch
 * session on start and on each new intent, and hands the session result to SplashViewModel. The
 * activity then observes the view model's navigation stream and turns each event into the next
 * screen, finishing itself with a fade. Until an event arrives it shows a ViewPager whose pages
 * come from the view model. The pager's callbacks either advance one page or post the Initial
 * event, and the dots indicator and overlay are hidden while the first page is showing.
 */
package com.welretec.welretec.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.welretec.welretec.databinding.OnboardingPagerBinding
import com.welretec.welretec.leak.analytics.AnalyticsTracker
import com.welretec.welretec.model.data.news.NewsSource
import com.welretec.welretec.ui.auth.AuthActivity
import com.welretec.welretec.ui.base.BaseActivity
import com.welretec.welretec.ui.home.HomeActivity
import com.welretec.welretec.ui.news.details.NewsFullDetailsActivity
import com.welretec.welretec.ui.sources.NewsSourcesOnBoardingActivity
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.scal.welretec.R
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SplashActivity : BaseActivity<OnboardingPagerBinding>() {
    @get:LayoutRes
    override val layoutId: Int
        get() = R.layout.activity_splash

    /**
     * The activity's launch intent is passed as the view model's constructor parameter, so the
     * link data read in its init block comes from the intent that created this screen.
     */
    private val viewModel: SplashViewModel by viewModel { parametersOf(intent) }

    override fun trackScreen(analytics: AnalyticsTracker) {
        analytics.logScreenViewFromActivity("Splash Screen", this)
    }

    override fun initBinding() {
        // When the screen is not the task root and CLEAR_TASK is not set, it relaunches itself
        // with CLEAR_TASK and NEW_TASK and finishes, so the copy that stays runs in a fresh task.
        // For example, flags of 0 fail the mask test and cause the relaunch, and the relaunched
        // intent then passes it.
        if (!isTaskRoot && intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != Intent.FLAG_ACTIVITY_CLEAR_TASK) {
            startActivity(
                intent
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        } else {
            super.initBinding()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are attached only when a binding exists, which skips them on the relaunch path
        // in initBinding, where super.initBinding is not called.
        if (binding != null) {
            observeViewModel()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes the new one the intent read later by onStart's
        // withData and by the Retry branch's extras.
        setIntent(intent)
        Branch.sessionBuilder(this).apply {
            withCallback(branchSessionListener)
            reInit()
        }
    }

    override fun onStart() {
        super.onStart()

        // Branch init
        Branch.sessionBuilder(this).apply {
            withCallback(branchSessionListener)
            // Passing the launch URI lets Branch resolve the link that opened the app, and the
            // shared listener forwards the result.
            withData(this@SplashActivity.intent?.data)
            init()
        }
    }


    /**
     * Both init and reInit use this listener, and it hands the link properties and error unchanged
     * to handleDeepLink.
     */
    private val branchSessionListener = object : Branch.BranchReferralInitListener {
        override fun onInitFinished(linkProperties: JSONObject?, error: BranchError?) {
            viewModel.handleDeepLink(linkProperties, error)
        }
    }

    private fun observeViewModel() {
        viewModel.navigation.observe(this, object : Observer<SplashEvent> {
            override fun onChanged(destEvent: SplashEvent?) {
                // ShowLoading opens sign-in, ShowError opens sign-up and Initial opens news
                // sources onboarding. Retry and HomeAndArticle launch their own screens and return
                // early, so the shared launch at the end is skipped.
                val intentToLaunch = when (destEvent) {
                    SplashEvent.ShowLoading.INSTANCE -> AuthActivity.signInIntent(this@SplashActivity)
                    SplashEvent.ShowError.INSTANCE -> AuthActivity.signUpIntent(this@SplashActivity)

                    SplashEvent.Initial.INSTANCE -> NewsSourcesOnBoardingActivity.createIntent(this@SplashActivity)
                    else -> {
                        // Home receives the current intent's "id" and "category" extras, either of
                        // which may be null.
                        if (destEvent is SplashEvent.Retry) {
                            launchNextActivity(
                                HomeActivity.createIntent(
                                    this@SplashActivity,
                                    intent?.getStringExtra("id"),
                                    intent?.getStringExtra("category")
                                )
                            )
                            return
                        } else if (destEvent is SplashEvent.HomeAndArticle) {
                            // Home is started first and the article details second, so the details
                            // screen ends up on top with Home beneath it after the splash
                            // finishes.
                            launchNextActivity(
                                HomeActivity.createIntent(
                                    this@SplashActivity,
                                    null,
                                    null
                                )
                            )
                            NewsFullDetailsActivity.start(
                                this@SplashActivity,
                                destEvent.newsSmallItem,
                                NewsSource.UnknownSaved
                            )
                            return
                        }
                        // Any other event, including null, launches nothing and leaves the splash
                        // open.
                        return
                    }
                }
                launchNextActivity(intentToLaunch)
            }
        })
        // The first callback posts Initial, which the observer above turns into the news sources
        // onboarding. The trailing callback moves the pager forward one page with a smooth scroll.
        val viewPagerAdapter = SplashPagerAdapter(
            { viewModel.postNavigation(SplashEvent.Initial.INSTANCE) }
        ) {
            // next
            requireBinding().viewPager.setCurrentItem(
                requireBinding().viewPager.currentItem + 1, true
            )
        }
        requireBinding().viewPager.adapter = viewPagerAdapter
        setupViewPager()
        viewModel.onboardingItems.observe(this, object : Observer<List<ViewPagerScreen>> {
            override fun onChanged(items: List<ViewPagerScreen>) {
                viewPagerAdapter.updatePages(items)
                // Setting the limit to the page count keeps every page created. With the four
                // onboarding pages, for example, the limit becomes 4.
                requireBinding().viewPager.offscreenPageLimit = viewPagerAdapter.count
            }
        })

    }

    private fun setupViewPager() {
        requireBinding().dotsIndicator.setViewPager(requireBinding().viewPager)
        requireBinding().viewPager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Position is the leftmost visible page, so the dots stay hidden during a swipe
                // from page 0 until page 1 fully settles.
                setDotsVisibility(position == 0)
            }
        })
        // This sets the starting state before any scroll callback fires.
        setDotsVisibility(requireBinding().viewPager.currentItem == 0)
    }


    /**
     * Finishing the splash here means Back does not return to it.
     */
    private fun launchNextActivity(intent: Intent) {
        startActivity(intent)
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * A true argument hides both views, and the dots and overlay always change together.
     */
    private fun setDotsVisibility(hideDots: Boolean) {
        requireBinding().dotsIndicator.visibility = if (hideDots) View.GONE else View.VISIBLE
        requireBinding().overlay.visibility = if (hideDots) View.GONE else View.VISIBLE
    }

}
