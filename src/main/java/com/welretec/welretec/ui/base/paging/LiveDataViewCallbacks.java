package com.welretec.welretec.ui.base.paging;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import com.welretec.welretec.leak.errors.CrashReporter;

/**
 * Maps paging callbacks to LiveData: one progress value and one error value, each built by the
 * subclass.
 */
public abstract class LiveDataViewCallbacks<Items, ProgressState extends Object,
        ErrorState extends Object>
        implements PagedViewController.ViewCallbacks<Items> {

    public abstract ProgressState loadingState();

    public abstract ProgressState refreshState();

    public abstract ProgressState idleState();

    public abstract ProgressState loadMoreState();

    /**
     * [ErrorState] for an error passed to [showError].
     */
    public abstract ErrorState errorState(Throwable error );

    /**
     * [ErrorState] for an error passed to [showEmptyError].
     */
    public abstract ErrorState emptyErrorState(Throwable error );

    public abstract ErrorState noErrorState();

    private final MutableLiveData<ProgressState> progressState;

    private final MutableLiveData<ErrorState> errorState;

    public LiveDataViewCallbacks(MutableLiveData<ProgressState> progressState,
                                 MutableLiveData<ErrorState> errorState) {
        this.progressState = progressState;
        this.errorState = errorState;
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // Hiding any kind of progress always resets to the idle state.
        progressState.setValue(visible ? loadingState() : idleState());
    }

    @Override
    public void showError(boolean show, Throwable error) {
        // An error is reported and shown only when show is true and the error is non-null;
        // anything else clears the error state.
        if (show && error != null) {
            CrashReporter.report(error);
            errorState.setValue(
                    errorState(error));
        } else {
            errorState.setValue(
                    noErrorState());

        }
    }

    @Override
    public void showData(boolean show, List<? extends Items> data ) {
        // Data is forwarded to showItems, so subclasses only need to handle items.
        PagedViewController.ViewCallbacks.ViewCallbacksDefaults.showDataImpl(this, show, data);
    }

    @Override
    public void setRefreshVisible(boolean visible) {
        progressState.setValue(visible ? refreshState() : idleState());
    }

    @Override
    public void setLoadMoreVisible(boolean visible) {
        progressState.setValue(visible ? loadMoreState() : idleState());
    }

    @Override
    public void showEmptyError(boolean show, Throwable error) {
        // The same rule for an empty list: the error shows only when show is true and the error
        // is non-null.
        if (show && error != null) {
            CrashReporter.report(error);
            errorState.setValue(emptyErrorState(error));
        } else {
            errorState.setValue(noErrorState());
        }
    }
}
