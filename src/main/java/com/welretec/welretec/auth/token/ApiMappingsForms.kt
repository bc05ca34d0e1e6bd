/*
 * Each function passes its receiver or argument unchanged to the function of the same name in
 * ApiMappingsKt. The codes and errors therefore come from there, and these forms only let Kotlin
 * code call them as extensions.
 */
package com.welretec.welretec.auth.token

import com.welretec.welretec.model.data.lang.Language
import com.welretec.welretec.model.data.location.Location
import com.welretec.welretec.model.data.news.NewsSource
import com.welretec.welretec.model.data.news.TrustLevel
import com.welretec.welretec.ui.news.details.NewsReaction

// The Kotlin forms of the functions of ApiMappingsKt, as WelretecRepository calls them.

fun NewsSource.toCategoryCode(): String = ApiMappingsKt.toCategoryCode(this)

fun Language.toLanguageCode(): String = ApiMappingsKt.toLanguageCode(this)

fun NewsReaction.toReactionCode(): String = ApiMappingsKt.toReactionCode(this)

fun Location.toLocationCode(): String = ApiMappingsKt.toLocationCode(this)

/**
 * The receiver is nullable and is passed on as it is, so a missing trust level still yields a
 * String code.
 */
fun TrustLevel?.toFilterCode(): String = ApiMappingsKt.toFilterCode(this)

fun mapError(exception: Exception): Throwable = ApiMappingsKt.mapError(exception)
