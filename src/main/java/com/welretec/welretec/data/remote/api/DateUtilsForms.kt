package com.welretec.welretec.data.remote.api

// The Kotlin extension forms of the functions of DateUtils, as its Kotlin callers name them.

fun String?.nullIfTooShort(): String? = DateUtils.nullIfTooShort(this)

/**
 * This maps to DateUtils.toMs, so the Kotlin name differs from the Java one.
 */
fun String?.toEpochMillis(): Long = DateUtils.toMs(this)
