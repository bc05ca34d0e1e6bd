package com.welretec.welretec.launcher

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File
import java.time.Duration

/**
 * Not a test: runs the app in its host, Robolectric, against the stub server, doing the host's part
 * only. It starts the launcher activity of the manifest, lets time pass, starts each activity the
 * app asks for, and prints the activity on screen with its visible texts (and a PNG of it under
 * target/screens/). Start it with the README's start command; the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun run() {
        val server = StubServer.start(0)
        System.setProperty("welretec.dataApiUrl", server.dataBaseUrl())
        System.setProperty("welretec.authApiUrl", server.authBaseUrl())
        System.setProperty("welretec.infoPagesUrl", server.infoBaseUrl())
        // The providers that Android installs for the app and Robolectric doesn't.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var current: Activity = start(launcher)
        var shown = ""
        val seconds = System.getProperty("launcher.seconds", "10").toLong()
        repeat((seconds * 4).toInt()) { step ->
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            val next = shadowOf(app).nextStartedActivity
            if (next != null) current = start(next)
            val screen = describe(current)
            if (screen != shown) {
                shown = screen
                println("== ${current.javaClass.simpleName} (after ${(step + 1) * 250} ms)\n$screen")
                snapshot(current, step)
            }
        }
        server.stop()
        stopKoin()
    }

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun describe(activity: Activity): String {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += "  " + view.text.toString().replace('\n', ' ')
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts.joinToString("\n")
    }

    private fun snapshot(activity: Activity, step: Int) {
        val root = activity.window.decorView
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File("target/screens").apply { mkdirs() }
        File(dir, "%03d-%s.png".format(step, activity.javaClass.simpleName)).outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }
}
