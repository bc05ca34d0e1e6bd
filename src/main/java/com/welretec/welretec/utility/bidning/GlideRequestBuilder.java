/*
 * Narrows the return type of Glide's RequestBuilder option methods to GlideRequestBuilder, so a
 * chain like load(url).placeholder(id).error(id) keeps this type without casts at the call site.
 * Each override only calls the superclass method and casts its result. The casts hold as long as
 * the superclass returns this builder or a clone of it. Instances come from GlideRequests.as,
 * which passes the Glide instance, the owning request manager, the target resource class and the
 * context straight through to RequestBuilder.
 */
package com.welretec.welretec.utility.bidning;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Request builder whose option methods return this type, so calls can be chained
 * without casting.
 *
 * @param <TranscodeType> The type of resource that will be delivered.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private, so builders are created inside this package, by GlideRequests.as, and not
     * by callers directly.
     */
    GlideRequestBuilder(final Glide glide, final RequestManager requestManager, final Class<TranscodeType> transcodeType, final Context context) {
        super(glide, requestManager, transcodeType, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> listener(final RequestListener<TranscodeType> resourceRequestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.listener(resourceRequestListener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> apply(final BaseRequestOptions<?> options) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
    }

    /**
     * Object.clone keeps the runtime class, so the copy is still a GlideRequestBuilder and this
     * cast holds.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> decode(final Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(final DiskCacheStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> dontAnimate() {
        return (GlideRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> downsample(final DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
    }

    /**
     * Takes a drawable resource id shown when the load fails; ImageBindings.loadImage passes the
     * same id here and to placeholder.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> error(final int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> format(final DecodeFormat format) {
        return (GlideRequestBuilder<TranscodeType>) super.format(format);
    }

    /**
     * This overload and the String one below are both narrowed, so a chain stays typed whatever
     * model is loaded; loadImage reaches this type through GlideRequests.load.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> load(final Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(final String model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    /**
     * Width and height are target sizes in pixels and take the place of the view's measured size
     * when decoding.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> override(final int width, final int height) {
        return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(final int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> priority(final Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
    }

    /**
     * Generic over Y, so the value's type must match the Option's type at compile time.
     */
    @Override
    public <Y> GlideRequestBuilder<TranscodeType> set(final Option<Y> option, final Y y) {
        return (GlideRequestBuilder<TranscodeType>) super.set(option, y);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> signature(final Key key) {
        return (GlideRequestBuilder<TranscodeType>) super.signature(key);
    }

    /**
     * Glide expects a value between 0 and 1; for example 0.5 with a 200x100 target decodes at
     * about 100x50.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(final float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> useAnimationPool(final boolean useAnimationPool) {
        return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(useAnimationPool);
    }

    /**
     * This narrowed signature accepts only Bitmap transformations.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> transform(final Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(final boolean skipMemoryCache) {
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }
}
