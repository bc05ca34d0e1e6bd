/*
 * View model base that holds progress, error and data state in LiveData and runs background work
 * that updates them. launchIOAsync sets Submitting on the main thread, runs the action on the IO
 * dispatcher, hands the result to onSuccess back on the main thread and restores Idle afterwards.
 */
package com.welretec.welretec.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.welretec.welretec.leak.errors.CrashReporter

abstract class BaseStateViewModel<DataState>(
    initProgressState: ProgressState? = null,
    initErrorState: ErrorState? = null,
    initDataState: DataState? = null
) : BaseViewModel() {

    protected val mutableProgressState = MutableLiveData<ProgressState>()
    protected val mutableErrorState = MutableLiveData<ErrorState>()
    protected val mutableDataState = MutableLiveData<DataState>()

    open val progressState: LiveData<ProgressState> = mutableProgressState
    open val errorState: LiveData<ErrorState> = mutableErrorState
    open val dataState: LiveData<DataState> = mutableDataState

    /**
     * A null initial argument leaves that LiveData without a value, so its observers receive
     * nothing until the first update.
     */
    init {
        initProgressState?.let { mutableProgressState.value = it }
        initErrorState?.let { mutableErrorState.value = it }
        initDataState?.let { mutableDataState.value = it }
    }

    protected fun <T> launchIOAsync(
        action: suspend () -> T,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit = { error -> mutableErrorState.postValue(FatalError { error.toMessage(it) }) },
        showLoading: Boolean = true
    ) {
        launch {
            if (showLoading) {
                mutableProgressState.value = Submitting.INSTANCE
            }
            // onSuccess runs inside the try, so an exception it throws is also reported and passed
            // to onError.
            try {
                withContext(Dispatchers.IO) {
                    action()
                }.let(onSuccess)
            } catch (error: CancellationException) {
                // A cancelled action (the view model was cleared) is no error to show or report.
                throw error
            } catch (error: Throwable) {
                CrashReporter.report(error)
                onError(error)
            } finally {
                if (showLoading) {
                    mutableProgressState.value = Idle.INSTANCE
                }
            }
        }
    }

}
