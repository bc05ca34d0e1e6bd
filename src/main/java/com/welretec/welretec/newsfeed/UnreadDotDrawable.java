/*
 * Navigation drawer-arrow icon that, when its flag is set, also paints a filled red dot near the
 * top-right corner after the normal icon.
 */
package com.welretec.welretec.newsfeed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.content.ContextCompat;

import io.scal.welretec.R;

public final class UnreadDotDrawable extends DrawerArrowDrawable {
    private boolean visible;
    private final Paint dotPaint;

    public UnreadDotDrawable(Context context) {
        super(context);
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.colorRed));
        dotPaint = paint;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (visible) {
            // save and restore keep the translate from affecting anything drawn later on the
            // canvas.
            canvas.save();
            // With an intrinsic width of 40 px the radius is 6, the centre sits at x 36, and y
            // equals the bar thickness plus 3.
            float radius = getIntrinsicWidth() * 0.15F;
            // The vertical offset is measured from the bar thickness plus half the radius.
            canvas.translate(getIntrinsicWidth() * 0.9F, getBarThickness() + radius / 2.0F);
            canvas.drawCircle(0.0F, 0.0F, radius, dotPaint);
            canvas.restore();
        }
    }

    public final void setShowDot(boolean show) {
        // Only stores the flag; the dot appears or vanishes at the next draw of this drawable.
        this.visible = show;
    }
}
