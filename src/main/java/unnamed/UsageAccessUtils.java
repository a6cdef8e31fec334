/*
 * Opens the system usage-access settings screen and checks whether this app may read usage
 * statistics.
 */
package unnamed;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import java.util.List;

public class UsageAccessUtils {
  public static void openUsageAccessSettings(Activity activity) {
    if (activity == null) {
      return;
    }
    // Request code 5000 lets the activity recognize the return in onActivityResult. A null
    // activity does nothing.
    activity.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 5000);
  }

  public static boolean hasUsageAccess(Context context) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return false;

    AppOpsManager appOpsManager = (AppOpsManager) context
        .getSystemService(Context.APP_OPS_SERVICE);

    if (appOpsManager == null) {
      return false;
    }

    int mode = appOpsManager.checkOpNoThrow(
        AppOpsManager.OPSTR_GET_USAGE_STATS,
        Process.myUid(), context.getPackageName());

    // Only MODE_ALLOWED passes; MODE_DEFAULT and every other mode return false here.
    if (mode != AppOpsManager.MODE_ALLOWED) {
      return false;
    }

    // Even with the op allowed, access counts only when a daily usage query over the last 10
    // seconds (10000 ms) returns a non-empty list, so a device with no records in that window
    // reports false.
    long currentTime = System.currentTimeMillis();
    UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
    long beginTime = currentTime - 10000;
    List<UsageStats> usageStatsList =
        usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, beginTime, currentTime);

    return usageStatsList != null && !usageStatsList.isEmpty();
  }

}
