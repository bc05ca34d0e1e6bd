/*
 * Checks that each listed layout inflates through DataBindingUtil into its expected binding class,
 * and that the mapper's lookup table holds exactly as many layouts as that list. inflate wraps the
 * application in AppTheme and inflates into a FrameLayout without attaching to it, so no activity
 * is needed. Qualifiers are then switched to a 400dp by 700dp screen to check the variant binding
 * classes of two layouts. The remaining tests set variables on a few bindings and read the views
 * back, and check that Glide returns the app's GlideRequests type and that ImageBindings sets a
 * placeholder at once.
 */
package com.welretec.welretec.databinding

import android.app.Application
import android.util.SparseIntArray
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.welretec.welretec.DataBinderMapperImpl
import com.welretec.welretec.ui.auth.recovery.EmailState
import com.welretec.welretec.ui.base.adapter.LoadState
import com.welretec.welretec.ui.base.observable.ObservableString
import com.welretec.welretec.utility.bidning.GlideRequests
import com.welretec.welretec.utility.bidning.ImageBindings
import io.scal.welretec.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The hand-written layouts, the app's binding classes and the mapper that joins them, as DataBindingUtil uses them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun <T : ViewDataBinding> inflate(layout: Int): T {
        // Inflating under AppTheme lets the theme attributes used in the layouts resolve.
        val context = ContextThemeWrapper(app, R.style.AppTheme)
        // attachToRoot is false, so the FrameLayout only supplies layout parameters and the
        // binding's root is returned unattached.
        return DataBindingUtil.inflate(LayoutInflater.from(context), layout, FrameLayout(context), false)
    }

    // Default configuration; the sw360dp / sw380dp variants are checked on a wider screen below.
    private val bindings = mapOf(
        R.layout.activity_auth to FrameOnlyBindingImpl::class.java,
        R.layout.activity_home to LoadingFrameBinding::class.java,
        R.layout.activity_info to WebFragmentBinding::class.java,
        R.layout.activity_news_full_details to NewsWebFragmentBinding::class.java,
        R.layout.activity_news_small_details to NewsDetailsFragmentBinding::class.java,
        R.layout.activity_saved_news to SavedNewsBinding::class.java,
        R.layout.activity_search_news to NewsListWithEmptyBinding::class.java,
        R.layout.activity_sources_on_boarding to CategoriesCustomizationBinding::class.java,
        R.layout.activity_splash to OnboardingPagerBindingImpl::class.java,
        R.layout.fragment_news to ActivityMainBinding::class.java,
        R.layout.fragment_news_inner to NewsListFragmentBinding::class.java,
        R.layout.fragment_news_inner_with_filter to FrameContainerBinding::class.java,
        R.layout.fragment_recovery to RecoveryBindingImpl::class.java,
        R.layout.fragment_sign_in to SignInBindingImpl::class.java,
        R.layout.fragment_sign_up to FragmentSignUpBinding::class.java,
        R.layout.item_empty_fatal to ErrorItemBinding::class.java,
        R.layout.item_key_word_suggestion to NewsItemTextBinding::class.java,
        R.layout.item_level_of_trust_dialog to TrustLevelInfoBinding::class.java,
        R.layout.item_news_adapter to ItemNewsAdapterBinding::class.java,
        R.layout.item_news_drawer to NewsDrawerBindingImpl::class.java,
        R.layout.item_news_drawer_section_left_icon to SectionIconTextBinding::class.java,
        R.layout.item_news_drawer_section_right_icon to TextIconBinding::class.java,
        R.layout.item_news_help to NewsHelpContentBinding::class.java,
        R.layout.item_news_language_popup to LanguagePopupImplBinding::class.java,
        R.layout.item_news_location_popup to CountrySelectBinding::class.java,
        R.layout.item_pagination_progress_error_adapter to ErrorStateBindingImpl::class.java,
        R.layout.item_search_history_adapter to SearchHeaderBinding::class.java,
        R.layout.item_search_news_adapter to NewsItemBinding::class.java,
        R.layout.item_search_news_adapter_skeleton to ShimmerNewsItemBinding::class.java,
        R.layout.item_search_toolbar to SearchInputViewBinding::class.java,
        R.layout.item_sources_on_boarding to SourceItemBinding::class.java,
        R.layout.item_splash_onboarding_1 to SplashOnboardingBinding::class.java,
        R.layout.item_splash_onboarding_2 to SplashOnboardingOneBinding::class.java,
        R.layout.item_splash_onboarding_3 to SplashOnboardingTwoBinding::class.java,
        R.layout.item_splash_onboarding_4 to OnboardingFinalBinding::class.java,
        R.layout.item_splash_real to LogoLayoutBinding::class.java,
        R.layout.layout_bottom_sheet to ShareActionsBinding::class.java
    )

    @Test
    fun everyMappedLayoutInflatesIntoItsBindingClass() {
        // Reads the mapper's private lookup table by reflection; its size is the number of layouts
        // the mapper binds.
        val mapped = DataBinderMapperImpl::class.java.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP")
            .apply { isAccessible = true }.get(null) as SparseIntArray
        // Map keys are unique, so equal sizes mean the list names as many distinct layouts as the
        // mapper binds, though not necessarily the same ones.
        assertEquals(mapped.size(), bindings.size)
        // Each layout's resource entry name is the assertion message, so a failure names the
        // layout that inflated into the wrong class.
        bindings.forEach { (layout, type) ->
            assertEquals(app.resources.getResourceEntryName(layout), type, inflate<ViewDataBinding>(layout).javaClass)
        }
        // The new qualifiers apply to later inflations. The screen's smaller side, 400dp, is at
        // least 360dp and 380dp, so the sw360dp and sw380dp variants are chosen.
        RuntimeEnvironment.setQualifiers("w400dp-h700dp")
        assertEquals(NewsFeedDetailsBinding::class.java, inflate<ViewDataBinding>(R.layout.activity_news_small_details).javaClass)
        assertEquals(NewsLevelOfTrustBinding::class.java, inflate<ViewDataBinding>(R.layout.item_level_of_trust_dialog).javaClass)
    }

    @Test
    fun bindingsShowTheirVariables() {
        val empty = inflate<ErrorItemBinding>(R.layout.item_empty_fatal)
        empty.title = "No news"
        empty.retryVisible = false
        // executePendingBindings applies the variables now instead of on the next frame, so the
        // views can be read at once.
        empty.executePendingBindings()
        // The title shows in the layout's first text.
        assertEquals("No news", empty.titleText.text.toString())
        // With retryVisible false the whole root is GONE, even though the title is still bound
        // into its text.
        assertEquals(View.GONE, empty.root.visibility)

        val recovery = inflate<RecoveryBindingImpl>(R.layout.fragment_recovery)
        // The ObservableString carries the text, a lambda that returns the error message, and
        // isErrorShown set to true. The layout then shows that message as the input layout's
        // error.
        recovery.setViewModel(EmailState(ObservableString("a@b", { "Wrong e-mail" }).apply { isErrorShown = true }))
        recovery.executePendingBindings()
        assertEquals("a@b", recovery.inputField.text.toString())
        assertEquals("Wrong e-mail", recovery.inputLayout.error.toString())

        var retried = false
        val footer = inflate<ErrorStateBindingImpl>(R.layout.item_pagination_progress_error_adapter)
        // Sets the footer's state by variable id through the generic setVariable, with a message
        // lambda and a retry lambda.
        footer.setVariable(16, LoadState.ErrorState({ "Offline" }, { retried = true }))
        footer.executePendingBindings()
        assertEquals("Offline", footer.messageView.text.toString())
        assertEquals(View.VISIBLE, footer.retryButton.visibility)
        // Clicking the retry button runs the ErrorState's retry lambda, which sets retried.
        footer.retryButton.performClick()
        assertTrue(retried)
    }

    @Test
    fun glideHandsOutTheAppsRequestsForImageBindings() {
        val image = ImageView(ContextThemeWrapper(app, R.style.AppTheme))
        // Glide.with hands out the app's own GlideRequests type, which the image bindings rely on.
        assertTrue(Glide.with(image) is GlideRequests)
        // The placeholder is set at once; the load itself goes to a closed local port.
        ImageBindings.loadImage(image, "http://127.0.0.1:9/missing.png")
        assertNotNull(image.drawable)
        // tearDown releases Glide's singleton so that later tests do not reuse this one.
        Glide.tearDown()
    }
}
