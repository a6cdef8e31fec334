/*
 * Follows the app's launch chain screen by screen: each activity is built from the intent the
 * previous one started, but only when that previous activity finished itself. The walk therefore
 * stops at the first screen that stays open or starts nothing. For each screen it collects the
 * text of every shown TextView depth-first and draws the decor view into a PNG.
 */
package com.fensaro.speedtest.wifianalytics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start (README): does the host's part and no more. It starts the launcher activity that the
 * manifest names, lets it run, starts each screen the app opens, and prints which screen shows and
 * its visible texts; a picture of each window goes to target/screens/. With -Dlaunch=later the
 * device keeps what an earlier run stored (Start tapped, intro seen). Not part of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The two Hawk flags are stored before the launcher starts, so it reads them as if an
        // earlier run had stored them.
        if ("later".equals(System.getProperty("launch"))) {
            Hawk.put("check_start", true);
            Hawk.put("how_tu_use", true);
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        while (intent != null) {
            // The class is loaded by the name in the intent's component and built with that same
            // intent, so any extras reach it.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            ShadowLooper.idleMainLooper();
            View window = activity.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collectTexts(window, texts);
            System.out.println("Screen: " + activity.getClass().getSimpleName() + "\n" + texts);
            savePicture(window, activity.getClass().getSimpleName());
            // Only a finishing screen hands over; getNextStartedActivity gives null if it started
            // nothing, which also ends the loop.
            intent = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void savePicture(View window, String name) throws Exception {
        // A zero-sized window cannot back a bitmap, so no picture is written for it.
        if (window.getWidth() == 0 || window.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // The quality value 100 does not matter for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (picture: target/screens/" + name + ".png)");
    }
}
