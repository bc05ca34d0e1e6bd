/*
 * Each function passes its receiver first, then its other arguments, to the function of the same
 * name in LiveDataExtensionsKt. Debouncing, delaying, mapping and zipping all behave as defined
 * there.
 */
package com.welretec.welretec.leak

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.TimeUnit

// The Kotlin extension forms of the functions of LiveDataExtensionsKt, as its Kotlin callers use them;
// the zips emit only non-null values, so their pairs and triples are typed non-null.

fun <T> LiveData<T>.debounce(duration: Long, timeUnit: TimeUnit): LiveData<T> = LiveDataExtensionsKt.debounce(this, duration, timeUnit)

fun <T> LiveData<T>.delay(duration: Long, timeUnit: TimeUnit): LiveData<T> = LiveDataExtensionsKt.delay(this, duration, timeUnit)

fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> = LiveDataExtensionsKt.distinctUntilChanged(this)

/**
 * The mapper takes I?, because a LiveData's value can be null before it is first set.
 */
fun <I, O> LiveData<I>.map(mapper: (I?) -> O): LiveData<O> = LiveDataExtensionsKt.map(this, mapper)

fun <I, O> LiveData<I>.mapNotNull(mapper: (I?) -> O?): LiveData<O> = LiveDataExtensionsKt.mapNotNull(this, mapper)

fun <T> T.asMutableLiveData(): MutableLiveData<T> = LiveDataExtensionsKt.asMutableLiveData(this)

/**
 * The cast is unchecked, so the element types are not verified at run time. They rest on what
 * LiveDataExtensionsKt emits.
 */
fun <A : Any, B : Any> LiveData<out A?>.zipNonNull(other: LiveData<out B?>): LiveData<Pair<A, B>> =
    @Suppress("UNCHECKED_CAST") (LiveDataExtensionsKt.zipNonNull(this, other) as LiveData<Pair<A, B>>)

fun <A : Any, B : Any, C : Any> zipNonNullTriple(first: LiveData<out A?>, second: LiveData<out B?>, third: LiveData<out C?>): LiveData<Triple<A, B, C>> =
    @Suppress("UNCHECKED_CAST") (LiveDataExtensionsKt.zipNonNullTriple(first, second, third) as LiveData<Triple<A, B, C>>)

/**
 * zipPair keeps the nullable types and promises no non-null values.
 */
fun <A, B> LiveData<A>.zipPair(other: LiveData<B>): LiveData<Pair<A, B>> = LiveDataExtensionsKt.zipPair(this, other)
