/*
 * Polls on the main looper, one second apart, starting one second after the call, until
 * UsageAccessUtils reports access, then starts the scanning screen once and stops. If the deadline
 * passes first, polling just ends without starting anything.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fensaro.speedtest.wifianalytics.activity.WiFiScanningActivity;

/**
 * After the usage-access settings open, checks every second whether access has been granted and
 * then opens WiFiScanningActivity. It gives up after AppConstants.DEFAULT_TIMEOUT_MS (2 minutes).
 */
public class UsageAccessWatcher {
    private static final long INTERVAL_MS = 1000;

    public static void start(Context context) {
        // The runnable holds only the application context, so a caller activity that has finished
        // is not kept alive by the polling.
        final Context appContext = context.getApplicationContext();
        final Handler handler = new Handler(Looper.getMainLooper());
        final long deadline = System.currentTimeMillis() + AppConstants.DEFAULT_TIMEOUT_MS;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (UsageAccessUtils.hasUsageAccess(appContext)) {
                    Intent intent = new Intent(appContext, WiFiScanningActivity.class);
                    // NEW_TASK is required because the start comes from the application context
                    // rather than from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(intent);
                } else if (System.currentTimeMillis() < deadline) {
                    // Re-posts this same runnable. A check that begins before the deadline still
                    // posts one more, so the last check can run up to a second past it and can
                    // still start the screen.
                    handler.postDelayed(this, INTERVAL_MS);
                }
            }
        }, INTERVAL_MS);
    }
}
