package com.welretec.welretec.leak

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * The keyboard and the app's store page, for the screens that need them.
 */
object StoreUtils {

    fun hideKeyboard(activity: Activity) {
        // Uses a new View when nothing has focus, so the call always has a view to work with.
        val view = activity.currentFocus ?: View(activity)
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        // Focus comes first because the input method opens for the focused view.
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Opens the app's page in the store app, or on the store's web site when [webPage] is set. */
    fun redirectToStore(activity: Activity, webPage: Boolean) {
        val page = if (webPage) "https://play.google.com/store/apps/details?id=" else "market://details?id="
        // Adds the running package name as the id. startActivity throws ActivityNotFoundException
        // when no app can open the URI.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(page + activity.packageName)))
    }
}

fun Activity.hideKeyboard() = StoreUtils.hideKeyboard(this)

fun Activity.showKeyboard(view: View) = StoreUtils.showKeyboard(view)
