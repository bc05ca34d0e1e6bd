/*
 * Request manager that creates every builder itself as a GlideRequestBuilder, so its asBitmap,
 * asDrawable and load can return that type. It also stores its default options as
 * GlideRequestOptions, wrapping any other RequestOptions handed to it.
 */
package com.welretec.welretec.utility.bidning;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that hands out {@link GlideRequestBuilder}s and keeps its options
 * as {@link GlideRequestOptions}.
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(final Glide glide, final Lifecycle lifecycle, final RequestManagerTreeNode treeNode, final Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        // Options not already of the subclass are copied into a new GlideRequestOptions. For
        // example, a plain RequestOptions with centerCrop becomes a GlideRequestOptions with
        // centerCrop, so the options stored here are of that subclass.
        if (!(requestOptions instanceof GlideRequestOptions)) {
            requestOptions = new GlideRequestOptions().apply(requestOptions);
        }
        super.setRequestOptions(requestOptions);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(final Class<ResourceType> resourceClass) {
        // Builds a GlideRequestBuilder directly. The casts in asBitmap, asDrawable and load
        // depend on every builder coming from here.
        return new GlideRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequestBuilder<Drawable> load(final String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }
}
