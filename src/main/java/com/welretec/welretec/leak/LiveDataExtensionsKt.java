/*
 * LiveData operators built on MediatorLiveData: each returns a new MediatorLiveData that
 * subscribes to its sources with addSource and republishes their values after timing, filtering,
 * mapping or combining them. Per-call state such as the latest values lives in Ref.ObjectRef
 * holders captured by the observers, so each returned LiveData keeps its own copy. Sources are
 * only observed while the returned LiveData has an active observer, and setValue requires the main
 * thread, so results must be used there.
 */
package com.welretec.welretec.leak;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class LiveDataExtensionsKt {

    public static final <T> LiveData<T> debounce(LiveData<T> $this$debounce, long duration, TimeUnit timeUnit) {
        // new Handler() binds to the calling thread's Looper, so debounce must be called on a
        // thread that has one, normally the main thread, and the delayed emission runs there.
        Handler handler = new Handler();
        MediatorLiveData result = new MediatorLiveData<>();
        // Holds the most recent source value, which is read when the delayed emission finally
        // runs.
        Ref.ObjectRef latest = new Ref.ObjectRef<>();
        latest.element = null;
        Runnable emitLatest = new Runnable() {
            @Override
            public final void run() {
                result.setValue(latest.element);
            }
        };
        result.addSource($this$debounce, new Observer() {
            @Override
            public final void onChanged(Object value) {
                latest.element = value;
                // Every change cancels the pending emission and schedules a fresh one, so only a
                // value followed by a full quiet period is emitted; with 300 ms, values at 0 and
                // 100 ms yield one emission of the second value at about 400 ms.
                handler.removeCallbacks(emitLatest);
                handler.postDelayed(emitLatest, timeUnit.toMillis(duration));
            }
        });
        return result;
    }

    public static final <T> LiveData<T> delay(LiveData<T> $this$delay, long duration, TimeUnit timeUnit) {
        Handler handler = new Handler();
        MediatorLiveData result = new MediatorLiveData<>();
        result.addSource($this$delay, new Observer() {
            @Override
            public final void onChanged(Object value) {
                // No earlier post is cancelled: every value is republished after the same delay,
                // in arrival order.
                handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        result.setValue(value);
                    }
                }, timeUnit.toMillis(duration));
            }
        });
        return result;
    }

    public static final <T> LiveData<T> distinctUntilChanged(LiveData<T> $this$distinctUntilChanged) {
        MediatorLiveData result = new MediatorLiveData<>();
        // Starts as null, so leading null values are suppressed and the first non-null value
        // always passes.
        Ref.ObjectRef last = new Ref.ObjectRef<>();
        last.element = null;
        result.addSource($this$distinctUntilChanged, new Observer() {
            @Override
            public final void onChanged(Object value) {
                // Comparison uses null-safe equals, so an equal but distinct object is also
                // dropped.
                if (!Intrinsics.areEqual(last.element, value)) {
                    last.element = value;
                    result.setValue(value);
                }
            }
        });
        return result;
    }

    public static final <Input, Output> LiveData<Output> map(LiveData<Input> $this$map,
            Function1<? super Input, ? extends Output> func) {
        MediatorLiveData result = new MediatorLiveData<>();
        result.addSource($this$map, new Observer<Input>() {
            @Override
            public final void onChanged(Input value) {
                // func receives every value, null included, and its result is emitted even when
                // null.
                Object mapped = func.invoke(value);
                result.setValue(mapped);
            }
        });
        return result;
    }

    public static final <Input, Output> LiveData<Output> mapNotNull(LiveData<Input> $this$mapNotNull,
            Function1<? super Input, ? extends Output> func) {
        MediatorLiveData result = new MediatorLiveData<>();
        result.addSource($this$mapNotNull, new Observer<Input>() {
            @Override
            public final void onChanged(Input value) {
                Object mapped = func.invoke(value);
                // Null results are dropped, leaving the previous output value in place.
                if (mapped != null) {
                    result.setValue(mapped);
                }
            }
        });
        return result;
    }

    public static final <T> MutableLiveData<T> asMutableLiveData(T $this$asMutableLiveData) {
        // Typed as MutableLiveData but built as a MediatorLiveData with no sources; because
        // setValue is called here, this must run on the main thread.
        MutableLiveData<T> data = new MediatorLiveData<>();
        data.setValue($this$asMutableLiveData);
        return data;
    }

    public static final <A, B> LiveData<Pair<A, B>> zipNonNull(LiveData<A> $this$zipNonNull, LiveData<B> other) {
        MediatorLiveData result = new MediatorLiveData<>();
        // Latest value from each source; each stays null until that source first emits.
        Ref.ObjectRef latestA = new Ref.ObjectRef<>();
        latestA.element = null;
        Ref.ObjectRef latestB = new Ref.ObjectRef<>();
        latestB.element = null;
        // Emits only once both sources have a non-null value.
        final class EmitIfBothSet extends Lambda<Unit> implements Function0<Unit> {
            EmitIfBothSet() {
                super(0);
            }

            public final void update() {
                Object first = latestA.element;
                Object second = latestB.element;
                // Emits a pair on every change once both slots are non-null. If one source later
                // emits null, nothing is emitted and the last pair stays until that slot is
                // non-null again.
                if (first != null && second != null) {
                    result.setValue(new Pair<>(first, second));
                }
            }

            @Override
            public Unit invoke() {
                update();
                return Unit.INSTANCE;
            }
        }
        EmitIfBothSet emitter = new EmitIfBothSet();
        result.addSource($this$zipNonNull, new Observer<A>() {
            @Override
            public final void onChanged(A value) {
                latestA.element = value;
                // Only update() is called directly; invoke() on the local class just forwards to
                // it.
                emitter.update();
            }
        });
        result.addSource(other, new Observer<B>() {
            @Override
            public final void onChanged(B value) {
                latestB.element = value;
                emitter.update();
            }
        });
        return result;
    }

    public static final <A, B, C> LiveData<Triple<A, B, C>> zipNonNullTriple(LiveData<A> $this$zipNonNullTriple,
            LiveData<B> secondSource, LiveData<C> thirdSource) {
        MediatorLiveData result = new MediatorLiveData<>();
        // Same scheme as zipNonNull with a third slot: a triple is emitted on any change while all
        // three latest values are non-null.
        Ref.ObjectRef latestA = new Ref.ObjectRef<>();
        latestA.element = null;
        Ref.ObjectRef latestB = new Ref.ObjectRef<>();
        latestB.element = null;
        Ref.ObjectRef latestC = new Ref.ObjectRef<>();
        latestC.element = null;
        // Emits only once all three sources have a non-null value.
        final class EmitIfAllSet extends Lambda<Unit> implements Function0<Unit> {
            EmitIfAllSet() {
                super(0);
            }

            public final void update() {
                Object first = latestA.element;
                Object second = latestB.element;
                Object third = latestC.element;
                if (first != null && second != null && third != null) {
                    result.setValue(new Triple<>(first, second, third));
                }
            }

            @Override
            public Unit invoke() {
                update();
                return Unit.INSTANCE;
            }
        }
        EmitIfAllSet emitter = new EmitIfAllSet();
        result.addSource($this$zipNonNullTriple, new Observer<A>() {
            @Override
            public final void onChanged(A value) {
                latestA.element = value;
                emitter.update();
            }
        });
        result.addSource(secondSource, new Observer<B>() {
            @Override
            public final void onChanged(B value) {
                latestB.element = value;
                emitter.update();
            }
        });
        result.addSource(thirdSource, new Observer<C>() {
            @Override
            public final void onChanged(C value) {
                latestC.element = value;
                emitter.update();
            }
        });
        return result;
    }

    public static final <A, B> LiveData<Pair<A, B>> zipPair(LiveData<A> $this$zipPair, LiveData<B> other) {
        MediatorLiveData result = new MediatorLiveData<>();
        Ref.ObjectRef latestA = new Ref.ObjectRef<>();
        latestA.element = null;
        Ref.ObjectRef latestB = new Ref.ObjectRef<>();
        latestB.element = null;
        // Emits on every change, nulls included.
        final class EmitPair extends Lambda<Unit> implements Function0<Unit> {
            EmitPair() {
                super(0);
            }

            public final void update() {
                Object first = latestA.element;
                Object second = latestB.element;
                // No null check: the first emission from either source produces a pair whose other
                // half is still null, such as (a, null).
                result.setValue(new Pair<>(first, second));
            }

            @Override
            public Unit invoke() {
                update();
                return Unit.INSTANCE;
            }
        }
        EmitPair emitter = new EmitPair();
        result.addSource($this$zipPair, new Observer<A>() {
            @Override
            public final void onChanged(A value) {
                latestA.element = value;
                emitter.update();
            }
        });
        result.addSource(other, new Observer<B>() {
            @Override
            public final void onChanged(B value) {
                latestB.element = value;
                emitter.update();
            }
        });
        return result;
    }
}
