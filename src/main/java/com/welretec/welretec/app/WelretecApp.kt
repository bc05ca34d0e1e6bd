/*
 * Starts Koin, then uses the injected fields to plant the logging tree and to give analytics and
 * settings to a process-wide lifecycle observer. The fields are delegated lazily, so they are
 * valid only because onCreate reads them after startKoin.
 */
package com.welretec.welretec.app

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import com.welretec.welretec.di.AppModule
import com.welretec.welretec.di.DataModule
import com.welretec.welretec.di.NetworkModule
import com.welretec.welretec.leak.analytics.AnalyticsTracker
import com.welretec.welretec.model.repositories.local.AppSettings
import androidx.multidex.MultiDexApplication
import com.welretec.welretec.di.modules
import timber.log.Timber
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

/**
 * The Android [Application] of the project where Koin is configured, the
 * injected tree is planted, the default notification channel is created and
 * the process lifecycle observer is registered.
 */
class WelretecApp : MultiDexApplication() {
    /**
     * Each property is resolved from Koin on first access, and that access must come after
     * startKoin below.
     */
    private val logTree: Timber.Tree by inject()
    private val analytics: AnalyticsTracker by inject()
    private val localDataRepository: AppSettings by inject()
    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        startKoin {
            androidLogger()
            androidContext(this@WelretecApp)
            // The three fixed modules come first, and the top-level modules list is appended after
            // them.
            modules(listOf(AppModule.getModule(), NetworkModule.getModule(), DataModule.getModule()) + modules)
        }
        Timber.plant(logTree)
        NotificationChannelSetup.createDefaultNotificationChannel(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(ProcessLifecycleObserver(analytics, localDataRepository))
    }
}
