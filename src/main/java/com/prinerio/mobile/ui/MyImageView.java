package com.prinerio.mobile.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * One layer of the wheel screen: draws its drawable centred and unscaled (the background fills
 * the view), rotated by degrees about the view's centre.
 */
public class MyImageView extends ImageView {

    /**
     * Read only in onDraw, so a new value shows at the next draw.
     */
    public float degrees;

    private final int type;

    public MyImageView(Context context, int drawableId, int type) {
        super(context);
        this.type = type;
        setImageResource(drawableId);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Touches on the wheel are measured from its centre.
        if (type == SWWheelControllerActivity.WHEEL_IMAGE) {
            // Integer halves: a 301 px wide view gives centerX 150. These fields are static, so
            // the last wheel laid out sets them for all.
            SWWheelControllerActivity.centerX = w / 2;
            SWWheelControllerActivity.centerY = h / 2;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int centreX = getWidth() / 2;
        int centreY = getHeight() / 2;
        if (type == SWWheelControllerActivity.BACKGROUNDIMAGE) {
            // The background is stretched over the whole view. Other layers keep their intrinsic
            // size, centred: a 200 px wide drawable in a 300 px view gets left 150 - 100 = 50.
            drawable.setBounds(0, 0, getWidth(), getHeight());
        } else {
            int left = centreX - drawable.getIntrinsicWidth() / 2;
            int top = centreY - drawable.getIntrinsicHeight() / 2;
            drawable.setBounds(left, top, left + drawable.getIntrinsicWidth(), top + drawable.getIntrinsicHeight());
        }
        // save and restore keep the rotation from carrying over to later drawing on this canvas.
        canvas.save();
        // The layer is centred, so rotating about the view's centre spins it in place.
        canvas.rotate(degrees, centreX, centreY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
