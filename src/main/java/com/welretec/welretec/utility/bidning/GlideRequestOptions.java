/*
 * Narrows Glide's RequestOptions methods to return GlideRequestOptions, so option chains built on
 * it keep this type. GlideRequests converts any plain RequestOptions it is given into this type
 * through apply. Each override calls the superclass and casts, except lock, which returns this
 * itself. Because the class is final, a cast only needs the result to be this object or a clone of
 * it.
 */
package com.welretec.welretec.utility.bidning;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose option methods return this type, so calls can be chained
 * without casting.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    /**
     * The resource id is a drawable shown when a load with these options fails.
     */
    @Override
    public GlideRequestOptions error(final int resourceId) {
        return (GlideRequestOptions) super.error(resourceId);
    }

    @Override
    public GlideRequestOptions lock() {
        // The result of super.lock() is ignored and this is returned. Chaining continues on this same
        // object.
        super.lock();
        return this;
    }

    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    /**
     * Sizes are in pixels and stand in for the target's measured size.
     */
    @Override
    public GlideRequestOptions override(final int width, final int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public GlideRequestOptions placeholder(final int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public GlideRequestOptions priority(final Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    /**
     * The value type Y must match the Option's own type parameter.
     */
    @Override
    public <Y> GlideRequestOptions set(final Option<Y> option, final Y y) {
        return (GlideRequestOptions) super.set(option, y);
    }

    @Override
    public GlideRequestOptions signature(final Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    public GlideRequestOptions sizeMultiplier(final float sizeMultiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions useAnimationPool(final boolean useAnimationPool) {
        return (GlideRequestOptions) super.useAnimationPool(useAnimationPool);
    }

    @Override
    public GlideRequestOptions transform(final Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(final boolean skipMemoryCache) {
        return (GlideRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    /**
     * Copies the settings made on other into this object. GlideRequests relies on this to turn a
     * plain RequestOptions into this subclass without losing its settings.
     */
    @Override
    public GlideRequestOptions apply(final BaseRequestOptions<?> other) {
        return (GlideRequestOptions) super.apply(other);
    }

    @Override
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    /**
     * Object.clone keeps the runtime class, so the copy is a GlideRequestOptions and the cast
     * holds.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions decode(final Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(final DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestOptions downsample(final DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }
}
