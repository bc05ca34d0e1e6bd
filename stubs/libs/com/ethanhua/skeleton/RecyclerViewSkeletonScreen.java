// Stand-in for the Skeleton library (com.ethanhua:skeleton, not served here), written for this
// project from the app's calls: while shown, the RecyclerView shows `count` copies of a placeholder
// item layout; hide() gives the RecyclerView its real adapter back.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSkeletonScreen {

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter<?> actualAdapter;
    private final PlaceholderAdapter placeholderAdapter;

    private RecyclerViewSkeletonScreen(Builder builder) {
        recyclerView = builder.recyclerView;
        actualAdapter = builder.adapter != null ? builder.adapter : recyclerView.getAdapter();
        placeholderAdapter = new PlaceholderAdapter(builder.layoutRes, builder.count);
    }

    /**
     * There is no shimmer animation here, unlike the Skeleton library, whose placeholders shimmer
     * by default.
     */
    public void show() {
        recyclerView.setAdapter(placeholderAdapter);
    }

    /** Puts the real adapter back, unless the app has set another adapter meanwhile. */
    public void hide() {
        // The Skeleton library's hide() restores the real adapter unconditionally; this stub skips
        // it if another adapter was set.
        if (recyclerView.getAdapter() == placeholderAdapter) {
            recyclerView.setAdapter(actualAdapter);
        }
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter<?> adapter;
        private int layoutRes;
        private int count = 10;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        /** The adapter to restore on hide(); defaults to the RecyclerView's adapter at show(). */
        public Builder adapter(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
            return this;
        }

        /** The placeholder item layout. */
        public Builder load(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /** How many placeholder items to show (10 unless set). */
        public Builder count(int count) {
            this.count = count;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            if (layoutRes == 0) throw new IllegalStateException("call load(layout) before show()");
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }

    private static final class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int layoutRes;
        private final int count;

        PlaceholderAdapter(int layoutRes, int count) {
            this.layoutRes = layoutRes;
            this.count = count;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Placeholders show the layout as it is.
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
