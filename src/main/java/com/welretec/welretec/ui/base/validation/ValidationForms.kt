package com.welretec.welretec.ui.base.validation

// Kotlin extension forms of the checks of ValidationKt, under the names the auth screens import.

fun String.isUserNameValid(): Boolean = ValidationKt.checkUserName(this)

/**
 * The extension names differ from the ValidationKt names they call.
 */
fun String.isPasswordValid(): Boolean = ValidationKt.checkPasswordValid(this)

fun String.isEmailValid(): Boolean = ValidationKt.checkEmailValid(this)
