/*
 * Builds lists of other user-installed apps, one from the services running now and one from the
 * past day's usage statistics. Both paths wrap each package in a RunningAppServices with its
 * label. They then drop the app's own package, entries already listed, system apps and packages
 * the package manager cannot resolve. The helpers below do the per-package lookups and turn lookup
 * failures into false or an empty label rather than exceptions.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.fensaro.speedtest.wifianalytics.model.RunningAppServices;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AppServiceUtils {
    /**
     * contains relies on RunningAppServices.equals, so whether several services of one package
     * collapse into one entry depends on that method; kept entries stay in first-seen order.
     */
    public static List<RunningAppServices> getRunningAppServices(Context context) {
        List<ActivityManager.RunningServiceInfo> runningServiceInfos = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE);
        List<RunningAppServices> runningAppServices = new ArrayList<>();
        for (ActivityManager.RunningServiceInfo serviceInfo : runningServiceInfos) {
            String packageName = serviceInfo.service.getPackageName();
            // The own-package test runs before the label lookup, so the app's own label is never
            // fetched on this path.
            if (!packageName.equals(context.getPackageName())) {
                RunningAppServices appService = new RunningAppServices(getAppLabel(context, packageName), packageName);
                // isSystemApp reports false for a package it cannot resolve, so it is
                // isPackageInstalled that drops uninstalled packages.
                if (!runningAppServices.contains(appService) && !isSystemApp(context, packageName) && isPackageInstalled(context, packageName)) {
                    runningAppServices.add(appService);
                }
            }
        }
        return runningAppServices;
    }

    public static List<RunningAppServices> getUsageAppServices(Context context) {
        List<RunningAppServices> runningAppServices = new ArrayList<>();
        // Below API 22 no query is made and the list comes back empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            Calendar beginCal = Calendar.getInstance();
            // The window covers the last 24 hours, in daily buckets.
            beginCal.add(Calendar.DATE, -1);
            Calendar endCal = Calendar.getInstance();
            // Without usage access granted, queryUsageStats gives an empty list, so the result is
            // empty too.
            for (UsageStats usageStats : usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, beginCal.getTimeInMillis(), endCal.getTimeInMillis())) {
                // Unlike the running-services path, the label is fetched before any filter, once
                // for every returned usage entry, including the app's own.
                RunningAppServices services = new RunningAppServices(getAppLabel(context, usageStats.getPackageName()), usageStats.getPackageName());
                if (!usageStats.getPackageName().equals(context.getPackageName()) && !runningAppServices.contains(services) && !isSystemApp(context, usageStats.getPackageName()) && isPackageInstalled(context, usageStats.getPackageName())) {
                    runningAppServices.add(services);
                }
            }
        }
        return runningAppServices;
    }

    private static boolean isSystemApp(Context ctx, String packageName) {
        boolean isSystemApp = false;
        try {
            // Either flag counts, so both a preinstalled app and an updated preinstalled app are
            // treated as system apps.
            if ((ctx.getPackageManager().getApplicationInfo(packageName, 0).flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0) {
                isSystemApp = true;
            }
            return isSystemApp;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getAppLabel(Context context, String packageName) {
        String label = "";
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        try {
            // An unknown package leaves the label as an empty string.
            label = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return label;
    }

    public static boolean isPackageInstalled(Context context, String pkgName) {
        try {
            // Flags 0 only asks whether the package resolves: success means installed, and
            // NameNotFoundException means not.
            context.getPackageManager().getApplicationInfo(pkgName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
