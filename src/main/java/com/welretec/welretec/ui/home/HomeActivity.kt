/*
 * Hosts the home screen by wiring four view models to a single fragment container and turning
 * their LiveData into fragment swaps, the app update dialog, the trust dialog and the store rating
 * dialog. On creation it subscribes to each view model. On a fresh start it may also jump straight
 * to a news article whose id and category came in the intent extras. Every resume re-checks for an
 * app update and for whether the rating dialog is due. The rating dialog's three buttons call back
 * into this activity, which hands the choice to RatingDialogViewModel to reschedule or submit.
 */
package com.welretec.welretec.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.stepstone.apprating.listener.RatingDialogListener
import com.welretec.welretec.databinding.ContainerBindingBase
import com.welretec.welretec.newsfeed.NewsFragment
import com.welretec.welretec.leak.analytics.AnalyticsTracker
import com.welretec.welretec.model.data.news.BaseNewsItem
import com.welretec.welretec.model.data.news.NewsSource
import com.welretec.welretec.ui.base.BaseActivity
import com.welretec.welretec.ui.base.BaseBindingFragment
import com.welretec.welretec.ui.news.details.NewsFullDetailsActivity
import com.welretec.welretec.ui.news.details.TrustRatingDialog
import io.scal.welretec.R
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Also serves as the rating dialog's listener: showRatingDialog refuses any activity that does not
 * implement RatingDialogListener.
 */
class HomeActivity : BaseActivity<ContainerBindingBase>(), RatingDialogListener {

    companion object {
        /**
         * Builds the intent whose id and category extras onCreate reads; either may be null, and
         * then no article is opened.
         */
        fun createIntent(context: Context, id: String?, category: String?): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("category", category)
            return intent
        }
    }

    override val layoutId = R.layout.activity_home

    /**
     * shouldFinish is passed on creation; when it is false the view model counts the open in its
     * init block.
     */
    private val homeNavigationViewModel: HomeNavigationViewModel by viewModel {
        parametersOf(shouldFinish)
    }
    private val appUpdateViewModel: AppUpdateViewModel by viewModel()
    private val ratingPromptViewModel: RatingPromptViewModel by viewModel()
    private val ratingDialogViewModel: RatingDialogViewModel by viewModel()

    /**
     * Maps the category extra to a news source; a code missing from this map makes onCreate skip
     * the article redirect.
     */
    private val newsSourceByCode: Map<String, NewsSource> = mapOf(
        "0" to NewsSource.All,
        "2" to NewsSource.Sport,
        "3" to NewsSource.Technology,
        "4" to NewsSource.Finance,
        "5" to NewsSource.Lifestyle,
        "6" to NewsSource.Travel,
        "7" to NewsSource.Entertainment,
        "8" to NewsSource.Health,
        "200" to NewsSource.Breaking,
        "100" to NewsSource.Video,
        "1000" to NewsSource.Coronavirus,
        "1001" to NewsSource.Good,
        "1002" to NewsSource.Liberal,
        "1003" to NewsSource.Conservative
    )

    /**
     * The when must cover every HomeSection, so each new section needs a branch here.
     */
    private fun createFragment(homeItem: HomeSection): Fragment = when (homeItem) {
        HomeSection.NEWS ->  NewsFragment()
    }

    private fun observeHomeItems(initialSetup: Boolean) {
        homeNavigationViewModel.homeItems.observe(this, Observer { showHomeFragment(it) })

        // Only on first creation is the news section selected; after recreation the fragment
        // manager has already restored the container's fragment.
        if (initialSetup) {
            homeNavigationViewModel.selectHomeItem(HomeSection.NEWS)
        }
    }

    private fun observeRatingPrompt() {
        ratingPromptViewModel.ratingPromptState.observe(this, Observer {
            // Only Refresh opens the trust dialog; Dismiss, posted on first run or when the dialog
            // is disabled, shows nothing.
            if (it == HomeEvent.Refresh.instance) {
                TrustRatingDialog(this, true).show()
            }
        })
    }

    private fun observeRatingDialog() {
        ratingDialogViewModel.ratingEvents.observe(this, Observer {
            // checkRatingDialog emits NoUpdate when the rating dialog is due. This activity is
            // passed in because it is both the listener and a FragmentActivity, which
            // showRatingDialog requires.
            if (it == UpdateEvent.NoUpdate.instance) {
                ratingDialogViewModel.showRatingDialog(this)
            }
        })
    }

    private fun observeAppUpdate() {
        appUpdateViewModel.updateInfo.observe(this, Observer {
            if (it is UpdateState.HasNewUpdate) {
                // The dialog appears only while the show flag is set.
                if (it.showNewVersionDialog) {
                    val updateDialogBuilder = AlertDialog.Builder(this)
                    updateDialogBuilder.setTitle(R.string.update_dialog_title)
                    updateDialogBuilder.setMessage(R.string.update_dialog_description)
                    updateDialogBuilder.setPositiveButton(R.string.update_dialog_positive) { _, _ ->
                        appUpdateViewModel.startUpdate(it, this)
                    }
                    updateDialogBuilder.setNegativeButton(R.string.update_dialog_negative, null)
                    updateDialogBuilder.show()

                    // Called right after showing, so the reposted state has the flag off and the
                    // dialog does not reappear when this observer receives the value again. The
                    // positive button still works because its lambda keeps the original state.
                    appUpdateViewModel.dismissUpdate(it)
                }
            }
        })
    }

    private fun showHomeFragment(homeItem: HomeSection) {
        // Get current fragment and new fragment for item
        val currentFragment = supportFragmentManager
                .findFragmentById(R.id.container) as? BaseBindingFragment<*>
        val existingFragment = supportFragmentManager.findFragmentByTag(homeItem.name)
        val newFragment = existingFragment ?: createFragment(homeItem)

        // Tags are section names, so a section's fragment is found again by name. If it already
        // fills the container nothing happens; otherwise the current one is removed and the target
        // is added or, when it already exists, shown.
        if (currentFragment != newFragment) {
            val transaction = supportFragmentManager.beginTransaction()
            if (currentFragment != null) {
                transaction.remove(currentFragment)
            }

            if (existingFragment == null) {
                transaction.add(R.id.container, newFragment, homeItem.name)
            } else {
                transaction.show(newFragment)
            }

            transaction.commit()
        }
    }

    // Base activity
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the update and rating checks repeat each time the user returns
        // to the screen.
        refreshPrompts()
    }

    private fun refreshPrompts() {

        appUpdateViewModel.checkForUpdate(this)
        ratingDialogViewModel.checkRatingDialog()
    }

    override fun trackScreen(analytics: AnalyticsTracker) {
        analytics.logScreenViewFromActivity("Home Screen", this)
    }

    // Rating dialog
    override fun onNegativeButtonClicked() {
        // Pushes the next rating prompt out by 60 days and 30 opens.
        ratingDialogViewModel.remindLater()
    }

    override fun onNeutralButtonClicked() {
        // Pushes the next rating prompt out by 5 days and 10 opens.
        ratingDialogViewModel.remindSoon()
    }

    override fun onPositiveButtonClicked(rate: Int, comment: String) {
        // The comment argument is ignored; the dialog is built with comment input disabled.
        ratingDialogViewModel.submitRating(rate, this)
    }

    // Back pressed
    override fun onBackPressed() {
        // Skip the default handling when the current fragment handles the press
        val currentFragment = supportFragmentManager
            .findFragmentById(R.id.container) as? BaseBindingFragment<*>
        // A fragment that handles the press swallows it, so a running interaction is not cut off.
        if (currentFragment == null || !currentFragment.handleBackPress()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subscribe to view model events
        observeHomeItems(supportFragmentManager
            .findFragmentById(R.id.container) == null)
        observeRatingPrompt()
        observeRatingDialog()
        observeAppUpdate()

        // Extract data from intent
        val id = intent.extras?.getString("id")
        val category = intent.extras?.getString("category")

        // If savedInstanceState is null, we are starting app after destroy or from zero,
        // Otherwise, we are just recreating the activity, so we don't need to redirect again
        if (savedInstanceState == null && id != null && category != null) {
            val source = newsSourceByCode[category]
            if (id.isNotBlank() && source != null) {
                // The article is opened from its id alone, with the current time in milliseconds
                // as the last argument. A blank id or an unknown category opens nothing.
                val newsItem = BaseNewsItem(
                    id,
                    "",
                    "",
                    DateTime.now().millis
                )
                NewsFullDetailsActivity.start(this, newsItem, source)
            }
        }
    }
}
