// Stand-in for ExoPlayer's HttpDataSource (com.google.android.exoplayer, not served here), written
// for this project: only the Factory type, which ui/news/details/CookieProvider holds and nothing
// calls.
package com.google.android.exoplayer2.upstream;

/**
 * Unlike ExoPlayer's interface, this one extends nothing and declares no methods.
 */
public interface HttpDataSource {

    /** Builds HTTP data sources for the player; the app only stores one. */
    interface Factory {
    }
}
