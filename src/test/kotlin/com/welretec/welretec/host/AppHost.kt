package com.welretec.welretec.host

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.google.firebase.provider.FirebaseInitProvider
import io.branch.referral.Branch
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration
import javax.net.ssl.HttpsURLConnection

/**
 * The host's part for the app's screens under Robolectric: the stub server as the app's servers,
 * the providers that Android installs and Robolectric doesn't, time passing, and the activities
 * the app starts.
 */
object AppHost {

    /**
     * Lazy, so the server starts once per JVM. The address properties are set before the app first
     * reads them.
     */
    val server: StubServer by lazy {
        StubServer.start(0).also {
            System.setProperty("welretec.dataApiUrl", it.dataBaseUrl())
            System.setProperty("welretec.authApiUrl", it.authBaseUrl())
            System.setProperty("welretec.infoPagesUrl", it.infoBaseUrl())
            // Branch's SDK calls the stub's stand-in for its API over https; the host trusts its certificate.
            HttpsURLConnection.setDefaultSSLSocketFactory(it.trustingSocketFactory())
        }
    }

    /** Call first in a test, before the app's Koin graph builds its network clients. */
    fun start() {
        server
        branch()
        // Android runs these providers at app start and Robolectric doesn't, so they are set up
        // here.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
    }

    /**
     * Branch's SDK as a new app process has it, pointed at the stub server. Robolectric keeps the SDK's
     * statics (its instance, session and the lifecycle observer on an earlier test's app), so for a new
     * app the host resets them with the SDK's own reset for tests and makes the app's instance again.
     */
    private fun branch() {
        val app = RuntimeEnvironment.getApplication()
        // Android grants the INTERNET permission that the manifest asks for at install, and the SDK
        // checks it; Robolectric grants none. (Without the network-state one, Firebase keeps from uploading.)
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        // Resets only when the instance belongs to an earlier test's app. shutDown is private, so
        // it is called by reflection.
        if (Branch.getInstance().let { it != null && it.applicationContext !== app }) {
            Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
            Branch.getAutoInstance(app)
        }
        // The URLs are set on every start, after any new instance is made.
        Branch.setAPIUrl(server.branchBaseUrl())
        Branch.setCDNBaseUrl(server.branchBaseUrl())
    }

    /** Lets [millis] of the main thread's time pass, with real time for the server and storage threads. */
    fun settle(millis: Long = 2000) {
        // Each 100 ms of main-thread time also sleeps 10 ms of real time. The default of 2000
        // gives 20 steps and about 200 ms of real time.
        repeat((millis / 100).toInt()) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** Starts the activity that [intent] names, as Android would, and returns it resumed. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup takes the activity through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun launcherIntent(): Intent = RuntimeEnvironment.getApplication().let {
        it.packageManager.getLaunchIntentForPackage(it.packageName)!!
    }

    /** The next activity the app asked to start, started; null when it asked for none. */
    fun startNext(): Activity? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { start(it) }

    /** Every view under [root], itself first. */
    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The views of [type] under [root] that show. */
    fun <T : View> views(root: View, type: Class<T>): List<T> =
        views(root).filter { type.isInstance(it) && it.isShown }.map { type.cast(it)!! }

    /** The texts a person sees under [root]. */
    fun texts(root: View): List<String> =
        views(root, TextView::class.java).map { it.text.toString() }.filter { it.isNotBlank() }

    /** The texts a person sees on the activity's screen. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** Taps the text a person sees, or the row that holds it. */
    fun tap(root: View, text: String) {
        // first throws when the text is absent. Only one level up is tried when the text has no
        // listener of its own.
        val view = views(root, TextView::class.java).first { it.text.toString() == text }
        (if (view.hasOnClickListeners()) view else view.parent as View).performClick()
        settle(500)
    }

    /**
     * Lets time pass until [done] holds (the server and storage run on other threads), at most 20 s of
     * the main thread's time and, for a busy machine, at least 6 s of real time.
     */
    fun until(done: () -> Boolean): Boolean {
        // Each round takes 200 ms of main-thread time and about 60 ms of real time (40 + 2 × 10).
        // 100 rounds give 20 s and 6 s. The last result is returned as is.
        repeat(100) { if (done()) return true; Thread.sleep(40); settle(200) }
        return done()
    }
}
