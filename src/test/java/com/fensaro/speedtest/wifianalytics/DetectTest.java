/*
 * Runs the detect flow under Robolectric. The Detect tab's button on MainActivity starts
 * DetectActivity, whose list shows six checks below a blank first row, and a highlight icon moves
 * down the rows as frames are fed in. idleUntil advances the main looper one choreographer frame
 * at a time so animation-driven steps can progress, and status compares a row's icon by its
 * drawable's constant state. The test then checks the result dialog's texts, including the shadow
 * Wi-Fi SSID, and its two buttons. It also checks that leaving early stops the turning ring.
 */
package com.fensaro.speedtest.wifianalytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensaro.speedtest.wifianalytics.activity.DetectActivity;
import com.fensaro.speedtest.wifianalytics.activity.MainActivity;
import com.fensaro.speedtest.wifianalytics.activity.SpeedTestActivity;
import com.fensaro.speedtest.wifianalytics.activity.fragment.DetectFragment;
import com.fensaro.speedtest.wifianalytics.dialog.DoneDialog;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

/** The detect: the Detect tab's button, the checks stepping down the list, and the result. */
@RunWith(RobolectricTestRunner.class)
public class DetectTest {

    /** Idles a frame at a time until the condition holds, for up to 20 s of real time. */
    private static void idleUntil(Callable<Boolean> done) throws Exception {
        // The cap is real time, since the loop can spin many times if the condition never holds.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!done.call() && System.nanoTime() < end) {
            // Each step advances by one frame delay, matching the paused choreographer, so each
            // step can draw one animation frame.
            ShadowLooper.idleMainLooper(ShadowChoreographer.getFrameDelay().toMillis(), TimeUnit.MILLISECONDS);
        }
        assertTrue(done.call());
    }

    private static View row(RecyclerView list, int position) {
        // The row must already be laid out, or findViewHolderForAdapterPosition returns null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether the row's status icon shows the given drawable. */
    private static boolean status(RecyclerView list, int position, int drawable) {
        Drawable shown = ((ImageView) row(list, position).findViewById(R.id.dt)).getDrawable();
        Drawable expected = list.getContext().getDrawable(drawable);
        // Drawables loaded from the same resource share a ConstantState, so this matches by
        // resource rather than by instance. A row with no icon gives false.
        return shown != null && shown.getConstantState() == expected.getConstantState();
    }

    @Test
    public void detectStepsThroughTheChecksAndShowsTheWifi() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The SSID set here is expected back in the result dialog.
        shadowOf(info).setSSID("HomeNet");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // The tab change is posted, so the looper runs before the fragments are searched.
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DetectFragment) {
                fragment.getView().findViewById(R.id.ay).performClick();
            }
        }
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DetectActivity.class.getName(), next.getComponent().getClassName());

        // Frames come only as the test moves the clock on, one frame per step.
        ShadowChoreographer.setPaused(true);
        DetectActivity detect = Robolectric.buildActivity(DetectActivity.class, next).setup().get();
        // 20 ms lets the first posted layout run so the rows exist.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        RecyclerView list = detect.findViewById(R.id.gw);
        // These strings are the expected labels of rows 1 to 6, in order.
        int[] checks = {R.string.jr, R.string.eo, R.string.cr, R.string.i5, R.string.ar, R.string.hz};
        assertEquals(7, list.getAdapter().getItemCount());
        // Row 0 has empty text, so the checks start at row 1.
        assertEquals("", ((TextView) row(list, 0).findViewById(R.id.mm)).getText().toString());
        for (int i = 1; i <= 6; i++) {
            assertEquals(detect.getString(checks[i - 1]),
                    ((TextView) row(list, i).findViewById(R.id.mm)).getText().toString());
        }

        // The rings turn while the highlight moves one row at a time; the rows above it are marked
        // passed.
        View ring = detect.findViewById(R.id.dp);
        float turned = ring.getRotation();
        for (int current = 1; current <= 6; current++) {
            final int c = current;
            // e2 marks the current row and ey a passed one. Each step waits until row c is current
            // and the row above it is passed.
            idleUntil(() -> status(list, c, R.drawable.e2) && (c == 1 || status(list, c - 1, R.drawable.ey)));
            for (int later = c + 1; later <= 6; later++) {
                // No later row may show either icon yet, so the highlight moves strictly in order.
                assertFalse(status(list, later, R.drawable.e2) || status(list, later, R.drawable.ey));
            }
        }
        // The ring must have turned during the checks.
        assertNotEquals(turned, ring.getRotation(), 0f);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DoneDialog);
        // Row 6 must also end up marked as passed.
        idleUntil(() -> status(list, 6, R.drawable.ey));

        // The rings stop turning.
        float rotation = ring.getRotation();
        // 300 ms with no change shows the ring's animation has ended.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(rotation, ring.getRotation(), 0f);

        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        // nd shows c5, nq the SSID, and nr the br text.
        assertEquals(detect.getString(R.string.c5), ((TextView) done.findViewById(R.id.nd)).getText().toString());
        assertEquals("HomeNet", ((TextView) done.findViewById(R.id.nq)).getText().toString());
        assertEquals(detect.getString(R.string.br), ((TextView) done.findViewById(R.id.nr)).getText().toString());
        // m0 starts SpeedTestActivity and finishes the detect screen.
        done.findViewById(R.id.m0).performClick();
        assertEquals(SpeedTestActivity.class.getName(), shadowOf(detect).getNextStartedActivity().getComponent().getClassName());
        assertTrue(detect.isFinishing());

        // Closing the result finishes the screen.
        DetectActivity again = Robolectric.buildActivity(DetectActivity.class, next).setup().get();
        // Waits for a new result dialog, not the first one.
        idleUntil(() -> ShadowDialog.getLatestDialog() != done);
        Dialog result = ShadowDialog.getLatestDialog();
        // dh closes the dialog and finishes the screen.
        result.findViewById(R.id.dh).performClick();
        assertFalse(result.isShowing());
        assertTrue(again.isFinishing());

        // Leaving before the last check stops the rings, which repeat forever.
        ActivityController<DetectActivity> left = Robolectric.buildActivity(DetectActivity.class, next).setup();
        View leftRing = left.get().findViewById(R.id.dp);
        // 100 ms into the checks, well before the last one.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Full teardown, after which the ring's rotation must stay fixed.
        left.pause().stop().destroy();
        float stopped = leftRing.getRotation();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(stopped, leftRing.getRotation(), 0f);
    }
}
