package unnamed;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.fensaro.speedtest.wifianalytics.model.RunningAppServices;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Lists third-party apps, excluding this app, system apps and packages that cannot be resolved.
 */
public class AppServiceUtils {
    public static List<RunningAppServices> getRunningAppServices(Context context) {
        // Integer.MAX_VALUE asks for every running service, not just the first few.
        List<ActivityManager.RunningServiceInfo> runningServiceInfos = ((ActivityManager) context.getSystemService("activity")).getRunningServices(Integer.MAX_VALUE);
        List<RunningAppServices> runningAppServices = new ArrayList<>();
        List<RunningAppServices> runningAppServices2 = runningAppServices;
        for (ActivityManager.RunningServiceInfo serviceInfo : runningServiceInfos) {
            String packageName = serviceInfo.service.getPackageName();
            if (!packageName.equals(context.getPackageName())) {
                RunningAppServices runningAppServices3 = new RunningAppServices(getAppLabel(context, packageName), packageName);
                // Deduplication relies on RunningAppServices.equals. One package often runs
                // several services.
                if (!runningAppServices2.contains(runningAppServices3) && !isSystemApp(context, packageName) && isPackageInstalled(context, packageName)) {
                    runningAppServices2.add(runningAppServices3);
                }
            }
        }
        return runningAppServices2;
    }

    public static List<RunningAppServices> getUsageAppServices(Context context) {
        List<RunningAppServices> runningAppServices = new ArrayList<>();
        List<RunningAppServices> runningAppServices2 = runningAppServices;
        // Below API 22 the result is always an empty list.
        if (Build.VERSION.SDK_INT >= 22) {
            UsageStatsManager mUsageStatsManager = (UsageStatsManager) context.getSystemService("usagestats");
            Calendar beginCal = Calendar.getInstance();
            // Field 5 is Calendar.DATE, so the window covers the last 24 hours. Interval 0 is
            // daily buckets.
            beginCal.add(5, -1);
            Calendar endCal = Calendar.getInstance();
            // The label is looked up before the filters run, so skipped packages still cost a
            // PackageManager call.
            for (UsageStats usageStats : mUsageStatsManager.queryUsageStats(0, beginCal.getTimeInMillis(), endCal.getTimeInMillis())) {
                RunningAppServices services = new RunningAppServices(getAppLabel(context, usageStats.getPackageName()), usageStats.getPackageName());
                if (!usageStats.getPackageName().equals(context.getPackageName()) && !runningAppServices2.contains(services) && !isSystemApp(context, usageStats.getPackageName()) && isPackageInstalled(context, usageStats.getPackageName())) {
                    runningAppServices2.add(services);
                }
            }
        }
        return runningAppServices2;
    }

    private static boolean isSystemApp(Context ctx, String packageName) {
        boolean isSystemApp = false;
        try {
            // FLAG_SYSTEM | FLAG_UPDATED_SYSTEM_APP
            if ((ctx.getPackageManager().getApplicationInfo(packageName, 0).flags & 129) != 0) {
                isSystemApp = true;
            }
            return isSystemApp;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getAppLabel(Context context, String pkname) {
        String retStr = "";
        PackageManager pckMan = context.getApplicationContext().getPackageManager();
        try {
            // Flag 128 is GET_META_DATA. An unknown package leaves the label as an empty string.
            retStr = (String) pckMan.getApplicationLabel(pckMan.getApplicationInfo(pkname, 128));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return retStr;
    }

    /**
     * A package counts as installed exactly when getApplicationInfo succeeds.
     */
    public static boolean isPackageInstalled(Context context, String pkgName) {
        boolean isAppInstalled = false;
        try {
            context.getPackageManager().getApplicationInfo(pkgName, 0);
            isAppInstalled = true;
            return isAppInstalled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
