package com.welretec.welretec.feed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.welretec.welretec.databinding.NewsDrawerBinding
import com.welretec.welretec.host.AppHost
import com.welretec.welretec.host.AppHost.texts
import com.welretec.welretec.host.AppHost.views
import com.welretec.welretec.newsfeed.NewsFragment
import com.welretec.welretec.ui.home.HomeActivity
import com.welretec.welretec.ui.location.news.NewsFilterFragment
import io.scal.welretec.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What a person sees and taps on the Home screen: tabs, the shown list, the trust bar, the drawer. */
object FeedScreen {

    /** Home as the splash opens it for a returning user, with its first lists loaded. */
    fun openHome(): HomeActivity {
        // The host starts first, so the server addresses are set before Koin builds its clients.
        AppHost.start()
        val home = AppHost.start(HomeActivity.createIntent(RuntimeEnvironment.getApplication(), null, null))
        AppHost.settle(3000)
        return home as HomeActivity
    }

    fun news(home: Activity) =
        (home as AppCompatActivity).supportFragmentManager.findFragmentByTag("NEWS") as NewsFragment

    fun tabs(home: Activity) = home.findViewById<TabLayout>(R.id.tab_layout)!!

    fun tabNames(home: Activity) = (0 until tabs(home).tabCount).map { tabs(home).getTabAt(it)!!.text.toString() }

    /** The list on the page of the selected tab. */
    fun list(home: Activity): RecyclerView {
        val news = news(home)
        // The pager may keep other pages added or detached; only the attached page of the selected
        // source counts.
        val page = news.childFragmentManager.fragments.filterIsInstance<NewsFilterFragment>()
            .first { it.isAdded && !it.isDetached && it.newsSource == news.newsViewModel.getSelectedSource() }
        return page.requireView().findViewById(R.id.recycler_view)!!
    }

    /** The texts of the shown page (its rows, or its empty or error view), once it shows any. */
    fun pageTexts(home: Activity): List<String> {
        var shown = emptyList<String>()
        // until returns false on timeout, and then the empty list is returned.
        AppHost.until { shown = texts(list(home).parent as View); shown.isNotEmpty() }
        return shown
    }

    /** The rows on screen of the shown list, each as its texts: title, feed, time ago, trust label. */
    fun rows(home: Activity) =
        pageTexts(home).let { list(home).children.map { texts(it) }.filter { it.isNotEmpty() }.toList() }

    /** Taps the shown text inside [root] as a finger would: the nearest view that takes clicks gets it. */
    fun tap(root: View, text: String) {
        // Only shown TextViews count, so hidden rows and panels can't be tapped. A miss lists what
        // is on screen.
        var view: View? = views(root, TextView::class.java).firstOrNull { it.text.toString() == text }
            ?: error("\"$text\" is not on screen: ${texts(root)}")
        // Climbs to the nearest ancestor that takes clicks. If none does, view ends null and the
        // !! throws.
        while (view != null && !view.isClickable && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        AppHost.settle(1200)
    }

    /**
     * Lets [millis] pass while the screen is drawn frame by frame, as slides and spinners need:
     * Robolectric lays views out but draws no frames, so here each frame is drawn as the view root
     * would, with its drawing time.
     */
    fun frames(home: Activity, millis: Long = 800) {
        // The bitmap is only a draw target; nothing reads its pixels.
        val canvas = Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888))
        val decor = home.window.decorView
        // Animations begun in draw read their time from the attach info's drawing time. It is set
        // every frame so they advance.
        val info = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(decor)
        val drawingTime = info.javaClass.getDeclaredField("mDrawingTime").apply { isAccessible = true }
        // The default of 800 ms gives 50 frames of 16 ms each.
        repeat((millis / 16).toInt()) {
            drawingTime.setLong(info, SystemClock.uptimeMillis())
            decor.draw(canvas)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        AppHost.settle(500)
    }

    fun drawerLayout(home: Activity) = home.findViewById<NavigationView>(R.id.nav_view)!!.parent as DrawerLayout

    /**
     * The drawer's content is the NavigationView's first header view, bound to NewsDrawerBinding.
     */
    fun drawer(home: Activity): NewsDrawerBinding =
        DataBindingUtil.getBinding(home.findViewById<NavigationView>(R.id.nav_view)!!.getHeaderView(0))!!

    /** Taps the toolbar's drawer button and lets the drawer slide open. */
    fun openDrawer(home: Activity): View {
        // The toolbar's first ImageButton child is taken as its drawer button.
        home.findViewById<Toolbar>(R.id.toolbar)!!.children.first { it is ImageButton }.performClick()
        frames(home)
        return drawer(home).root
    }
}
