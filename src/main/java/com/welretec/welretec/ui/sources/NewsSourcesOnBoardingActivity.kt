/*
 * Shows the onboarding grid of news sources and hands every tap and button press to
 * NewsSourcesViewModel. Rows come from viewModel.displayItems, keep only those with a nonzero
 * icon, and reach SourcesAdapter only when the filtered list differs from the one before. Taps
 * change only the pending selection in the view model. Once exitResults reports CANCELED or SAVED,
 * the activity opens HomeActivity and finishes itself.
 */
package com.welretec.welretec.ui.sources

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.recyclerview.widget.GridLayoutManager
import com.welretec.welretec.databinding.CategoriesCustomizationBindingBase
import com.welretec.welretec.leak.analytics.AnalyticsTracker
import com.welretec.welretec.ui.base.BaseActivity
import com.welretec.welretec.ui.base.BaseStateHandler
import com.welretec.welretec.ui.home.HomeActivity
import io.scal.welretec.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewsSourcesOnBoardingActivity : BaseActivity<CategoriesCustomizationBindingBase>() {

    companion object Launcher {
        fun createIntent(context: Context) = Intent(context, NewsSourcesOnBoardingActivity::class.java)
    }

    override val layoutId = R.layout.activity_sources_on_boarding

    private val viewModel: NewsSourcesViewModel by viewModel()

    private fun bindSourcesList() {
        // Three source tiles per row.
        requireBinding().recyclerView.layoutManager = GridLayoutManager(this, 3)
        // The false flag tells updateSelection not to store anything, so taps stay pending until
        // the Save button calls save().
        val adapter = SourcesAdapter { source, isSelected ->
            viewModel.updateSelection(source, isSelected, false)
        }

        requireBinding().recyclerView.adapter = adapter

        // distinctUntilChanged sits after the filter, so a change confined to icon-less sources
        // does not resubmit an equal list to the adapter.
        viewModel.displayItems.map { items ->
            items.filter { it.iconRes != 0 } // only sources that have an icon
        }.distinctUntilChanged().observe(this){
            adapter.submitSources(it)
        }
    }

    private fun bindButtons() {
        // Skip always leads home through the CANCELED event. Save leads home only when the
        // selection is not empty; otherwise the view model raises an error and this screen stays
        // open.
        requireBinding().skipText.setOnClickListener { viewModel.cancel() }
        requireBinding().button.setOnClickListener { viewModel.save() }
    }

    private fun observeEvents() {
        viewModel.exitResults.observe(this) {
            when (it) {
                // Both outcomes go home with empty strings, and finish() takes onboarding off the
                // back stack.
                SourceTab.CANCELED, SourceTab.SAVED -> {
                    startActivity(HomeActivity.createIntent(this, "", ""))
                    finish()
                }
                else -> {
                }
            }
        }


        BaseStateHandler.handleProgress(viewModel.progressState, this, this)
        BaseStateHandler.handleError(viewModel.errorState, this, this, this)  { }
    }

    override fun trackScreen(analytics: AnalyticsTracker) {
        analytics.logScreenViewFromActivity("OnBoarding News Source Screen",this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindSourcesList()
        bindButtons()
        observeEvents()
    }
}
