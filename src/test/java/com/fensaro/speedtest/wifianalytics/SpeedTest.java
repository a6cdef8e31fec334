/*
 * Runs the speed-test flow end to end against a local SpeedTestServer, whose base address reaches
 * the app through the speedtest.server system property. Network work runs on real threads while UI
 * updates are posted to Robolectric's main looper. waitFor therefore alternates between idling
 * that looper and sleeping in real time until a condition holds or its deadline passes. tearDown
 * clears the property and stops any server, so each test starts without one.
 */
package com.fensaro.speedtest.wifianalytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.fensaro.speedtest.wifianalytics.activity.MainActivity;
import com.fensaro.speedtest.wifianalytics.activity.SpeedTestActivity;
import com.fensaro.speedtest.wifianalytics.activity.WiFiScanningActivity;
import com.fensaro.speedtest.wifianalytics.activity.fragment.SpeedTestFragment;
import com.fensaro.speedtest.wifianalytics.dialog.DoneDialog;
import com.fensaro.speedtest.wifianalytics.dialog.SelectServerDialog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.SpeedTestServer;

/** The speed test: from the Speed tab through server choice, ping, download and upload to the result. */
@RunWith(RobolectricTestRunner.class)
public class SpeedTest {

    /**
     * Null until a test starts one, which is why tearDown checks it first.
     */
    private SpeedTestServer server;

    @After
    public void tearDown() {
        System.clearProperty("speedtest.server");
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void speedTabRunsATestAgainstTheClosestServer() throws Exception {
        server = new SpeedTestServer(48.8566, 2.3522);
        // Port 0 lets the system pick a free port, which getBaseAddress then reports.
        server.start(0);
        System.setProperty("speedtest.server", server.getBaseAddress());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SpeedTestFragment tab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SpeedTestFragment) {
                tab = (SpeedTestFragment) fragment;
            }
        }
        // Under Robolectric the click only records an intent; the activity is built from that
        // intent next, so it gets the same extras.
        tab.getView().findViewById(R.id.ay).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SpeedTestActivity.class.getName(), open.getComponent().getClassName());

        SpeedTestActivity activity = Robolectric.buildActivity(SpeedTestActivity.class, open).setup().get();
        TextView button = activity.findViewById(R.id.av);
        // Disabled from the start while the server list loads and the test runs.
        assertFalse(button.isEnabled());
        String named = String.format(activity.getString(R.string.dh), "Loopback", "1.11");
        // The button text is the format string filled with the server name, then the distance.
        assertTrue(waitFor(() -> button.getText().toString().equals(named), 20));
        boolean chooserShown = false;
        // The chooser only has to have been shown at some point; it need not still be the latest
        // dialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            chooserShown |= dialog instanceof SelectServerDialog;
        }
        assertTrue(chooserShown);

        TextView download = activity.findViewById(R.id.m_);
        assertTrue(waitFor(() -> !download.getText().toString().equals("0"), 20));
        assertTrue(waitFor(() -> activity.findViewById(R.id.e6).getRotation() != -120f, 20));
        assertNotEquals("0", ((TextView) activity.findViewById(R.id.mx)).getText().toString());

        // 60 s covers the test stages that run before the done dialog appears.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof DoneDialog, 60));
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        // The dialog's context must wrap this activity and its window must carry a token, so it is
        // attached to the activity's window.
        assertSame(activity, ((ContextWrapper) done.getContext()).getBaseContext());
        assertNotNull(done.getWindow().getAttributes().token);
        // Both results must parse as doubles, so they are plain numbers with no unit text.
        double downloaded = Double.parseDouble(((TextView) done.findViewById(R.id.m9)).getText().toString());
        double uploaded = Double.parseDouble(((TextView) done.findViewById(R.id.nh)).getText().toString());
        assertTrue(downloaded > 0);
        assertTrue(uploaded > 0);
        assertTrue(server.getUploadedBytes() > 0);
        assertTrue(button.isEnabled());
        assertEquals(activity.getString(R.string.h5), button.getText().toString());

        done.findViewById(R.id.m0).performClick();
        Intent booster = shadowOf(activity).getNextStartedActivity();
        assertEquals(WiFiScanningActivity.class.getName(), booster.getComponent().getClassName());
        assertEquals("open_booster", booster.getAction());
        // The click starts the scanning screen with the open_booster action and finishes the test
        // screen.
        assertTrue(activity.isFinishing());
    }

    /** No server list within the activity's 60 s wait: the error shows, and the button runs a fresh test. */
    @Test
    public void unreachableServiceShowsTheErrorAndBeginTestRunsAgain() throws Exception {
        int closedPort;
        // Binding an ephemeral loopback port and closing it at once leaves a port with nothing
        // listening.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("speedtest.server", "http://127.0.0.1:" + closedPort);

        SpeedTestActivity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        TextView button = activity.findViewById(R.id.av);
        // 90 s is longer than the activity's 60 s wait, so the failure path has time to re-enable
        // the button.
        assertTrue(waitFor(button::isEnabled, 90));
        assertEquals(activity.getString(R.string.eq), ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.h5), button.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A working server is started only now and the property swapped, so the retry reaches it.
        server = new SpeedTestServer(48.8566, 2.3522);
        server.start(0);
        System.setProperty("speedtest.server", server.getBaseAddress());
        // The same button restarts the whole test and disables itself again.
        button.performClick();
        assertFalse(button.isEnabled());
        String named = String.format(activity.getString(R.string.dh), "Loopback", "1.11");
        assertTrue(waitFor(() -> button.getText().toString().equals(named), 20));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof DoneDialog, 60));

        ShadowDialog.getLatestDialog().findViewById(R.id.dh).performClick();
        // This dialog button finishes the screen without starting another one.
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Polls cond up to seconds, running the main looper (and its animations) between checks. */
    private static boolean waitFor(BooleanSupplier cond, int seconds) throws InterruptedException {
        // A wall-clock deadline, because progress depends on background threads and not only on
        // looper time.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            // Each round advances looper time by 50 ms so posted updates and animations run, then
            // sleeps 50 ms of real time for the worker threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (cond.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
