// Stand-in for the Skeleton library (com.ethanhua:skeleton, not served here), written for this
// project from the app's calls: Skeleton.bind(recyclerView) starts a skeleton screen builder.
package com.ethanhua.skeleton;

import androidx.recyclerview.widget.RecyclerView;

public final class Skeleton {

    private Skeleton() {}

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
