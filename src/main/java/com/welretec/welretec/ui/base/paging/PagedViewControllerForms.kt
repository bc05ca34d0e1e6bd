package com.welretec.welretec.ui.base.paging

// The Kotlin default-argument forms of PagedViewController.ViewCallbacks, as PagedLoader calls them;
// ViewCallbacksDefaults holds the default helpers they go through.

fun <T> PagedViewController.ViewCallbacks<T>.showItems(show: Boolean) =
    PagedViewController.ViewCallbacks.ViewCallbacksDefaults.showItems(this, show, null, 2, null)

/**
 * The mask 2 marks the second parameter as defaulted, so its default replaces the null passed
 * here.
 */
fun <T> PagedViewController.ViewCallbacks<T>.showEmptyError(show: Boolean) =
    PagedViewController.ViewCallbacks.ViewCallbacksDefaults.showEmptyError(this, show, null, 2, null)
