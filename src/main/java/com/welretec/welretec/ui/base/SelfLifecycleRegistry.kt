/*
 * Provides a LifecycleOwner whose state is set by hand. Callers move its LifecycleRegistry to
 * RESUMED or DESTROYED, and anything observing getLifecycle follows those changes.
 */
package com.welretec.welretec.ui.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class SelfLifecycleRegistry : LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)

    init {
        object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event === Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    markDestroyed()
                }
            }
        }
    }

    fun markResumed() {
        // Setting the state directly makes the registry dispatch the intermediate events to its
        // observers in order.
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    fun markDestroyed() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry
}
