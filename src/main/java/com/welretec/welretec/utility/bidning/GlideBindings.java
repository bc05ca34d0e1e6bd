/*
 * Gets the Glide request manager tied to a view and casts it to GlideRequests; any other manager
 * type throws ClassCastException.
 */
package com.welretec.welretec.utility.bidning;

import android.view.View;

import com.bumptech.glide.Glide;

public final class GlideBindings {
    public static GlideRequests getGlideRequests(final View view) {
        return (GlideRequests) Glide.with(view);
    }
}
