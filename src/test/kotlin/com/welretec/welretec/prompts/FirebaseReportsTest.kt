package com.welretec.welretec.prompts

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import com.google.android.gms.measurement.AppMeasurementService
import com.google.firebase.FirebaseApp
import com.welretec.welretec.account.AuthJobsTest.Companion.button
import com.welretec.welretec.account.AuthJobsTest.Companion.type
import com.welretec.welretec.host.AppHost
import com.welretec.welretec.ui.auth.AuthActivity
import com.welretec.welretec.ui.info.InfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Analytics and crash reports (J22) reaching the real Firebase SDKs. The SDKs keep process-wide
 * instances made for the first app of a Robolectric sandbox, so this class takes a sandbox of its
 * own: no other class of the default run uses native graphics.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FirebaseReportsTest {

    @After
    fun tearDown() = stopKoin()

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun analyticsEventsAndCrashReportsReachFirebase() {
        // What Android does and Robolectric doesn't: grant the manifest's normal permissions and bind
        // the measurement service it declares.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        // Robolectric binds no services on its own. Registering the binder that the measurement
        // service returns lets the SDK's bind of this intent reach a real service instance.
        val measurement = ComponentName(app, AppMeasurementService::class.java)
        val bind = Intent("com.google.android.gms.measurement.START").setComponent(measurement)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, measurement,
            Robolectric.buildService(AppMeasurementService::class.java, bind).create().get().onBind(bind))
        AppHost.start()
        // The Firebase app that AppHost.start brings up must carry the google_app_id from the
        // app's resources.
        assertEquals(app.getString(io.scal.welretec.R.string.google_app_id), FirebaseApp.getInstance().options.applicationId)

        // A failed sign-in is an error the app reports; then the terms page logs that it was opened.
        val auth = AppHost.start(AuthActivity.signInIntent(app))
        AppHost.settle(500)
        type(auth, "Username", "nobody22")
        type(auth, "Password", "password22")
        button(auth, "Sign in").performClick()
        AppHost.settle()
        AppHost.start(InfoActivity.termsIntent(app))
        AppHost.settle(500)

        // Both SDKs store what they get on their own threads.
        val db = app.getDatabasePath("google_app_measurement.db")
        // The database file or its raw_events table may not exist yet while the SDK is still
        // writing. Any failure counts as no events, so the poll simply tries again.
        fun events() = runCatching {
            SQLiteDatabase.openDatabase(db.path, null, SQLiteDatabase.OPEN_READONLY).use { store ->
                store.rawQuery("select name from raw_events", null).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
            }
        }.getOrDefault(emptyList())
        // Crash reports are matched as files named "event…" under a path that contains
        // "crashlytics".
        fun reports() = app.filesDir.walk().filter { it.path.contains("crashlytics") && it.name.startsWith("event") }.toList()
        // Both stores fill on SDK threads, so the test waits for both first. The asserts after it
        // repeat the checks, and the first one prints the events seen if the wait ran out.
        AppHost.until { "open_document" in events() && reports().isNotEmpty() }
        assertTrue(events().toString(), "open_document" in events())
        assertTrue(reports().isNotEmpty())
    }
}
