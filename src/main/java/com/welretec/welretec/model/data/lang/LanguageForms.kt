package com.welretec.welretec.model.data.lang

import android.content.Context

// The Kotlin extension forms of the functions of LanguageKt, as its Kotlin callers use them.

fun Language.toLocaleName(): String = LanguageKt.toLocaleName(this)

/**
 * Unlike toLocaleName, this form needs a Context.
 */
fun Language.toNameString(context: Context): String = LanguageKt.toNameString(this, context)
