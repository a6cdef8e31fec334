/*
 * Shared static helpers. init stores the application context for this package, and logEvent only
 * writes event names to the log. The remaining helpers are pure calculations or small view steps.
 * init must run before any code that reads appContext, such as NetworkChecker, or those reads find
 * null. The gauge angle comes from a piecewise scale, the signal percent from dBm, and
 * showSignalBar turns such a percent into a width.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.text.DecimalFormat;

/**
 * Analytics events go to the log (no analytics service here), plus small helpers of the wifi,
 * speed and data screens.
 */
public class EventLogger {
    private static final String TAG = "EventLogger";
    /**
     * Marks of the speed gauge in Mbps, one every 30 degrees over the needle's 240 degree sweep.
     */
    private static final double[] GAUGE_MARKS = {0, 1, 5, 10, 20, 30, 50, 75, 100};
    /**
     * Degrees per step between marks: 8 steps of 30 give the 240 degree sweep.
     */
    private static final float GAUGE_STEP = 30f;

    /** Set once by MainApplication; other helpers of this package read app resources through it. */
    static Context appContext;

    /**
     * Stores the application context, which lives as long as the process, so keeping it in a
     * static field holds on to no activity.
     */
    public static void init(Application app) {
        appContext = app.getApplicationContext();
        Log.i(TAG, "init " + app.getPackageName());
    }

    public static void logEvent(Context context, String name) {
        Log.i(TAG, "event " + name);
    }

    /**
     * Signal strength in percent: -100 dBm or less is 0, -50 dBm or more is 100, linear between.
     */
    public static int getSignalPercent(int rssi) {
        // For example, -70 dBm gives 2 * 30 = 60; -40 gives 120, clamped to 100; -110 gives -20,
        // clamped to 0.
        return Math.max(0, Math.min(100, 2 * (rssi + 100)));
    }

    /**
     * The fill (background) takes the given percent of the bar's (container's) width, once the
     * container has been laid out.
     */
    public static void showSignalBar(View container, View background, int percent) {
        // post defers the measuring to the UI queue, so on a screen just built the container has
        // been laid out and getWidth is no longer 0.
        container.post(() -> {
            ViewGroup.LayoutParams params = background.getLayoutParams();
            // Multiplying first keeps integer precision: a 333 px bar at 45 percent gives 14985 /
            // 100 = 149 px, not 0.
            params.width = container.getWidth() * percent / 100;
            background.setLayoutParams(params);
        });
    }

    public static void openAppSettings(Activity activity) {
        // The package: URI opens the system details screen of this app.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Needle angle in degrees, 0 (rest) to 240 (full scale), linear between neighbouring marks
     * of the gauge; 100 Mbps and more is full scale.
     */
    public static float speedToAngle(double mbps) {
        // Finds the first mark above the rate: 15 Mbps stops at i = 4 (marks 10 and 20), part =
        // 0.5, angle (3 + 0.5) * 30 = 105 degrees.
        for (int i = 1; i < GAUGE_MARKS.length; i++) {
            if (mbps < GAUGE_MARKS[i]) {
                double part = (mbps - GAUGE_MARKS[i - 1]) / (GAUGE_MARKS[i] - GAUGE_MARKS[i - 1]);
                // Math.max holds a negative rate at 0 degrees instead of below the rest position.
                return (float) Math.max(0, (i - 1 + part) * GAUGE_STEP);
            }
        }
        // Reached when the rate is at least the last mark of 100, giving 8 * 30 = 240; NaN also
        // ends here, since every comparison with it is false.
        return (GAUGE_MARKS.length - 1) * GAUGE_STEP;
    }

    /**
     * As AnalyticalActivity.formatDataSize: 512000 gives "500.0 KB", 3145728 gives "3.0 MB",
     * zero and negatives are shown in MB.
     */
    public static String formatSize(float bytes) {
        // "#0.0" keeps one decimal and at least one integer digit, so the result reads 0.5 rather
        // than .5.
        DecimalFormat sizeFormat = new DecimalFormat("#0.0");
        // Exactly 1 MB (1048576 bytes) takes the MB branch and gives "1.0 MB".
        if (bytes > 0 && bytes < 1024 * 1024) {
            return sizeFormat.format(bytes / 1024f) + " KB";
        } else {
            return sizeFormat.format(bytes / 1024f / 1024f) + " MB";
        }
    }
}
