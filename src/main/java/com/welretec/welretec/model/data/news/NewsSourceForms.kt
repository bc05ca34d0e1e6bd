package com.welretec.welretec.model.data.news

import android.content.Context

// The Kotlin extension forms of the functions of NewsSourceKt, as its Kotlin callers name them.

fun NewsSource.getNameString(context: Context): CharSequence = NewsSourceKt.toNameString(this, context)

/**
 * The Kotlin names start with "get", while the Java functions they call start with "to".
 */
fun NewsSource.getIconRes(): Int = NewsSourceKt.toIconRes(this)
