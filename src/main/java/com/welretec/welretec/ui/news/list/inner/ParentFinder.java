/*
 * Finds the nearest NewsFragment at or above a given fragment by following getParentFragment
 * links, returning null when none is found.
 */
package com.welretec.welretec.ui.news.list.inner;

import androidx.fragment.app.Fragment;

import com.welretec.welretec.newsfeed.NewsFragment;

public final class ParentFinder {
    /**
     * The argument must not be null; the fragment itself counts if it is a NewsFragment.
     */
    public static final NewsFragment findNewsHost(Fragment fragment) {
        return findNewsHostRecursive(fragment);
    }

    // Walks up the parent fragments until one is a NewsFragment.
    private static final NewsFragment findNewsHostRecursive(Fragment fragment) {
        if (fragment instanceof NewsFragment) {
            return (NewsFragment)fragment;
        }
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment != null) {
            return findNewsHostRecursive(parentFragment);
        }
        return null;
    }
}
