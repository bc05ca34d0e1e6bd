/*
 * Drives the sign-in, sign-up and recovery screens under Robolectric. It finds views by their
 * visible text or hint, types into TextInputLayouts and clicks, then checks what the screens show
 * and whether the ProfileStore holds a profile. Accounts a test needs beforehand are created by
 * posting straight to the stub server's signup endpoint. Koin is stopped after each test, so the
 * next test does not reuse the previous container.
 */
package com.welretec.welretec.account

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.textfield.TextInputLayout
import com.welretec.welretec.host.AppHost
import com.welretec.welretec.host.AppHost.views
import com.welretec.welretec.model.repositories.local.ProfileStore
import com.welretec.welretec.ui.auth.AuthActivity
import com.welretec.welretec.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Sign in, sign up and password recovery (J13–J15) as a person uses them, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Reads the stored user name from the running Koin container. It is null when the store holds
     * no profile.
     */
    private fun profileName() = GlobalContext.get().koin.get<ProfileStore>().profileInfo?.userName

    /**
     * Calls AppHost.start() first, then launches the sign-in screen and lets it settle for half a
     * second before it is returned.
     */
    private fun openAuth(): Activity {
        AppHost.start()
        return AppHost.start(AuthActivity.signInIntent(RuntimeEnvironment.getApplication())).also { AppHost.settle(500) }
    }

    @Test
    fun signInFromTheDrawerStoresTheProfileAndTheDrawerShowsTheUser() {
        AppHost.start()
        // The account exists on the server before any screen is opened.
        register("reader13", "reader13@example.org", "password13")
        val home = AppHost.start(HomeActivity.createIntent(RuntimeEnvironment.getApplication(), null, null))
        AppHost.settle(3000)
        openDrawer(home)
        // Before sign-in, the drawer must not show the user's name.
        assertTrue("reader13" !in AppHost.texts(home))
        click(home, "Sign in or sign up")
        // The tap is expected to start AuthActivity; the cast fails the test if another activity
        // comes next.
        val auth = AppHost.startNext() as AuthActivity
        AppHost.settle(500)
        type(auth, "Username", "reader13")
        type(auth, "Password", "password13")
        button(auth, "Sign in").performClick()
        AppHost.until { auth.isFinishing }
        assertTrue(auth.isFinishing)
        assertEquals("reader13", profileName())
        // The home screen, still open, must update its drawer once the profile is stored: the
        // user's name and Log out replace the sign-in entry.
        AppHost.until { "Log out" in AppHost.texts(home) }
        val drawer = AppHost.texts(home)
        assertTrue("reader13" in drawer && "Log out" in drawer && "Sign in or sign up" !in drawer)
    }

    @Test
    fun signUpKeepsTheNameTypedOnSignInAndStoresTheNewProfile() {
        val auth = openAuth()
        type(auth, "Username", "reader14")
        click(auth, "Don't have an account?")
        AppHost.settle(500)
        // Switching to sign up must carry over the name already typed.
        assertEquals("reader14", field(auth, "Username").editText!!.text.toString())
        type(auth, "Email", "reader14@example.org")
        type(auth, "Password", "password14")
        type(auth, "Repeat password", "password14")
        button(auth, "Sign up").performClick()
        AppHost.until { auth.isFinishing }
        assertTrue(auth.isFinishing)
        assertEquals("reader14", profileName())
    }

    @Test
    fun recoverySendsTheResetForTheTypedNameAndReturnsToSignIn() {
        AppHost.start()
        register("reader15", "reader15@example.org", "password15")
        val auth = openAuth()
        // This name matches no account and is not an e-mail.
        type(auth, "Username", "reader-15")
        click(auth, "Forgot password?")
        AppHost.settle(500)
        // Recovery fills Email with whatever the Username field held.
        assertEquals("reader-15", field(auth, "Email").editText!!.text.toString())
        button(auth, "Send reset link").performClick()
        AppHost.until { "Something went wrong. Please try again." in AppHost.texts(auth) }
        // The server knows no such account: the form stays, with the error.
        assertTrue("Something went wrong. Please try again." in AppHost.texts(auth))
        type(auth, "Email", "reader15@example.org")
        button(auth, "Send reset link").performClick()
        // On success the recovery form goes away, leaving sign-in with its Forgot password? link
        // on top.
        AppHost.until { "Send reset link" !in AppHost.texts(auth) }
        assertTrue("Forgot password?" in AppHost.texts(auth) && "Send reset link" !in AppHost.texts(auth))
        // The last shown Close view belongs to the form on top, and tapping it finishes the
        // activity.
        shown(auth).last { it.contentDescription == "Close" }.performClick()
        assertTrue(auth.isFinishing)
    }

    @Test
    fun eachInvalidFieldShowsItsMessageAndNothingIsSent() {
        val auth = openAuth()
        click(auth, "Don't have an account?")
        AppHost.settle(500)
        // Each value breaks one rule, so the four fields show four different messages in field
        // order.
        type(auth, "Username", "abc")
        type(auth, "Email", "not-an-email")
        type(auth, "Password", "short")
        type(auth, "Repeat password", "other")
        button(auth, "Sign up").performClick()
        AppHost.settle(500)
        assertEquals(
            listOf("Username must be 6 to 20 characters", "Enter a valid email",
                "Password must be at least 8 characters", "Passwords do not match"),
            shown(auth).filterIsInstance<TextInputLayout>().takeLast(4).map { it.error.toString() })

        click(auth, "Already have an account?")
        AppHost.settle(500)
        click(auth, "Forgot password?")
        AppHost.settle(500)
        button(auth, "Send reset link").performClick()
        AppHost.settle(500)
        // An empty Email is caught on the recovery form before anything is sent.
        assertEquals("This field can't be empty", field(auth, "Email").error.toString())
        // After both failures, no profile is stored and the screen is still open.
        assertNull(profileName())
        assertTrue(!auth.isFinishing)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        AppHost.start()
        register("reader16", "reader16@example.org", "password16")
        val auth = openAuth()
        type(auth, "Username", "reader16")
        type(auth, "Password", "wrong-password")
        button(auth, "Sign in").performClick()
        AppHost.until { "Wrong user name or password" in AppHost.texts(auth) }
        assertTrue("Wrong user name or password" in AppHost.texts(auth))
        assertNull(profileName())
        assertTrue(!auth.isFinishing)
    }

    private fun register(name: String, email: String, password: String) {
        // Creates the account through the stub server's form-encoded signup endpoint, outside the
        // app's screens.
        val c = URL(AppHost.server.authBaseUrl() + "signup").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { out ->
            out.write(listOf("username" to name, "email" to email, "password" to password)
                .joinToString("&") { "${it.first}=${URLEncoder.encode(it.second, "UTF-8")}" }.toByteArray())
        }
        // Any status other than 200 throws IllegalStateException, which stops the test before the
        // screens are used.
        check(c.responseCode == 200)
    }

    companion object {
        /**
         * Keeps only views that are shown, so views of hidden forms are skipped.
         */
        fun shown(activity: Activity) = views(activity.window.decorView).filter { it.isShown }

        fun openDrawer(home: Activity) {
            // Opens the drawer without animation, then waits so its content is laid out.
            views(home.window.decorView).filterIsInstance<DrawerLayout>().first().openDrawer(GravityCompat.START, false)
            AppHost.settle(500)
        }

        // The auth forms are added over one another, so the form on top holds the last of the views that show.

        /** Taps the text [text] where it shows: the nearest view that takes the tap. */
        fun click(activity: Activity, text: String) = click(shown(activity), text)

        fun click(views: List<View>, text: String) {
            // last throws NoSuchElementException when no shown TextView has exactly this text.
            var view: View? = views.last { it is TextView && it.text.toString() == text }
            // Climbs the parents until one has a click listener. If none has, the view ends up
            // null and !! throws.
            while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
            view!!.performClick()
        }

        fun button(activity: Activity, text: String) =
            shown(activity).last { it is Button && it.text.toString() == text }

        /**
         * The last field with this hint is chosen, because the fields of the form on top come
         * last.
         */
        fun field(activity: Activity, hint: String) =
            shown(activity).filterIsInstance<TextInputLayout>().last { it.hint == hint }

        /**
         * Sets the text on the inner EditText directly; no key events are sent.
         */
        fun type(activity: Activity, hint: String, text: String) = field(activity, hint).editText!!.setText(text)
    }
}
