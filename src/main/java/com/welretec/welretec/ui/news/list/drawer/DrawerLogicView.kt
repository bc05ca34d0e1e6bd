/*
 * Drives a slide-out navigation drawer made of three panels, a general menu, a settings panel and
 * a sources panel, which slide sideways past one another inside one drawer. attach must run first
 * because every field is lateinit; it stores the collaborators, wires click handlers and LiveData
 * observers from the fragment's view models, then places the panels for the general section. The
 * DrawerLayout's enabled flag acts as a busy lock: click handlers act only while it is true and
 * clear it. It is set again by the end of a panel animation, the drawer opening or closing, a
 * delayed post after an activity launch, or a dialog dismiss. drawerState and currentAnimator are
 * shared by the animation, back handling and reset code.
 */
package com.welretec.welretec.ui.news.list.drawer

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.internal.NavigationMenuView
import com.welretec.welretec.databinding.MainActivityBinding
import com.welretec.welretec.databinding.NewsDrawerBinding
import com.welretec.welretec.databinding.StringDrawableBinding
import com.welretec.welretec.newsfeed.NewsFragment
import com.welretec.welretec.newsfeed.UnreadDotDrawable
import com.welretec.welretec.leak.StoreUtils
import com.welretec.welretec.model.data.lang.toNameString
import com.welretec.welretec.model.data.news.NewsSource
import com.welretec.welretec.model.data.news.getNameString
import com.welretec.welretec.model.repositories.local.AppSettings
import com.welretec.welretec.ui.auth.AuthActivity
import com.welretec.welretec.ui.base.BaseStateHandler
import com.welretec.welretec.ui.home.UpdateState
import com.welretec.welretec.ui.info.InfoActivity
import com.welretec.welretec.ui.news.details.TrustRatingDialog
import com.welretec.welretec.ui.saved.SavedNewsActivity
import com.welretec.welretec.ui.sources.UINewsSources
import io.scal.welretec.R

/**
 * Holds no views until attach is called, so none of the public methods may run before attach.
 */
class DrawerLogicView {

    private lateinit var newsFragment: NewsFragment
    private lateinit var drawerLifecycleOwner: LifecycleOwner
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var drawerBinding: NewsDrawerBinding
    private lateinit var currentToggle: ActionBarDrawerToggle
    private lateinit var localDataRepository: AppSettings
    /**
     * Section last targeted by animateToState; it changes when a transition starts, not when it
     * ends, and resetLayout puts it back to GENERAL.
     */
    private var drawerState: DrawerSection = DrawerSection.GENERAL
    /**
     * Transition that is running, if any; animateToState and resetLayout cancel it before moving
     * panels, and its end listener sets this back to null.
     */
    private var currentAnimator: AnimatorSet? = null
    /**
     * Source selected in the news view model when the drawer opened or when the sources panel was
     * left; renderSources compares rows against it.
     */
    private var selectedNewsSource: NewsSource? = null

    /**
     * Stores every collaborator before any init step runs, since each init step reads these
     * lateinit fields.
     */
    fun attach(
        fragment: NewsFragment,
        lifecycleOwner: LifecycleOwner,
        drawer: DrawerLayout,
        binding: NewsDrawerBinding,
        toggle: ActionBarDrawerToggle,
        localDataRepository: AppSettings
    ) {
        this.newsFragment = fragment
        this.drawerLifecycleOwner = lifecycleOwner
        this.drawerLayout = drawer
        this.drawerBinding = binding
        currentToggle = toggle
        this.localDataRepository = localDataRepository

        // Listeners and observers are registered before the first layout call. The initial
        // animateToState needs no click handlers, but the panels must exist in the binding.
        initDrawer()
        bindMainClicks()
        bindSecondaryClicks()
        bindSourcesList()
        // immediate = true is needed here because drawerState already starts as GENERAL, and
        // without it the equality check in animateToState would skip positioning the panels.
        animateToState(DrawerSection.GENERAL, immediate = true)
        refreshGeneralLayout()
    }

    /**
     * Always use this method to enable or disable the drawer.
     *
     * The drawer is also disabled when the user clicked a drawer item.
     */
    fun setDrawerEnabled(enable: Boolean) {
        // Writes the same flag that isDrawerLayoutEnabled reads, so every guarded click handler
        // sees the change at once.
        drawerLayout.isEnabled = enable
    }

    /**
     * Handle back press event.
     * @return true if the event was consumed by the drawer
     */
    fun handleBackPress(): Boolean =
        if (drawerState == DrawerSection.SOURCES) {
            // While a transition is running the flag is false, so a second back press does nothing
            // yet still returns true. Example: in SOURCES one press starts the slide to GENERAL,
            // and a press 200 ms later is swallowed.
            if (isDrawerLayoutEnabled()) {
                animateToState(DrawerSection.GENERAL, immediate = false)
                setDrawerEnabled(false)
            }
            true
        } else if (drawerState == DrawerSection.SETTINGS) {
            if (isDrawerLayoutEnabled()) {
                animateToState(DrawerSection.GENERAL, immediate = false)
                setDrawerEnabled(false)
            }
            true
        } else {
            // Only in the general section is the result left to the drawer's open state: true if
            // it was open, false so the caller can handle back itself.
            closeDrawerIfOpen(animationsEnabled = true)
        }

    /**
     * Close drawer, if it's currently opened
     * @param animationsEnabled
     * @return true if navigation drawer was opened
     */
    fun closeDrawerIfOpen(animationsEnabled: Boolean = false): Boolean =
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            // A disabled drawer is not closed but still reports true, so a caller treats the event
            // as handled while a transition or launch is pending.
            if (isDrawerLayoutEnabled()) {
                setDrawerEnabled(false)
                // Disabling first blocks item clicks during the close animation; onDrawerClosed
                // turns the flag back on.
                drawerLayout.closeDrawer(Gravity.START, animationsEnabled)
            }
            true
        } else {
            false
        }

    /**
     * Registers the open and close listener, freezes the navigation menu list and shows sign-in or
     * user details from the profile LiveData.
     */
    @Suppress("ReturnCount")
    private fun initDrawer() {
        drawerLayout.addDrawerListener(
            object : DrawerLayout.SimpleDrawerListener() {

                // Makes the first drawer state change call invalidateAll() on the binding only once for the
                // lifetime of this listener.
                var handledDragState = false

                // Opening always ends with the drawer enabled, whatever state earlier clicks left
                // the flag in.
                override fun onDrawerOpened(drawerView: View) {
                    setDrawerEnabled(true)
                    super.onDrawerOpened(drawerView)
                    // Snapshot taken each time the drawer opens; renderSources uses it to detect
                    // re-checking the source that was active at that moment.
                    selectedNewsSource = newsFragment.newsViewModel.selectedSourceLiveData.value
                }

                override fun onDrawerClosed(drawerView: View) {
                    super.onDrawerClosed(drawerView)
                    // On close the keyboard is hidden and the panels snap back to the general
                    // section, so the next open always starts there.
                    newsFragment.activity?.let { StoreUtils.hideKeyboard(it) }
                    resetLayout()
                    setDrawerEnabled(true)
                }

                override fun onDrawerStateChanged(newState: Int) {
                    super.onDrawerStateChanged(newState)
                    if (!handledDragState) {
                        drawerBinding.invalidateAll()
                        handledDragState = true
                    }
                }
            }
        )

        // The navigation view's first child is expected to be the menu list; if it is not a
        // NavigationMenuView, the safe cast skips the whole block.
        val navigationView = newsFragment.requireBinding().navView

        // Replace the layout manager of the menu list inside the navigation view
        navigationView.getChildAt(0).let { (it as? NavigationMenuView)?.apply {
            // Replaces the layout manager of the navigation menu list with one whose canScrollVertically()
            // returns false.
            this.layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically() = false
            }
            // Overscroll glow and the scroll bar are turned off along with scrolling, so the list
            // shows no sign of being scrollable.
            this.overScrollMode = View.OVER_SCROLL_NEVER
            this.isVerticalScrollBarEnabled = false
        } }

        // Runs for every profile emission for as long as drawerLifecycleOwner is active.
        val user = newsFragment.newsViewModel.getProfileInfo()
        user.observe(drawerLifecycleOwner, Observer {
            // A null profile means no signed-in user, so sign-in is shown and the name and logout
            // rows are hidden. A non-null profile flips all three.
            if (it == null) {
                drawerBinding.signInItem.root.visibility = View.VISIBLE
                drawerBinding.cUserName.visibility = View.GONE
                drawerBinding.logoutItem.root.visibility = View.GONE
            } else {
                drawerBinding.signInItem.root.visibility = View.GONE
                drawerBinding.cUserName.visibility = View.VISIBLE
                drawerBinding.cUserName.setText(it.userName)
                drawerBinding.logoutItem.root.visibility = View.VISIBLE
            }
            // The username line view always ends up hidden whatever the profile value is.
            drawerBinding.separator.visibility = View.GONE
        })
    }

    /**
     * Wires the general panel's rows. Each guarded row checks the flag, acts, then disables the
     * drawer until one of the re-enable paths runs.
     */
    @Suppress("LongMethod", "ComplexMethod", "ComplexCondition")
    private fun bindMainClicks() {
        // closeDrawer = false keeps the drawer open behind the new activity. Re-enabling is posted
        // inside startActivityFromDrawer, so the setDrawerEnabled(false) that follows the launch
        // still runs first.
        drawerBinding.signInItem.root.setOnClickListener {
            if (isDrawerLayoutEnabled()) {
                startActivityFromDrawer(
                    AuthActivity.signInIntent(it.context),
                    closeDrawer = false
                )
                with(AuthActivity.Launcher) {
                    // Applies the activity transition right after the launch call; activity!!
                    // throws if the fragment is detached at click time.
                    applySlideTransition(newsFragment.activity!!)
                }
                setDrawerEnabled(false)
            }
        }

        drawerBinding.savedItem.root.setOnClickListener {
            if (isDrawerLayoutEnabled()) {
                startActivityFromDrawer(
                    SavedNewsActivity.newIntent(drawerBinding.root.context),
                    closeDrawer = false
                )
                setDrawerEnabled(false)
            }
        }

        drawerBinding.trustItem.root.setOnClickListener {
            if (isDrawerLayoutEnabled()) {
                // The dialog takes the place of the drawer's busy state: the drawer stays disabled
                // until the dialog is dismissed by any means.
                setDrawerEnabled(false)
                TrustRatingDialog(it.context, true).apply {
                    setOnDismissListener {
                        setDrawerEnabled(true)
                    }
                    show()
                }
            }
        }

        drawerBinding.faqItem.root.setOnClickListener {
            if (isDrawerLayoutEnabled()) {
                startActivityFromDrawer(
                    InfoActivity.faqIntent(it.context),
                    closeDrawer = false
                )
                setDrawerEnabled(false)
            }
        }

        drawerBinding.rateItem.root.setOnClickListener {
            if (isDrawerLayoutEnabled()) {
                // Builds a store details URI from this app's own package name. If no app can open
                // it, startActivityFromDrawer catches the failure and re-enables the drawer.
                val marketUri =
                    Uri.parse("market://details?id=${drawerBinding.root.context.packageName}")
                val rateAppIntent = Intent(Intent.ACTION_VIEW, marketUri)
                startActivityFromDrawer(rateAppIntent, closeDrawer = false)
                setDrawerEnabled(false)
            }
        }

        drawerBinding.sourcesItem.root.setOnClickListener {
            if (isDrawerLayoutEnabled()) {
                // Slides to the sources panel; the animation end listener turns the flag back on
                // about 400 ms later.
                animateToState(DrawerSection.SOURCES, immediate = false)
                setDrawerEnabled(false)
            }
        }

        drawerBinding.settingsItem.root.setOnClickListener {
            if (isDrawerLayoutEnabled()) {
                animateToState(DrawerSection.SETTINGS, immediate = false)
                setDrawerEnabled(false)
            }
        }

        // Keeps the update marker in step with the update state: the red circle is shown only for
        // HasNewUpdate. The toggle's dot is changed only when its arrow drawable is an
        // UnreadDotDrawable.
        newsFragment.appUpdateViewModel.updateInfo.observe(
            drawerLifecycleOwner,
            Observer { update ->
                val hasNewUpdate = update is UpdateState.HasNewUpdate
                if (hasNewUpdate) {
                    drawerBinding.cNewVersion.setDrawable(
                        ContextCompat.getDrawable(drawerBinding.cNewVersion.root.context, R.drawable.ic_red_circle)
                    )
                } else {
                    drawerBinding.cNewVersion.setDrawable(null)
                }
                (currentToggle.drawerArrowDrawable as? UnreadDotDrawable)?.setShowDot(hasNewUpdate)
            }
        )

        val language = newsFragment.newsViewModel.languageLiveData
        language.observe(drawerLifecycleOwner, Observer {
            // Refreshes the language row title on every language emission; context!! throws if the
            // fragment is detached when the value arrives.
            drawerBinding.languageItem.setTitle(it.toNameString(newsFragment.context!!))
        })

        val languageContainer = drawerBinding.languageItem
        languageContainer.root.setOnClickListener {
            if (isDrawerLayoutEnabled()) {
                // Shows the language popup anchored on this row and then disables the drawer.
                newsFragment.showLanguagePopup(drawerBinding.languageItem.root, Gravity.CENTER)
                setDrawerEnabled(false)
            }
        }

        drawerBinding.vScrim.setOnClickListener {
            // The scrim closes the drawer at once without animation; closeDrawerIfOpen does
            // nothing to a drawer that is already closed.
            closeDrawerIfOpen(animationsEnabled = false)
        }

        val contentViewInflater = newsFragment.layoutInflater
        val sources = newsFragment.newsViewModel.newsSources
        // Every emission clears and rebuilds the list, so rows never duplicate; a null list leaves
        // the container empty.
        sources.observe(drawerLifecycleOwner, Observer { list ->
            drawerBinding.vSourcesList.removeAllViews()
            list?.let {
                list.forEach { item ->
                    val view = contentViewInflater.inflate(
                        R.layout.item_news_drawer_section_left_icon,
                        drawerBinding.vSourcesList,
                        false
                    ) as TextView
                    view.text = item.getNameString(newsFragment.activity!!)
                    // Picking a source selects it in the view model and closes the drawer at once.
                    // This handler does not check the enabled flag.
                    view.setOnClickListener {
                        newsFragment.newsViewModel.selectSource(item)
                        closeDrawerIfOpen(animationsEnabled = false)
                    }
                    drawerBinding.vSourcesList.addView(view)
                }
            }
        })
    }

    /**
     * Wires the settings panel's back button, its info and contact rows, the logout confirmation
     * and the version and update rows.
     */
    private fun bindSecondaryClicks() {
        // Leaves the settings panel for the general one; the drawer stays disabled until that
        // slide ends.
        drawerBinding.bSettingsBack.setOnClickListener {
            if (isDrawerLayoutEnabled()) {
                animateToState(DrawerSection.GENERAL, immediate = false)
                setDrawerEnabled(false)
            }
        }

        drawerBinding.contactItem.root.setOnClickListener {
            if (isDrawerLayoutEnabled()) {
                // ACTION_SENDTO with a mailto URI limits the chooser to email apps; with none
                // installed the failure is caught and the drawer re-enabled.
                startActivityFromDrawer(
                    Intent(
                        Intent.ACTION_SENDTO,
                        Uri.fromParts("mailto", "support@newsapp.example", null)
                    ),
                    closeDrawer = false
                )
                setDrawerEnabled(false)
            }
        }

        drawerBinding.logoutItem.root.setOnClickListener {
            // Logout asks for confirmation first; signOut runs only from the positive button, and
            // the null cancel listener just dismisses the dialog.
            val builder = AlertDialog.Builder(it.context)
            builder.setTitle(R.string.app_name)
            builder.setMessage(R.string.base_logout_confirmation)
            builder.setPositiveButton(R.string.button_ok) { _, _ ->
                newsFragment.newsViewModel.signOut()
            }
            builder.setNegativeButton(R.string.button_cancel, null)
            builder.show()
        }

        drawerBinding.termsItem.root.setOnClickListener {
            if (isDrawerLayoutEnabled()) {
                startActivityFromDrawer(
                    InfoActivity.termsIntent(it.context),
                    closeDrawer = false
                )
                setDrawerEnabled(false)
            }
        }

        drawerBinding.privacyItem.root.setOnClickListener {
            if (isDrawerLayoutEnabled()) {
                startActivityFromDrawer(
                    InfoActivity.privacyIntent(it.context),
                    closeDrawer = false
                )
                setDrawerEnabled(false)
            }
        }

        val language = newsFragment.newsViewModel.languageLiveData
        // The version line is rebuilt on each language emission, so the localized template is
        // formatted again after a language change.
        language.observe(drawerLifecycleOwner, Observer {
            drawerBinding.tvVersion.text = newsFragment.getString(
                R.string.news_drawer_settings_version_descr,
                "0.159"
            )
        })

        // Hidden until updateInfo reports HasNewUpdate. This observer also attaches the click
        // listener that starts the update.
        drawerBinding.cNewVersion.root.visibility = View.GONE
        // A second observer on the same LiveData; this one owns the row's visibility and its click
        // handler, while the one in bindMainClicks owns the drawable and the toggle dot.
        newsFragment.appUpdateViewModel.updateInfo.observe(
            drawerLifecycleOwner,
            Observer { update ->
                val hasNewUpdate = update is UpdateState.HasNewUpdate
                if (hasNewUpdate) {
                    drawerBinding.cNewVersion.root.visibility = View.VISIBLE
                    drawerBinding.cNewVersion.setDrawable(ContextCompat.getDrawable(drawerBinding.cNewVersion.root.context, R.drawable.ic_red_circle))

                    // The listener captures this emission's update object, so a click starts the
                    // update that was last reported as HasNewUpdate.
                    drawerBinding.cNewVersion.root.setOnClickListener {
                        newsFragment.appUpdateViewModel.startUpdate(update, activity = newsFragment.activity!!)
                    }
                } else {
                    drawerBinding.cNewVersion.root.visibility = View.GONE
                }
            }
        )
    }

    /**
     * Wires the sources panel: its back button, the checkable source list fed by sourcesViewModel,
     * and error display for that view model.
     */
    private fun bindSourcesList() {
        drawerBinding.bSourcesBack.setOnClickListener {
            if (isDrawerLayoutEnabled()) {
                // Takes a fresh snapshot before leaving, so the next visit compares against the
                // source selected now.
                selectedNewsSource = newsFragment.newsViewModel.selectedSourceLiveData.value
                animateToState(DrawerSection.GENERAL, immediate = false)
                // Turns the scroll bar back on; it is hidden whenever a source row is toggled.
                drawerBinding.vScroll.isVerticalScrollBarEnabled = true
                setDrawerEnabled(false)
            }
        }

        val contentViewInflater = newsFragment.layoutInflater
        // Both drawables are loaded once and the same two instances are reused for every row of
        // every render.
        val uncheckDrawable =
            ContextCompat.getDrawable(drawerBinding.cSources.context, R.drawable.ic_sources_uncheck)
        val checkDrawable =
            ContextCompat.getDrawable(drawerBinding.cSources.context, R.drawable.ic_sources_check)

        val sourcesList = newsFragment.sourcesViewModel.displayItems

        sourcesList.observe(
            drawerLifecycleOwner,
            Observer { list ->
                renderSources(list, contentViewInflater, checkDrawable, uncheckDrawable)
            }
        )

        val error = newsFragment.sourcesViewModel.errorState
        // Errors from the sources view model go through the shared handler with an empty callback,
        // so no extra drawer action follows an error.
        BaseStateHandler.handleError(
            error, newsFragment.requireContext(),
            drawerLifecycleOwner,
            newsFragment
        ) { }
    }

    /**
     * Rebuilds the whole sources container from the list on each emission; an empty list leaves it
     * blank.
     */
    private fun renderSources(
        list: List<UINewsSources>,
        contentViewInflater: LayoutInflater,
        checkDrawable: Drawable?,
        uncheckDrawable: Drawable?
    ) {
        drawerBinding.cSources.removeAllViews()
        list.forEach { item ->
            val itemView = DataBindingUtil.inflate<StringDrawableBinding>(
                contentViewInflater,
                R.layout.item_news_drawer_section_right_icon,
                drawerBinding.cSources,
                false
            )
            // Row text comes from the source's own name resolution with the activity as context;
            // activity!! throws if the fragment is detached.
            itemView.setText(item.source.getNameString(newsFragment.activity!!).toString())
            itemView.setDrawable(if (item.selected) checkDrawable else uncheckDrawable)
            // Applies the bindings now rather than on the next frame, so the row already shows its
            // text and icon when it is added.
            itemView.executePendingBindings()

            itemView.root.setOnClickListener {
                // The scroll bar is hidden while toggling sources and turned back on by bSourcesBack.
                drawerBinding.vScroll.isVerticalScrollBarEnabled = false
                // Sends the flipped state: a row shown as selected is unselected and the other way
                // round. The new list then arrives through displayItems and is rendered again.
                newsFragment.sourcesViewModel.updateSelection(item.source, !item.selected, true)
                // If the user checks again the source that was selected when the drawer opened,
                // selectSource is called again with that same source.
                if (!item.selected && item.source == selectedNewsSource) {
                    newsFragment.newsViewModel.selectSource(item.source)
                }
            }

            drawerBinding.cSources.addView(itemView.root)
        }
    }

    /**
     * Reads the busy-lock flag that setDrawerEnabled writes.
     */
    private fun isDrawerLayoutEnabled() = drawerLayout.isEnabled

    /**
     * Slides the three panels to show newState. With immediate = false the slide takes 400 ms;
     * with immediate = true the duration is zero and the call runs even when newState equals
     * drawerState.
     */
    private fun animateToState(newState: DrawerSection, immediate: Boolean = false) {
        // Repeated requests for the section already targeted are dropped, so a double tap starts
        // only one transition.
        if (immediate || drawerState != newState) {
            newsFragment.activity?.let { StoreUtils.hideKeyboard(it) }
            // Not measured yet: run again once the general section is laid out
            if (drawerBinding.vGeneral.width == 0) {
                drawerBinding.vGeneral.doOnPreDraw {
                    // The retry uses the same arguments once the first pre-draw pass has measured
                    // the general panel.
                    animateToState(newState, immediate)
                }
                return
            }

            // Stops any transition still running so two animator sets never drive the same
            // translationX values at once.
            currentAnimator?.cancel()

            // These are set inside the array builder below; all three indices assign the same
            // lambda, so the value left at the end is the one for newState.
            var showAction: (() -> Unit)? = null
            var hideAction: (() -> Unit)? = null

            val animatorSet = AnimatorSet().apply {
                // Index 0 always animates vGeneral, 1 vSettings and 2 vSources. Example with a
                // measured width of 300: GENERAL puts them at 0, 300, 300; SOURCES and SETTINGS
                // put them at -300, 0, 0.
                playTogether(
                    *Array(3) { index ->
                        when (newState) {
                            DrawerSection.GENERAL -> {
                                // Going back to GENERAL makes both side panels visible again, but
                                // only after the slide ends, when they are already off screen.
                                showAction = {
                                    drawerBinding.vSettings.visibility = View.VISIBLE
                                    drawerBinding.vSources.visibility = View.VISIBLE
                                }
                                when (index) {
                                    0 -> ObjectAnimator.ofFloat(drawerBinding.vGeneral, "translationX", 0f)
                                    1 -> ObjectAnimator.ofFloat(
                                        drawerBinding.vSettings, "translationX",
                                        drawerBinding.vGeneral.measuredWidth.toFloat()
                                    )
                                    2 -> ObjectAnimator.ofFloat(
                                        drawerBinding.vSources, "translationX",
                                        drawerBinding.vGeneral.measuredWidth.toFloat()
                                    )
                                    else -> error("wrong count")
                                }
                            }

                            DrawerSection.SOURCES -> {
                                // In SOURCES both side panels end at translationX 0 and overlap,
                                // so settings is hidden before the slide and only the sources
                                // panel shows.
                                hideAction = {
                                    drawerBinding.vSettings.visibility = View.GONE
                                }
                                when (index) {
                                    0 -> ObjectAnimator.ofFloat(
                                        drawerBinding.vGeneral, "translationX",
                                        -drawerBinding.vGeneral.measuredWidth.toFloat()
                                    )
                                    1 -> ObjectAnimator.ofFloat(drawerBinding.vSettings, "translationX", 0f)
                                    2 -> ObjectAnimator.ofFloat(drawerBinding.vSources, "translationX", 0f)
                                    else -> error("wrong count")
                                }
                            }
                            DrawerSection.SETTINGS ->  {
                                // The mirror case: sources is hidden so the settings panel is the
                                // only one at translationX 0.
                                hideAction = {
                                    drawerBinding.vSources.visibility = View.GONE
                                }
                                when (index) {
                                    0 -> ObjectAnimator.ofFloat(
                                        drawerBinding.vGeneral, "translationX",
                                        -drawerBinding.vGeneral.measuredWidth.toFloat()
                                    )
                                    1 -> ObjectAnimator.ofFloat(drawerBinding.vSettings, "translationX", 0f)
                                    2 -> ObjectAnimator.ofFloat(drawerBinding.vSources, "translationX", 0f)
                                    else -> error("wrong count")
                                }
                            }
                        }
                    }
                )
                // Zero duration jumps straight to the end values, which the first placement in
                // attach relies on.
                duration = if (immediate) 0L else 400L
                interpolator = LinearInterpolator()

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) = Unit

                    // This is where guarded clicks that started a transition get the drawer back.
                    // showAction runs here only for GENERAL, since the other sections set only
                    // hideAction.
                    override fun onAnimationEnd(animator: Animator) {
                        currentAnimator = null
                        showAction?.invoke()
                        setDrawerEnabled(true)
                    }

                    override fun onAnimationCancel(animator: Animator) = Unit

                    override fun onAnimationStart(animator: Animator) = Unit
                })
            }
            // Hide the section that is not part of the transition before it starts
            hideAction?.invoke()
            animatorSet.start()
            currentAnimator = animatorSet

            // Set as the transition starts, so a back press during the slide already sees the
            // target section.
            drawerState = newState
        }
    }

    /**
     * Puts the panels back in their resting places at once when the drawer closes. Example with a
     * width of 300: general at 0, settings at 300, sources at 600, all visible.
     */
    private fun resetLayout() {
        currentAnimator?.cancel()
        drawerState = DrawerSection.GENERAL
        drawerBinding.vGeneral.visibility = View.VISIBLE
        drawerBinding.vGeneral.translationX = 0.0f
        drawerBinding.vSettings.translationX = drawerBinding.vGeneral.measuredWidth.toFloat()
        drawerBinding.vSettings.visibility = View.VISIBLE
        drawerBinding.vSources.translationX = 2 * drawerBinding.vGeneral.measuredWidth.toFloat()
        drawerBinding.vSources.visibility = View.VISIBLE
    }

    /**
     * Launches the intent from the fragment, then arranges for the drawer to become enabled again.
     * Callers disable it right after this returns, and the posted re-enable runs later.
     */
    private fun startActivityFromDrawer(intent: Intent, closeDrawer: Boolean = false) {
        try {
            newsFragment.startActivity(intent)
            // With closeDrawer = true the drawer is closed at once and onDrawerClosed re-enables
            // it.
            if (closeDrawer) {
                closeDrawerIfOpen(animationsEnabled = false)
            } else {
                // The drawer is re-enabled after a one second delay rather than right away, so
                // taps during the activity launch are still ignored.
                drawerLayout.postDelayed(
                    { setDrawerEnabled(true) },
                    1000L
                )
            }
            // No activity can handle the intent: ignore it, and enable the drawer again after the
            // caller has disabled it.
        } catch (ignored: ActivityNotFoundException) {
            // Posted rather than called directly, so it runs after the caller's own
            // setDrawerEnabled(false).
            drawerLayout.post { setDrawerEnabled(true) }
        }
    }

    // Hack to reinitialize menu layout
    fun refreshGeneralLayout() {
        // Runs one second after the call; if the fragment has no view at call time, nothing is
        // scheduled.
        newsFragment.view?.postDelayed({
            // The view may be gone by the time the delayed task runs, and requireBinding must not
            // be reached then.
            if (newsFragment.view == null) return@postDelayed
            val navigationView = newsFragment.requireBinding().navView
            // getHeaderView(0) is the navigation view's first header view. v_general is looked up there.
            val generalViewLayout = navigationView.getHeaderView(0).findViewById<View>(R.id.v_general)!!
            generalViewLayout.visibility = View.GONE
            // Hiding, requesting layout and showing again within one task makes the general panel
            // go through a fresh measure and layout pass.
            generalViewLayout.requestLayout()
            generalViewLayout.visibility = View.VISIBLE
        }, 1000L)
    }
}
