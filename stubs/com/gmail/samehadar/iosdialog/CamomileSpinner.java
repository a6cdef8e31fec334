// Stand-in for the iOS-style CamomileSpinner: twelve spokes whose bright one turns once a second
// after start().
package com.gmail.samehadar.iosdialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * An endless linear animator steps head through the twelve spoke indexes and redraws on each step;
 * onDraw turns the canvas a twelfth per spoke, and detaching from the window cancels the
 * animation.
 */
public class CamomileSpinner extends View {

    private static final int SPOKES = 12;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofInt(0, SPOKES);
    private int head;

    public CamomileSpinner(Context context) {
        this(context, null);
    }

    public CamomileSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setStrokeCap(Paint.Cap.ROUND);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            head = (int) animation.getAnimatedValue() % SPOKES;
            invalidate();
        });
    }

    public void start() {
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        paint.setStrokeWidth(radius / 6);
        canvas.save();
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        for (int i = 0; i < SPOKES; i++) {
            // The spoke at head is opaque; the ones behind it fade out.
            paint.setAlpha(255 - 200 * ((head - i + SPOKES) % SPOKES) / SPOKES);
            canvas.drawLine(0, -radius / 2, 0, -radius + paint.getStrokeWidth(), paint);
            canvas.rotate(360f / SPOKES);
        }
        canvas.restore();
    }
}
