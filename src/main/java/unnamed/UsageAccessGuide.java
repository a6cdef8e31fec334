/*
 * Shows the guide string as a long toast built on the application context, not on the caller's own
 * context.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.fensaro.speedtest.wifianalytics.R;

/**
 * Shown over the usage-access settings once they open: tells the user how to grant access.
 */
public class UsageAccessGuide {
    public static void show(Context context) {
        Toast.makeText(context.getApplicationContext(), R.string.usage_access_guide, Toast.LENGTH_LONG).show();
    }
}
