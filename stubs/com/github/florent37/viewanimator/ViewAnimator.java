// Stand-in for florent37's ViewAnimator: collects property animations of one view and plays them
// together as an AnimatorSet.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ViewAnimator {

    public interface StopListener {
        void onStop();
    }

    private final View view;
    // Values per property; a second call for the same property appends to its values.
    private final Map<Property<View, Float>, float[]> values = new LinkedHashMap<>();
    private final AnimatorSet animatorSet = new AnimatorSet();
    private int repeatCount;
    private int repeatMode = ValueAnimator.RESTART;
    private boolean dp;

    private ViewAnimator(View view) {
        this.view = view;
    }

    /**
     * This stub takes a single view and returns the animator itself, whereas the library's animate
     * accepts several views and returns a builder.
     */
    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }

    public ViewAnimator scale(float... scale) {
        property(View.SCALE_X, scale);
        return property(View.SCALE_Y, scale);
    }

    public ViewAnimator rotation(float... rotation) {
        return property(View.ROTATION, rotation);
    }

    public ViewAnimator alpha(float... alpha) {
        return property(View.ALPHA, alpha);
    }

    /** In dp once dp() was called, otherwise in px. */
    public ViewAnimator translationY(float... y) {
        float[] px = y.clone();
        if (dp) {
            float density = view.getResources().getDisplayMetrics().density;
            for (int i = 0; i < px.length; i++) {
                px[i] *= density;
            }
        }
        return property(View.TRANSLATION_Y, px);
    }

    /** The translations given after this call are in dp. */
    public ViewAnimator dp() {
        dp = true;
        return this;
    }

    public ViewAnimator duration(long duration) {
        animatorSet.setDuration(duration);
        return this;
    }

    public ViewAnimator startDelay(long startDelay) {
        animatorSet.setStartDelay(startDelay);
        return this;
    }

    public ViewAnimator repeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public ViewAnimator repeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        return this;
    }

    public ViewAnimator interpolator(TimeInterpolator interpolator) {
        animatorSet.setInterpolator(interpolator);
        return this;
    }

    /** Called when the animations end (also after cancel()). */
    public ViewAnimator onStop(final StopListener listener) {
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onStop();
            }
        });
        return this;
    }

    public ViewAnimator start() {
        List<Animator> animators = new ArrayList<>();
        for (Map.Entry<Property<View, Float>, float[]> entry : values.entrySet()) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, entry.getKey(), entry.getValue());
            animator.setRepeatCount(repeatCount);
            animator.setRepeatMode(repeatMode);
            animators.add(animator);
        }
        animatorSet.playTogether(animators);
        animatorSet.start();
        return this;
    }

    public void cancel() {
        animatorSet.cancel();
    }

    private ViewAnimator property(Property<View, Float> property, float... more) {
        float[] old = values.get(property);
        if (old == null) {
            values.put(property, more);
        } else {
            float[] all = Arrays.copyOf(old, old.length + more.length);
            System.arraycopy(more, 0, all, old.length, more.length);
            values.put(property, all);
        }
        return this;
    }
}
