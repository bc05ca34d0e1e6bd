/*
 * Base view model that acts as its own coroutine scope on the main dispatcher and as its own
 * lifecycle owner. The lifecycle is marked resumed at construction and destroyed when the view
 * model is cleared. Clearing also cancels every coroutine the view model started.
 */
package com.welretec.welretec.ui.base

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.welretec.welretec.leak.errors.EmptyMessageException
import io.scal.welretec.R
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext
import retrofit2.HttpException

open class BaseViewModel : ViewModel(), CoroutineScope, LifecycleOwner {

    protected open fun Throwable.toMessage(context: Context): String {
        // An EmptyMessageException shows its own message, or the generic loading text when that
        // message is null. An IOException gets the IO text, and anything else gets the generic
        // text.
        return when (this) {
            is EmptyMessageException -> message
            is HttpException -> context.getString(R.string.bass_loading_error_descr)
            is IOException -> context.getString(R.string.io_loading_error_descr)
            else -> null
        } ?: context.getString(R.string.bass_loading_error_descr)
    }

    /**
     * A supervisor job keeps one failed coroutine from cancelling the others.
     */
    private val viewModelJob = SupervisorJob()
    override val coroutineContext: CoroutineContext = viewModelJob + Dispatchers.Main
    private val lifecycleRegistry: SelfLifecycleRegistry = SelfLifecycleRegistry()
    override fun getLifecycle(): Lifecycle = lifecycleRegistry.lifecycle

    init {
        lifecycleRegistry.markResumed()
    }

    override fun onCleared() {
        viewModelJob.cancel()
        lifecycleRegistry.markDestroyed()
        super.onCleared()
    }
}
