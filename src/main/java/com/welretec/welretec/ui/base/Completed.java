package com.welretec.welretec.ui.base;

/**
 * Progress state while the next page loads (loadMoreState); the load-state merger turns it into
 * the loading item.
 */
public final class Completed implements ProgressState
{
    public static final Completed INSTANCE = new Completed();


    private Completed()
    {
    }
}
