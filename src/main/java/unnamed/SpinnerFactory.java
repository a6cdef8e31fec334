/*
 * Builds spinner animations from drawable resources: either the ready-made spinner
 * AnimationDrawable, or one assembled from twelve separate frames tinted with a given color. The
 * frames are loaded on the first tinted call and kept in a static list. Each tinted call copies
 * them, tints the copies, reverses their order when not forward and adds them to a new
 * AnimationDrawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpinnerFactory {

  private static List<Drawable> spinnerFrames;

  public static AnimationDrawable createSpinner(Context context) {
    // The cast requires the spinner resource to inflate to an AnimationDrawable.
    return (AnimationDrawable) ContextCompat.getDrawable(context, SpinnerResources.Drawables.spinner);
  }

  public static AnimationDrawable createTintedSpinner(Context context, int color, int duration, boolean forward) {
    // The frames are loaded once and cached for all later calls.
    if (spinnerFrames == null) {
      // Loaded with the context of whichever call comes first; later contexts are not used for
      // loading.
      spinnerFrames = new ArrayList<>(12);
      Drawable frame0 = ContextCompat.getDrawable(context, SpinnerResources.Drawables.spinner_0);
      Drawable frame1 = ContextCompat.getDrawable(context, SpinnerResources.Drawables.spinner_1);
      Drawable frame2 = ContextCompat.getDrawable(context, SpinnerResources.Drawables.spinner_2);
      Drawable frame3 = ContextCompat.getDrawable(context, SpinnerResources.Drawables.spinner_3);
      Drawable frame4 = ContextCompat.getDrawable(context, SpinnerResources.Drawables.spinner_4);
      Drawable frame5 = ContextCompat.getDrawable(context, SpinnerResources.Drawables.spinner_5);
      Drawable frame6 = ContextCompat.getDrawable(context, SpinnerResources.Drawables.spinner_6);
      Drawable frame7 = ContextCompat.getDrawable(context, SpinnerResources.Drawables.spinner_7);
      Drawable frame8 = ContextCompat.getDrawable(context, SpinnerResources.Drawables.spinner_8);
      Drawable frame9 = ContextCompat.getDrawable(context, SpinnerResources.Drawables.spinner_9);
      Drawable frame10 = ContextCompat.getDrawable(context, SpinnerResources.Drawables.spinner_10);
      Drawable frame11 = ContextCompat.getDrawable(context, SpinnerResources.Drawables.spinner_11);

      Collections.addAll(spinnerFrames, frame0, frame1, frame2, frame3, frame4, frame5, frame6, frame7, frame8, frame9,
          frame10, frame11);
    }
    AnimationDrawable drawable = new AnimationDrawable();
    List<Drawable> tintedFrames = new ArrayList<>(12);
    for (Drawable frame : spinnerFrames) {
      // A fresh drawable from the shared constant state, mutated so the color filter does not
      // reach the cached frame or other drawables sharing that state.
      Drawable d = frame.getConstantState().newDrawable().mutate();
      // MULTIPLY multiplies each frame pixel by the color.
      d.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
      tintedFrames.add(d);
    }
    if (!forward) {
      // Reversed, the frames play from the last to the first.
      Collections.reverse(tintedFrames);
    }
    for (Drawable frame : tintedFrames) {
      // Every frame gets the same duration, e.g. 12 frames at 50 ms give a 600 ms cycle.
      drawable.addFrame(frame, duration);
    }
    return drawable;
  }
}
