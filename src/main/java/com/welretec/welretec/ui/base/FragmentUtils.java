/*
 * Reports whether a fragment and all of its ancestor fragments have their user-visible hint set.
 * It walks up getParentFragment recursively and stops at the first false hint.
 */
package com.welretec.welretec.ui.base;

import androidx.fragment.app.Fragment;

public final class FragmentUtils
{
    public static final boolean isFragmentVisible(Fragment fragment)
    {
        return isVisibleInHierarchy(fragment);
    }

    private static final boolean isVisibleInHierarchy(Fragment fragment)
    {
        if (!fragment.getUserVisibleHint()) {
            return false;
        } else {
            Fragment parentFragment = fragment.getParentFragment();
            return parentFragment != null ? isVisibleInHierarchy(parentFragment) : true;
        }
    }
}
