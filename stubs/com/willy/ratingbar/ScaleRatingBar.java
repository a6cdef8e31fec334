// Stand-in for the SimpleRatingBar library's ScaleRatingBar: five stars drawn as circles; a tap
// fills the stars up to the one under the finger.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScaleRatingBar extends View {

    private static final int NUM_STARS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rating;

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(255, 193, 7));
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * The rating can only be read here: this stub has no setRating or rating-change listener, both
     * of which the library's rating bar offers.
     */
    public float getRating() {
        return rating;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The star under x and all before it are filled: rating = ceil(x / star width).
        float starWidth = getWidth() / (float) NUM_STARS;
        rating = Math.max(0, Math.min(NUM_STARS, (float) Math.ceil(event.getX() / starWidth)));
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float starWidth = getWidth() / (float) NUM_STARS;
        float radius = Math.min(starWidth, getHeight()) / 2f - paint.getStrokeWidth();
        for (int i = 0; i < NUM_STARS; i++) {
            paint.setStyle(i < rating ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(starWidth * (i + 0.5f), getHeight() / 2f, radius, paint);
        }
    }
}
