/*
 * Merges two LiveData streams into one MediatorLiveData that is recomputed from the latest value
 * of each source whenever either one emits. Each method keeps those latest values in Ref holders
 * shared by the source observers and a local combiner, so every output reflects both streams.
 * Sources are forwarded only while the merged LiveData is itself observed.
 */
package com.welretec.welretec.ui.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.welretec.welretec.ui.base.adapter.LoadState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class StateMerger
{
    /**
     * Until a source emits, its held value stays null. For example, a FatalError arriving before
     * any data yields Pair(null, thatError).
     */
    public static final <DataState> LiveData<Pair<DataState, FatalError>> combineDataAndError(final LiveData<DataState> selectedDataState, final LiveData<ErrorState> selectedErrorState)
    {

        final MediatorLiveData merged = new MediatorLiveData();
        final Ref.ObjectRef dataRef = new Ref.ObjectRef();
        dataRef.element = null;
        final Ref.ObjectRef errorRef = new Ref.ObjectRef();
        errorRef.element = null;
        // Emits the latest data paired with the current fatal error, if any
        class Combiner extends Lambda implements Function0 {
            Combiner() {
                super(0);
            }

            public final void combine() {
                ErrorState error = (ErrorState) errorRef.element;
                Object data = dataRef.element;
                Pair result;
                // Only a FatalError is passed through. NoError, NonFatalError and RecoverableError
                // all give a null second element; for example, data X with a NonFatalError yields
                // Pair(X, null).
                if (error instanceof FatalError) {
                    result = new Pair(data, error);
                } else {
                    result = new Pair(data, null);
                }

                // Called from source observers, which LiveData runs on the main thread, as
                // setValue requires.
                merged.setValue(result);
            }

            @Override
            public Object invoke() {
                combine();
                return Unit.INSTANCE;
            }
        }

        final Combiner combiner = new Combiner();

        // Each observer stores its value before recombining, so the combiner reads the new value
        // of the emitting stream alongside the last seen value of the other.
        merged.addSource(selectedDataState, new Observer() {
            @Override
            public final void onChanged(Object data) {
                dataRef.element = data;
                combiner.invoke();
            }

        });
        merged.addSource(selectedErrorState, new Observer() {
            @Override
            public final void onChanged(Object error) {
                errorRef.element = error;
                combiner.invoke();
            }
        });

        return merged;
    }

    /**
     * Emits a LoadState, or null when neither a RecoverableError nor Completed progress is
     * current.
     */
    public static final LiveData<LoadState> combineProgressAndError( LiveData<ProgressState> selectedProgressState,
                                                                     final LiveData<ErrorState> selectedErrorState,
                                                                     final Function0<Unit> retryFunction)
    {

        final MediatorLiveData merged = new MediatorLiveData();
        final Ref.ObjectRef progressRef = new Ref.ObjectRef();
        progressRef.element = null;
        final Ref.ObjectRef errorRef = new Ref.ObjectRef();
        errorRef.element = null;
        // Maps a recoverable error or the completed progress to a load state
        class Combiner extends Lambda implements Function0
        {
            Combiner()
            {
                super(0);
            }


            public final void combine()
            {
                ErrorState error = ( ErrorState )errorRef.element;
                ProgressState progress = ( ProgressState )progressRef.element;
                Object result;
                // The error check comes first, so a RecoverableError wins even while progress is
                // Completed; retryFunction is attached to the error state as given.
                if( error instanceof RecoverableError )
                {
                    result = new LoadState.ErrorState(((RecoverableError)error).getErrorMessage(), retryFunction);
                }
                else if( progress instanceof Completed )
                {
                    // Completed is the load-more state (loadMoreState), shown as the loading item
                    // at the list's end.
                    result = LoadState.LoadingState.INSTANCE;
                }
                else
                {
                    // Null is emitted rather than skipped, so observers receive a cleared value,
                    // for example when progress is Idle and the error is NoError.
                    result = null;
                }

                merged.setValue(result);
            }


            @Override
            public Object invoke()
            {
                this.combine();
                return Unit.INSTANCE;
            }
        }


        final Combiner combiner = new Combiner();
        // Same pattern as combineDataAndError: store the value first, then recombine with the last
        // seen value of the other stream.
        merged.addSource(selectedProgressState, new Observer<ProgressState>()
        {
            @Override
            public final void onChanged( ProgressState it )
            {
                progressRef.element = it;
                combiner.invoke();
            }
        });
        merged.addSource(selectedErrorState, new Observer<ErrorState>()
        {
            @Override
            public final void onChanged( ErrorState it )
            {
                errorRef.element = it;
                combiner.invoke();
            }
        });

        return merged;
    }
}
