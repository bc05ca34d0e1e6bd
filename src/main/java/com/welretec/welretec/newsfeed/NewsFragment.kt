/*
 * Runs the news feed screen: a toolbar with a logo, a drawer toggle and a search field, a tab
 * strip bound to a pager with one page per news source, and bottom actions. Data flows from
 * NewsListViewModel LiveData (sources, selected source, language, bottom action state, home taps)
 * into the views, and tab picks, logo taps, bottom action clicks and the language popup's Apply go
 * back into the view model. onViewCreated wires the toolbar, then the pager, then the observers.
 * The isClickEnabled flag is shared by the search field and the location menu item, so only one of
 * them reacts at a time.
 */
package com.welretec.welretec.newsfeed

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.iid.FirebaseInstanceId
import com.welretec.welretec.databinding.LanguagePopupBinding
import com.welretec.welretec.databinding.MainActivityBinding
import com.welretec.welretec.databinding.NewsDrawerBinding
import com.welretec.welretec.leak.delay
import com.welretec.welretec.leak.distinctUntilChanged
import com.welretec.welretec.model.data.lang.Language
import com.welretec.welretec.model.data.lang.toNameString
import com.welretec.welretec.model.data.news.NewsSource
import com.welretec.welretec.model.data.news.getNameString
import com.welretec.welretec.model.repositories.local.AppSettings
import com.welretec.welretec.ui.location.news.NewsFilterFragment
import com.welretec.welretec.ui.base.BaseBindingFragment
import com.welretec.welretec.ui.home.AppUpdateViewModel
import com.welretec.welretec.ui.news.list.drawer.DrawerLogicView
import com.welretec.welretec.ui.search.SearchNewsActivity
import com.welretec.welretec.ui.sources.NewsSourcesViewModel
import io.scal.welretec.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class NewsFragment : BaseBindingFragment<MainActivityBinding>() {

  override val layoutId: Int = R.layout.fragment_news

  val newsViewModel: NewsListViewModel by viewModel()

  val sourcesViewModel: NewsSourcesViewModel by viewModel()

  /**
   * The language observer in onViewCreated clears this pool, so views recycled before a language
   * change are not reused.
   */
  val recycledPool by lazy { RecyclerView.RecycledViewPool() }

  private val localRepository: AppSettings by inject()

  private val drawerLogic = DrawerLogicView()

  /**
   * Resolved lazily through the activity, so the fragment gets the activity-scoped instance; it
   * throws if first read while the fragment has no activity.
   */
  val appUpdateViewModel: AppUpdateViewModel by lazy { activity!!.viewModel<AppUpdateViewModel>().value }

  init {
    setHasOptionsMenu(true)
    setMenuVisibility(true)
    // Requests the instance id; the result is not used
    val instanceId = FirebaseInstanceId.getInstance()
    instanceId.instanceId.addOnCompleteListener { task ->
      if (!task.isSuccessful) {
        return@addOnCompleteListener
      }
    }
  }

  override fun onResume() {
    // Focus is cleared on return, because the focus listener set in setupToolbar opens
    // SearchNewsActivity when the field gains focus while isClickEnabled is true.
    binding?.simpleSearchView?.clearFocus()
    super.onResume()
    drawerLogic.refreshGeneralLayout()
    newsViewModel.resume()
  }

  override fun onPause() {
    super.onPause()
    // The feed counts as paused until onResume.
    newsViewModel.pause()
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    inflater.inflate(R.menu.menu_news, menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.action_location -> {
        // isClickEnabled stops a second popup from opening while one is shown. The dismiss listener
        // sets it back to true.
        if (isClickEnabled) {
          binding?.let {
            it.simpleSearchView.clearFocus()
            isClickEnabled = false
            // The popup gets the settings repository.
            val popup = LocationPopup(it.root.context, localRepository)
            popup.setOnDismissListener { _ ->
              it.simpleSearchView.clearFocus()
              isClickEnabled = true
            }
            popup.show()
          }
        }

        true
      }
      else                 -> super.onOptionsItemSelected(item)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupToolbar()
    setupViewPager()
    bindViewModelObservers()

    // distinctUntilChanged drops repeats of the same language, and the pool is cleared 800 ms
    // after an actual change.
    newsViewModel.languageLiveData
      .distinctUntilChanged()
      .delay(800, TimeUnit.MILLISECONDS)
      .observe(viewLifecycleOwner, {
        recycledPool.clear()
      })
  }

  private fun bindViewModelObservers() {
    // A clicked bottom action is both shown and marked as selected in the view model.
    requireBinding().bottomActions.clickedBottomAction.observe(viewLifecycleOwner, {
      newsViewModel.showBottomAction(it)
      newsViewModel.selectBottomAction(it)
    })
    newsViewModel.bottomActionState.observe(viewLifecycleOwner, {
      requireBinding().bottomActions.setupSelectedAction(it)
    })
    // Home taps come from the logo and from reselecting a tab, and they expand the app bar with
    // animation.
    newsViewModel.homeTapEvent.observe(viewLifecycleOwner, {
      requireBinding().appBarLayout.setExpanded(true, true)
    })
  }

  private fun setupToolbar() {
    baseActivity.setSupportActionBar(requireBinding().toolbar)
    baseActivity.supportActionBar?.title = ""

    // The toolbar is passed as parent only for layout params. attachToRoot is false, so the view
    // is added explicitly below.
    val toolbar =
      layoutInflater.inflate(R.layout.item_logo_toolbar, requireBinding().toolbar, false)
    toolbar.findViewById<View>(R.id.iv_logo)!!.setOnClickListener {
      newsViewModel.emitHomeTap()
    }

    requireBinding().toolbar.addView(toolbar)

    val toggle = ActionBarDrawerToggle(
      activity!!,
      requireBinding().drawerLayout,
      requireBinding().toolbar,
      R.string.navigation_drawer_open,
      R.string.navigation_drawer_close
    )
    requireBinding().drawerLayout.addDrawerListener(toggle)
    // The default arrow drawable is replaced before syncState, so the icon drawn matches the
    // drawer's current open or closed state.
    toggle.drawerArrowDrawable = UnreadDotDrawable(requireContext())
    toggle.syncState()

    // The nav view must have a header at index 0, because its binding is handed to the drawer
    // logic.
    drawerLogic.attach(this, this, requireBinding().drawerLayout,
                       NewsDrawerBinding.bind(requireBinding().navView.getHeaderView(0)),
                       toggle, localRepository)

    // The search field is only an entry point. A click or gaining focus starts SearchNewsActivity,
    // and the isClickEnabled check stops both listeners from each launching it.
    requireBinding().simpleSearchView.apply {
      setOnClickListener { view ->
        if (isClickEnabled) {
          isClickEnabled = false
          clearFocus()
          startActivity(SearchNewsActivity.intent(view.context))
        }
      }
      setOnQueryTextFocusChangeListener { view, hasFocus ->
        if (hasFocus && isClickEnabled) {
          isClickEnabled = false
          clearFocus()
          startActivity(SearchNewsActivity.intent(view.context))
        }
      }
    }
  }

  private fun setupViewPager() {
    val adapter = NewsPagerAdapter(this, childFragmentManager)

    // Two pages on each side of the current one stay alive.
    requireBinding().viewPager.offscreenPageLimit = 2
    requireBinding().viewPager.adapter = adapter
    // After this call the tabs are rebuilt from getPageTitle whenever the adapter reports a data
    // change.
    requireBinding().tabLayout.setupWithViewPager(requireBinding().viewPager)

    // Smooth scrolling is off while tabs are rebuilt. For example, with sources [A, B, C] and B
    // selected, index is 1, so tab 1 is selected and B is re-sent to selectSource. If the selected
    // source is missing, index is -1 and no tab is chosen here.
    newsViewModel.newsSources.distinctUntilChanged()
      .observe(viewLifecycleOwner) { sources ->
        requireBinding().tabLayout.isSmoothScrollingEnabled = false

        if (sources.isNullOrEmpty()) {
          adapter.sources = emptyList()
        } else {
          val selectedSource = newsViewModel.getSelectedSource()
          adapter.sources = sources
          val index = sources.indexOf(selectedSource)

          if (-1 != index) {
            val tab = requireBinding().tabLayout.getTabAt(index)
            requireBinding().tabLayout.selectTab(tab)

            newsViewModel.selectSource(selectedSource)
          }
        }

        requireBinding().tabLayout.isSmoothScrollingEnabled = true
      }
    // The pager follows the selected source without animation. Its page is the source's index in
    // the adapter's current list.
    newsViewModel.selectedSourceLiveData.distinctUntilChanged()
      .observe(viewLifecycleOwner) {
        requireBinding().viewPager.setCurrentItem(adapter.sources.indexOf(it), false)
      }
    requireBinding().tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabReselected(tab: TabLayout.Tab) {
        newsViewModel.emitHomeTap()
      }

      override fun onTabSelected(tab: TabLayout.Tab) {
        val position = tab.position
        // getOrNull ignores tab positions that have no source in the current list.
        adapter.sources.getOrNull(position)?.let {
          newsViewModel.selectSource(it)
        }
      }

      override fun onTabUnselected(tab: TabLayout.Tab) {
      }
    })
  }

  fun showLanguagePopup(anchorView: View, gravity: Int) {
    val popupBinding = DataBindingUtil.inflate<LanguagePopupBinding>(
      layoutInflater, R.layout.item_news_language_popup, null, false
    )
    popupBinding.titleLabel.text = getString(R.string.language_popup_title)

    // One radio button is made per language, and the Language object is stored in its tag.
    newsViewModel.languages.forEachIndexed { index, language ->
      val button = layoutInflater.inflate(
        R.layout.item_news_language_popup_button, popupBinding.languageGroup, false
      ) as RadioButton
      button.text = language.toNameString(activity!!)
      button.setTag(R.id.tag_id, language)
      // Each button's id is its index in languages, so ids stay unique inside the group.
      // Apply reads the Language from the tag, not from the id.
      button.id = index
      popupBinding.languageGroup.addView(button)
    }

    var currentLanguage: Language? = null
    // Buttons are checked by identity with the tagged objects, so only a button holding the exact
    // instance emitted by languageLiveData is checked. The emitted value is kept for the Apply
    // comparison.
    val languageObserver = Observer<Language> { language ->
      currentLanguage = language
      popupBinding.languageGroup.children.forEach {
        (it as RadioButton).isChecked = language === it.getTag(R.id.tag_id)
      }
    }
    // The popup observes with the view lifecycle owner, and it stops on dismiss.
    newsViewModel.languageLiveData.observe(viewLifecycleOwner, languageObserver)

    val popupWindow = PopupWindow(
      popupBinding.root,
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT,
      true
    )
    // The elevation property is only set on Lollipop and later.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      popupWindow.elevation = 10f
    }
    // Whatever closes the popup, the drawer is enabled again and the popup stops observing.
    popupWindow.setOnDismissListener {
      newsViewModel.languageLiveData.removeObserver(languageObserver)
      drawerLogic.setDrawerEnabled(true)
    }
    popupBinding.cancelLabel.setOnClickListener {
      popupWindow.dismiss()
    }
    popupBinding.okLabel.setOnClickListener {
      // Button ids are language indexes. If nothing is checked, no child matches, language is null
      // and the popup stays open.
      val checkedId = popupBinding.languageGroup.checkedRadioButtonId
      val checkedButton = popupBinding.languageGroup.children.firstOrNull { it.id == checkedId }
      val language = checkedButton?.getTag(R.id.tag_id) as? Language
      if (language != null) {
        popupWindow.dismiss()
        // Applying the language already current only dismisses the popup. The comparison uses
        // identity, as the checking observer does.
        if (language !== currentLanguage) {
          // The new language is applied once the drawer starts to slide
          val drawerListener = object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
              // The listener removes itself on its first slide callback, so setLanguage runs
              // once per Apply even though slide events keep arriving while the drawer moves.
              requireBinding().drawerLayout.removeDrawerListener(this)
              newsViewModel.setLanguage(language)
            }
          }
          requireBinding().drawerLayout.addDrawerListener(drawerListener)
          // setLanguage depends on a slide callback arriving after this call. Until one arrives,
          // the listener stays registered.
          requireBinding().drawerLayout.closeDrawer(Gravity.LEFT)
        }
      }
    }

    // The y offset lifts the popup by 1.1 anchor heights so it overlaps the anchor. For example,
    // an anchor 40 px tall gives -44.
    popupWindow.showAsDropDown(anchorView, 0, (-anchorView.height * 1.1f).roundToInt(), gravity)
  }

  override fun handleBackPress(): Boolean {
    // A press that the drawer handles is not passed on.
    return drawerLogic.handleBackPress() || super.handleBackPress()
  }
}

/**
 * Supplies one NewsFilterFragment per NewsSource, and the tab titles for TabLayout.
 */
private class NewsPagerAdapter(
    private val fragment: NewsFragment,
    fm: FragmentManager
                              ) : FragmentPagerAdapter(fm) {

  /**
   * Setting the list notifies the pager, which also rebuilds the linked tabs.
   */
  var sources = emptyList<NewsSource>()
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  /**
   * Existing pages move to their source's new index. For example, going from [A, B, C] to [B, C],
   * B's page returns 0 and A's returns POSITION_NONE, so A's page is removed.
   */
  override fun getItemPosition(`object`: Any): Int {
    if (`object` is NewsFilterFragment) {
      val newsSource = `object`.newsSource
      val indexOf = sources.indexOf(newsSource)
      if (indexOf >= 0) {
        return indexOf
      }
    }
    // The page is no longer shown
    return PagerAdapter.POSITION_NONE
  }

  override fun getCount(): Int = sources.size

  /**
   * The id comes from the source's ordinal, not the position, so FragmentPagerAdapter finds the
   * same fragment for a source after it moves. C keeps C.ordinal at position 2 or 1.
   */
  override fun getItemId(position: Int): Long = position.source.ordinal.toLong()

  override fun getItem(position: Int): Fragment = NewsFilterFragment.newInstance(position.source)

  override fun getPageTitle(position: Int) = position.source.getNameString(fragment.context !!)

  /**
   * Reads sources directly, so a position outside the list throws IndexOutOfBoundsException.
   */
  private val Int.source: NewsSource get() = sources[this]
}
