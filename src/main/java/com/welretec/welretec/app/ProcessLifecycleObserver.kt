package com.welretec.welretec.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.welretec.welretec.leak.analytics.AnalyticsTracker
import com.welretec.welretec.model.repositories.local.AppSettings

/**
 * Lifecycle observer that reports the process creation and resuming to the analytics
 * and stores the exit time (saveExitTime) when the process is paused.
 */
class ProcessLifecycleObserver(private val analytics: AnalyticsTracker, private val localDataRepository: AppSettings) : LifecycleObserver {
    /**
     * Set by ON_CREATE so the first ON_RESUME after launch is not logged a second time; each
     * resume clears it again.
     */
    private var createdOnce = false
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun enterAppListener() {
        // Launch is logged only when an exit time is stored; the flag is set either way.
        if (localDataRepository.exitTime != null) {
            analytics.logResume(localDataRepository.exitTime, true)
        }
        createdOnce = true
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun startAppListener() {
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resumeAppListener() {
        // Later resumes log with false even when the exit time is null.
        if (!createdOnce) analytics.logResume(localDataRepository.exitTime, false)
        createdOnce = false
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pauseAppListener() {
        // Every pause of the process stores the exit time, which the next launch reports.
        localDataRepository.saveExitTime()
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun exitAppListener() {
    }
}
