/*
 * Helpers that call an end action when a RecyclerView with a LinearLayoutManager nears or shows
 * its last item. listenForEndScroll installs a scroll listener that checks the distance to the end
 * on each scroll. It also installs a delayed runnable that checks whether the whole list fits on
 * screen. Both paths fire the action through postEndAction, which posts it to the view's message
 * queue instead of running it inside the scroll or layout callback.
 */
package com.welretec.welretec.ui.base.paging;


import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class RecyclerViewExtensionsKt {

    /**
     * Listens to "end of RecyclerView" scroll events, with [thresholdItemCount]
     * defining the number of the last items before the bottom
     * at which [endAction] is invoked.
     */
    public static final void listenForEndScroll(
            RecyclerView recyclerView,
            final int thresholdItemCount,
            Function0<Unit> endAction)
    {
        attachEndScrollListener(recyclerView, thresholdItemCount, false, endAction);
    }

    public static final void postEndAction(RecyclerView view, Function0 action) {
        postAction(view,  action);
    }

    private static final void postAction(RecyclerView view, Function0<Unit> action) {
        view.post(new Runnable() {
                @Override
                public final void run() {
                    action.invoke();
                }
            });
    }

    private static final void attachEndScrollListener(
            final RecyclerView view,
            final int thresholdItemCount,
            final boolean reversed,
            final Function0<Unit> endAction
    )
    {
        view.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                        // With reversed false, only dy < 0 (scrolling back toward the start) skips
                        // the check, and a dy of 0 still runs it.
                        boolean scrollEvent = reversed ? dy > 0 : dy < 0;
                        if (!scrollEvent && layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
                            int visibleItemCount = linear.getChildCount();
                            // Example: 20 items, 5 children laid out, the first visible item at 12
                            // and a threshold of 3 give 15 <= 15, so the action fires. It fires
                            // again on each further scroll while the condition holds.
                            if (linear.getItemCount() - visibleItemCount <= linear.findFirstVisibleItemPosition() + thresholdItemCount) {
                                postEndAction(view, endAction);
                            }
                        }
                    }
                }
        );
        // Re-checks every second while attached, so the end action also fires when the list doesn't scroll.
        final Ref.ObjectRef runnableRef = new Ref.ObjectRef();
        // The runnable reaches itself through this holder so that it can repost itself. The
        // scheduled flag records that the one fallback repost has been made.
        runnableRef.element = null;
        final Ref.BooleanRef scheduled = new Ref.BooleanRef();
        scheduled.element = false;
        final Runnable r = new Runnable() {
            @Override
            public final void run() {
                // If the view is detached or the layout manager isn't linear, nothing is reposted
                // and the checks stop for good.
                if (view.isAttachedToWindow()) {
                    RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
                        int firstVisibleItemPosition = linear.findFirstCompletelyVisibleItemPosition();
                        int lastVisibleItemPosition = linear.findLastCompletelyVisibleItemPosition();
                        // While the whole list is on screen, the check repeats each second and the
                        // end action fires each time.
                        if (firstVisibleItemPosition == 0 && linear.getItemCount() - 1 == lastVisibleItemPosition) {
                            view.postDelayed((Runnable) runnableRef.element, 1000);
                            postEndAction(view, endAction);
                        } else {
                            // Only one repost is made outside the full-list case, so if the list
                            // still doesn't fit on the next run, the loop stops. An empty list
                            // reports no completely visible position (-1) and takes this branch.
                            if (!scheduled.element) {
                                scheduled.element = true;
                                view.postDelayed((Runnable) runnableRef.element, 1000);
                            }
                        }
                    }
                }
            }
        };
        runnableRef.element = r;
        view.postDelayed(r, 1000L);
    }

}
