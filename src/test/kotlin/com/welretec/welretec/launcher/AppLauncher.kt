package com.welretec.welretec.launcher

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.welretec.welretec.host.AppHost
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test: runs the app in its host, Robolectric, against the stub server, doing the host's part
 * only. It starts the launcher activity of the manifest, lets time pass, starts each activity the
 * app asks for, and prints the activity on screen with its visible texts (and a PNG of it under
 * target/screens/). Start it with the README's start command; the default test run leaves it out.
 * Branch's SDK goes to the stub server too: [AppHost.start] points it at the stand-in for Branch.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun run() {
        AppHost.start()
        var current: Activity = AppHost.start(AppHost.launcherIntent())
        var shown = ""
        val seconds = System.getProperty("launcher.seconds", "10").toLong()
        // Polls every 250 ms, so the default of 10 seconds gives 40 steps. The launcher.seconds
        // property sets the total run time.
        repeat((seconds * 4).toInt()) { step ->
            AppHost.settle(250)
            AppHost.startNext()?.let { current = it }
            val screen = AppHost.texts(current).joinToString("\n") { "  " + it.replace('\n', ' ') }
            // Output and a snapshot happen only when the visible texts change, so a screen that
            // stays still prints once.
            if (screen != shown) {
                shown = screen
                println("== ${current.javaClass.simpleName} (after ${(step + 1) * 250} ms)\n$screen")
                snapshot(current, step)
            }
        }
        // Stopping the stub server and Koin leaves no server or global container behind in the
        // test JVM.
        AppHost.server.stop()
        stopKoin()
    }

    private fun snapshot(activity: Activity, step: Int) {
        val root = activity.window.decorView
        // A decor view that has not been laid out has a zero size, and createBitmap rejects a zero
        // width or height.
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File("target/screens").apply { mkdirs() }
        // The zero-padded step number makes the files sort in the order the screens appeared, for
        // example 007-HomeActivity.png.
        File(dir, "%03d-%s.png".format(step, activity.javaClass.simpleName)).outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }
}
