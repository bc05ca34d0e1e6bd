/*
 * Static binding helpers that put images into views. They handle a Lottie animation by resource
 * id, a drawable by resource id, or a remote image loaded through Glide with a fallback drawable.
 */
package com.welretec.welretec.utility.bidning;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.DecodeFormat;

import io.scal.welretec.R;

public final class ImageBindings {
    /**
     * A null resId clears the animation and ignores spinTo. Otherwise, spinTo set to true calls
     * playAnimation(), and null or false calls cancelAnimation().
     */
    public static final void setLottieAnimation(final LottieAnimationView imageView, final Integer resId, final Boolean spinTo) {
        if (resId == null) {
            imageView.clearAnimation();
        } else {
            imageView.setAnimation(resId.intValue());
            if (Boolean.TRUE.equals(spinTo)) {
                imageView.playAnimation();
            } else {
                imageView.cancelAnimation();
            }
        }
    }

    public static final void setImageResourceId(final ImageView imageView, final Integer resId) {
        // Both null and 0 clear the image, since 0 is not a valid Android resource id; any other
        // id is set directly.
        if ((resId == null) || (resId == 0)) {
            imageView.setImageDrawable(null);
        } else {
            imageView.setImageResource(resId);
        }
    }

    public static final void loadImage(final ImageView imageView, final String url) {
        if (url == null) {
            // Clearing first cancels any load still pending for this view, so a late result for an
            // earlier URL cannot replace the fallback drawable set next.
            GlideBindings.getGlideRequests(imageView).clear(imageView);
            imageView.setImageResource(R.drawable.ic_news_no_image);
        } else {
            // The same drawable is passed to both placeholder and error.
            final GlideRequestBuilder<Drawable> request = GlideBindings.getGlideRequests(imageView)
                    .load(url)
                    .placeholder(R.drawable.ic_news_no_image)
                    .error(R.drawable.ic_news_no_image)
                    .dontAnimate();
            request.centerCrop();
            // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888 and drops alpha; a 400x300
            // image takes 240,000 bytes instead of 480,000.
            request.format(DecodeFormat.PREFER_RGB_565);
            request.into(imageView);
        }
    }
}
