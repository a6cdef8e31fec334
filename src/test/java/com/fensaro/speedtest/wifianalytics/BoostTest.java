/*
 * Drives the boost flow end to end under Robolectric. A tap on the Boost tab either shows the
 * permission dialog and opens the usage-access settings, or, when access is already allowed,
 * starts WiFiScanningActivity directly. The helpers set up the shadow package manager, usage stats
 * and app-ops so the app sees chosen installed apps, recent use and an access mode. The main
 * looper is advanced by hand because the access checks and the app loading arrive as posted or
 * background work. The second test covers which apps are listed, how tile taps toggle selection,
 * which packages get closed, and the shortcut on a repeat boost.
 */
package com.fensaro.speedtest.wifianalytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensaro.speedtest.wifianalytics.activity.DetectActivity;
import com.fensaro.speedtest.wifianalytics.activity.MainActivity;
import com.fensaro.speedtest.wifianalytics.activity.WiFiScanningActivity;
import com.fensaro.speedtest.wifianalytics.activity.fragment.BoostFragment;
import com.fensaro.speedtest.wifianalytics.dialog.DoneDialog;
import com.fensaro.speedtest.wifianalytics.dialog.PermissionBootsDialog;

import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowUsageStatsManager;

/** The boost: the Boost tab's button, the usage-access prompt, and closing the apps used lately. */
@RunWith(RobolectricTestRunner.class)
public class BoostTest {

    /**
     * Each usage record spans from one hour before now to one hour after, so a query window ending
     * at now overlaps it.
     */
    private static final long HOUR = 3600000L;

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Registers the package with the shadow package manager. Passing FLAG_SYSTEM as flags makes a
     * system app, which the boost list must leave out.
     */
    private void install(String pkg, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Adds a daily usage record for pkg. Calling it twice for one package adds two records, and
     * the second test relies on that to check that duplicates still give one tile.
     */
    private void used(String pkg) {
        long now = System.currentTimeMillis();
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(
                UsageStatsManager.INTERVAL_DAILY,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(pkg)
                        .setFirstTimeStamp(now - HOUR).setLastTimeStamp(now + HOUR).build());
    }

    /**
     * Sets the GET_USAGE_STATS app-op for this app's uid and package. MODE_IGNORED makes the tap
     * ask for access; MODE_ALLOWED lets it go straight on.
     */
    private void setUsageAccess(int mode) {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    /** Taps the button of the main screen's Boost tab. */
    private MainActivity clickBoostTab() {
        // setup() runs the activity through resume, so the tab layout and its fragments exist
        // before a tab is chosen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The fragment change from selecting the tab is posted, so the looper has to run before
        // the fragments can be searched.
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BoostFragment) {
                // If no BoostFragment is attached, nothing is clicked and the assertions that
                // follow fail.
                fragment.getView().findViewById(R.id.ay).performClick();
            }
        }
        return main;
    }

    private static void idle(long ms) {
        // Moves the main looper's clock forward by ms and runs everything that falls due,
        // including the one-second access checks.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** Idles the main looper until the condition holds, for up to 20 s of real time. */
    private static void idleUntil(Callable<Boolean> done) throws Exception {
        // The cap is real time, not looper time, because the awaited work may run on threads that
        // looper idling does not drive.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!done.call() && System.nanoTime() < end) {
            // Each 100 ms step lets results posted back from other threads reach the main thread.
            idle(100);
        }
        // Fails with a plain assertion when the 20 s run out.
        assertTrue(done.call());
    }

    @Test
    public void withoutUsageAccessAsksForItAndOpensScanningOnceGranted() {
        used("com.example.chat");
        install("com.example.chat", 0);
        // Access is denied before the tap, so the tap must show PermissionBootsDialog and start no
        // activity yet.
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        MainActivity main = clickBoostTab();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionBootsDialog);
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        // b1 dismisses the dialog and opens the usage-access settings from the activity itself.
        dialog.findViewById(R.id.b1).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        // Three one-second checks pass while access is still denied, so nothing is started from
        // the application context.
        idle(3000);
        assertNull(shadowOf(app).getNextStartedActivity());

        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        // The next check falls within one second of granting and starts WiFiScanningActivity from
        // the application context.
        idle(1000);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WiFiScanningActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void boostClosesTheSelectedAppsUsedLately() throws Exception {
        // Each third-party app gets an icon of its own width, so its tile can be told apart.
        String[] apps = {"com.example.chat", "com.example.game", "com.example.maps"};
        for (int i = 0; i < apps.length; i++) {
            install(apps[i], 0);
            ShapeDrawable icon = new ShapeDrawable();
            // Widths 10, 20 and 30 map back to the indexes 0, 1 and 2 through width / 10 - 1 where
            // the tiles are looked up.
            icon.setIntrinsicWidth(10 * (i + 1));
            icon.setIntrinsicHeight(10);
            shadowOf(app.getPackageManager()).setUnbadgedApplicationIcon(apps[i], icon);
            used(apps[i]);
        }
        // The system app and this app are used as well, yet only the three third-party tiles are
        // expected.
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM);
        used("com.example.system");
        used(app.getPackageName());
        // A second record for chat, which must not produce a second tile.
        used("com.example.chat");
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        // Access is already allowed, so the tap skips the dialog and starts scanning directly.
        MainActivity main = clickBoostTab();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WiFiScanningActivity.class.getName(), next.getComponent().getClassName());

        // The apps are read off the main thread, so the screen keeps drawing meanwhile.
        List<Boolean> readOnMain = new ArrayList<>();
        // Records, for each ObservableCreate subscription, whether it happened on the main looper.
        // The expected list holds a single false, so exactly one such subscription happens, and it
        // is off the main thread.
        RxJavaPlugins.setOnObservableSubscribe((source, observer) -> {
            if (source instanceof ObservableCreate) readOnMain.add(Looper.myLooper() == Looper.getMainLooper());
            return observer;
        });
        WiFiScanningActivity scanning;
        try {
            scanning = Robolectric.buildActivity(WiFiScanningActivity.class, next).setup().get();
            View boost = scanning.findViewById(R.id.lv);
            // The lv button only becomes visible once the app list has loaded.
            idleUntil(() -> boost.isShown());
        } finally {
            // Reset in finally so the hook does not leak into later tests when the wait fails.
            RxJavaPlugins.reset();
        }
        assertEquals(Arrays.asList(false), readOnMain);
        View boost = scanning.findViewById(R.id.lv);
        // The count is 3, not 5: the system app and this app are left out, and chat's duplicate
        // record counts once.
        assertEquals("3 ", ((TextView) scanning.findViewById(R.id.mr)).getText().toString());
        RecyclerView grid = scanning.findViewById(R.id.gz);
        assertEquals(3, grid.getChildCount());
        View[] tiles = new View[3];
        for (int i = 0; i < 3; i++) {
            View tile = grid.getChildAt(i);
            // Grid order need not match install order, so each tile is placed by its icon width.
            // Chat's 10-wide icon goes to index 0 and maps' 30-wide icon to index 2.
            tiles[((ImageView) tile.findViewById(R.id.e2)).getDrawable().getIntrinsicWidth() / 10 - 1] = tile;
            // The ek mark shows that a tile is selected, and every app starts out selected.
            assertEquals(View.VISIBLE, tile.findViewById(R.id.ek).getVisibility());
        }

        // A tap unselects an app, a second tap selects it again: maps stays out, chat goes last.
        tiles[0].performClick();
        tiles[2].performClick();
        assertEquals(View.GONE, tiles[0].findViewById(R.id.ek).getVisibility());
        // Chat is unselected and then selected again after maps was unselected, which makes chat
        // the last to be selected.
        tiles[0].performClick();
        assertEquals(View.VISIBLE, tiles[0].findViewById(R.id.ek).getVisibility());
        assertEquals(View.GONE, tiles[2].findViewById(R.id.ek).getVisibility());

        boost.performClick();
        // The result appears asynchronously, so the wait polls until a DoneDialog is the latest
        // dialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DoneDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        // The dialog must be built on the scanning activity and have a window token, meaning it is
        // attached to that activity's window.
        assertSame(scanning, ((ContextWrapper) done.getContext()).getBaseContext());
        assertNotNull(done.getWindow().getAttributes().token);
        // Robolectric records only the last package whose processes were closed.
        assertEquals("com.example.chat", shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());
        // lu shows 2 closed apps, chat and game, because maps was left unselected.
        assertEquals("2 " + app.getString(R.string.bt), ((TextView) done.findViewById(R.id.lu)).getText().toString());
        // m0 starts DetectActivity and finishes the scanning screen.
        done.findViewById(R.id.m0).performClick();
        assertEquals(DetectActivity.class.getName(), shadowOf(scanning).getNextStartedActivity().getComponent().getClassName());
        assertTrue(scanning.isFinishing());

        // Within two minutes a second boost goes straight to the result.
        WiFiScanningActivity again = Robolectric.buildActivity(WiFiScanningActivity.class, next).setup().get();
        // Waits for a dialog that is not the earlier one.
        idleUntil(() -> ShadowDialog.getLatestDialog() != done);
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result instanceof DoneDialog);
        assertFalse(again.findViewById(R.id.lv).isShown());
        // dh closes the result dialog and finishes the screen.
        result.findViewById(R.id.dh).performClick();
        assertFalse(result.isShowing());
        assertTrue(again.isFinishing());
    }
}
