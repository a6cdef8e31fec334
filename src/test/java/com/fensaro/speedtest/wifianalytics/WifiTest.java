/*
 * Tests the Wifi tab of MainActivity and WifiAccessActivity against Robolectric shadows. setUp
 * fakes a connection to HomeNet among three scanned networks, with fixed traffic counters. Each
 * test starts a screen, waits until its background wifi streams have registered receivers, and
 * then drives it with broadcasts, clock advances and clicks. The shadow below keeps stored scan
 * results apart from the lists the screens get, and can refuse a join until the right password is
 * set. Static shadow state is reset around every test, and the started screen is destroyed
 * afterwards.
 */
package com.fensaro.speedtest.wifianalytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fensaro.speedtest.wifianalytics.activity.DeviceConnectActivity;
import com.fensaro.speedtest.wifianalytics.activity.MainActivity;
import com.fensaro.speedtest.wifianalytics.activity.WiFiScanningActivity;
import com.fensaro.speedtest.wifianalytics.activity.WifiAccessActivity;
import com.fensaro.speedtest.wifianalytics.activity.fragment.WifiFragment;
import com.fensaro.speedtest.wifianalytics.dialog.GotoSettingDialog;
import com.fensaro.speedtest.wifianalytics.dialog.PermissionBootsDialog;
import com.fensaro.speedtest.wifianalytics.model.PubRxBus;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import unnamed.SignalNormalEvent;
import unnamed.ValueHolder;

/** The Wifi tab (WifiFragment in MainActivity) and WifiAccessActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WifiTest.ShadowWifiManagerCopies.class)
public class WifiTest {

    /**
     * As the real WifiManager: each call gives a new list (the screens edit the list they get),
     * and joining a network whose password is set here needs that key.
     */
    @Implements(WifiManager.class)
    public static class ShadowWifiManagerCopies extends ShadowWifiManager {
        /**
         * Both keys and values carry the quotes WifiConfiguration uses, so Office is entered with
         * its quotes. The map is static, so setUp clears it before every test.
         */
        static final Map<String, String> PASSWORDS = new HashMap<>();

        @Implementation
        @Override
        protected List<ScanResult> getScanResults() {
            // The copy keeps a screen's edits to its list out of the stored results. It also keeps
            // a saved result list intact when setScanResults later installs another one, which the
            // wifi-off test relies on.
            List<ScanResult> results = super.getScanResults();
            return results == null ? null : new ArrayList<>(results);
        }

        @Implementation
        @Override
        protected boolean reconnect() {
            // Reads the network last passed to enableNetwork, so a join must enable a saved
            // configuration before it reconnects.
            WifiConfiguration config = getWifiConfiguration(getLastEnabledNetwork().first);
            String key = PASSWORDS.get(config.SSID);
            // A set key that does not match leaves the connection as it was while still reporting
            // success. With no entry, as for an open network, or with the matching key, the base
            // shadow runs and the tests then see the new SSID in getConnectionInfo.
            if (key != null && !key.equals(config.preSharedKey)) return true;
            return super.reconnect();
        }
    }

    /**
     * Shared by the connection info and the first scan result, so both describe the same access
     * point.
     */
    private static final String HOME_BSSID = "aa:bb:cc:dd:ee:01";

    private Application app;
    private WifiManager wifiManager;
    /**
     * Holds the screen a test started, so tearDown can take it through pause, stop and destroy. It
     * stays null when a test hosts its own activity.
     */
    private ActivityController<?> controller;

    @Before
    public void setUp() throws Exception {
        ShadowWifiManagerCopies.PASSWORDS.clear();
        // As on a device with animations off: the spinners and rings do not keep frames coming.
        ValueAnimator.setDurationScale(0f);
        app = RuntimeEnvironment.getApplication();
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setConnectionInfo(wifiInfo("HomeNet", HOME_BSSID, -60));
        // HomeNet matches the connection's BSSID and its RSSI of -60. CafeOpen carries only [ESS]
        // and Office carries WPA2, which the screens are expected to show as OPEN and WPA/WPA2.
        shadowOf(wifiManager).setScanResults(new ArrayList<>(Arrays.asList(
                ShadowScanResult.newInstance("HomeNet", HOME_BSSID, "[WPA2-PSK-CCMP][ESS]", -60, 2412),
                ShadowScanResult.newInstance("CafeOpen", "aa:bb:cc:dd:ee:02", "[ESS]", -70, 2437),
                ShadowScanResult.newInstance("Office", "aa:bb:cc:dd:ee:03", "[WPA2-PSK-CCMP][ESS]", -80, 2462))));
        // Totals start at 1000 bytes each way with no mobile traffic, so the first rate sample
        // finds no change and shows 0.00 KB/s.
        ShadowTrafficStats.setTotalRxBytes(1000);
        ShadowTrafficStats.setTotalTxBytes(1000);
        ShadowTrafficStats.setMobileRxBytes(0);
        ShadowTrafficStats.setMobileTxBytes(0);
    }

    @After
    public void tearDown() {
        // The fragment leaves the shared bus on destroy.
        if (controller != null) controller.pause().stop().destroy();
        // The signal level and the traffic values are static in their shadows, so they are put
        // back here or they would carry into the next test. The animator duration scale is
        // restored for the same reason.
        ShadowWifiManager.setSignalLevelInPercent(1f);
        ShadowTrafficStats.restoreDefaults();
        ValueAnimator.setDurationScale(1f);
    }

    private static WifiInfo wifiInfo(String ssid, String bssid, int rssi) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo shadow = shadowOf(info);
        shadow.setSSID(ssid);
        shadow.setBSSID(bssid);
        shadow.setRssi(rssi);
        shadow.setLinkSpeed(72);
        shadow.setMacAddress("02:11:22:33:44:55");
        shadow.setInetAddress(InetAddress.getByAddress(new byte[]{127, 0, 1, 42}));
        return info;
    }

    /** Idles the main looper until the condition holds (background Rx work), at most 10 s. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 1000 rounds, each a 10 ms real sleep that lets background threads progress,
        // followed by running whatever they posted to the main looper. The final assert fails the
        // test if the condition never held.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    private MainActivity startMain() throws InterruptedException {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Stored before the wait, so tearDown still destroys the activity if the wait fails.
        controller = main;
        waitForWifiStreams();
        return main.get();
    }

    /** The screen's wifi streams subscribe on a background thread: waits until they listen. */
    private void waitForWifiStreams() throws InterruptedException {
        // NETWORK_STATE_CHANGED must have at least two receivers, not just one, before the wait
        // ends. That way a network broadcast sent by a test is not lost on a listener that is
        // still subscribing.
        waitFor(() -> shadowOf(app).hasReceiverForIntent(new Intent(WifiManager.RSSI_CHANGED_ACTION))
                && shadowOf(app).hasReceiverForIntent(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION))
                && shadowOf(app).getReceiversForIntent(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)).size() >= 2);
    }

    private static View wifiTab(MainActivity activity) {
        // Scans the support fragments the activity currently holds. It fails with an
        // AssertionError rather than returning null when none is a WifiFragment.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WifiFragment) return fragment.getView();
        }
        throw new AssertionError("no WifiFragment");
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void sendWifiState(int state) {
        // Sends only the broadcast. The shadow WifiManager's enabled flag is left unchanged, so
        // tests set that separately where it matters.
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, state));
    }

    @Test
    public void wifiTabShowsConnectionAndLiveRates() throws Exception {
        MainActivity activity = startMain();
        View tab = wifiTab(activity);
        // getSSID returns the name in quotes, as the later connection checks show, yet the tab is
        // expected to show it bare. The WPA2 capabilities are expected to read as WPA/WPA2.
        assertEquals("HomeNet", text(tab, R.id.mp));
        assertEquals("WPA/WPA2", text(tab, R.id.n2));
        assertEquals(app.getString(R.string.wifi_state_secured), text(tab, R.id.l7));
        assertEquals("80%", text(tab, R.id.mw));
        assertEquals("127.0.1.42", text(tab, R.id.me));
        assertEquals("02:11:22:33:44:55", text(tab, R.id.mk));
        assertEquals("72 Mbps", text(tab, R.id.mh));

        // A sample each second: nothing moved yet, then 3 MB down and 512 KB up in one second.
        assertEquals(" 0.00 KB/s", text(tab, R.id.nk));
        ILineDataSet down = ((LineChart) tab.findViewById(R.id.f8)).getData().getDataSetByIndex(0);
        ILineDataSet up = ((LineChart) tab.findViewById(R.id.f9)).getData().getDataSetByIndex(0);
        // Takes the entry count before the traffic change, so the checks below look only at the
        // one sample the next second adds.
        int samples = down.getEntryCount();
        ShadowTrafficStats.setTotalRxBytes(1000 + 3 * 1024 * 1024);
        ShadowTrafficStats.setTotalTxBytes(1000 + 512 * 1024);
        // Advancing the looper clock one second runs the next sample. The 3 * 1024 * 1024 =
        // 3145728 bytes received read as 3.00 MB/s and 3072 KB on the chart, and the 524288 bytes
        // sent read as 512.00 KB/s and 512 KB.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(" 3.00 MB/s", text(tab, R.id.nk));
        assertEquals(" 512.00 KB/s", text(tab, R.id.nm));
        assertEquals(samples + 1, down.getEntryCount());
        assertEquals(samples + 1, up.getEntryCount());
        assertEquals(3072f, down.getEntryForIndex(samples).getY(), 0.01f);
        assertEquals(512f, up.getEntryForIndex(samples).getY(), 0.01f);

        // The phone moves to an open network: MainActivity hands the new connection on.
        shadowOf(wifiManager).setConnectionInfo(wifiInfo("CafeOpen", "aa:bb:cc:dd:ee:02", -70));
        // The broadcast carries no extras, so CafeOpen can only reach the tab through the
        // connection info just replaced in WifiManager.
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        waitFor(() -> "CafeOpen".equals(text(tab, R.id.mp)));
        assertEquals("OPEN", text(tab, R.id.n2));
        assertEquals(app.getString(R.string.wifi_state_open), text(tab, R.id.l7));
        assertEquals("60%", text(tab, R.id.mw));

        // Back from another screen after the phone joined "Office": the tab reads it again.
        shadowOf(wifiManager).setConnectionInfo(wifiInfo("Office", "aa:bb:cc:dd:ee:03", -80));
        // Only pause and resume run here, with no broadcast, so the Office values must come from
        // the tab reading WifiManager again on resume.
        controller.pause().resume();
        assertEquals("Office", text(tab, R.id.mp));
        assertEquals("WPA/WPA2", text(tab, R.id.n2));
    }

    @Test
    public void wifiTabLeavesTheBusWithItsView() {
        // A bare AppCompatActivity hosts the fragment, so none of MainActivity's receivers or
        // streams take part and controller stays null.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WifiFragment fragment = new WifiFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Detached, as on a back stack: the view is gone, the fragment stays.
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        // Both events are posted while the fragment has no view. The test passes as long as
        // handling them throws nothing, and the final remove ends the fragment.
        PubRxBus.getSubject().onNext(new ValueHolder(app.getString(R.string.signal_alert_message)));
        PubRxBus.getSubject().onNext(new SignalNormalEvent());
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
    }

    @Test
    public void busEventsSwitchBetweenConnectedAndNoSignalLook() throws Exception {
        MainActivity activity = startMain();
        View tab = wifiTab(activity);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ft).getVisibility());

        // With the shadow's level scale at 0, calculateSignalLevel gives 0 for any RSSI, so -99
        // reaches the tab as no signal. At 1 it gives the top level, which restores the connected
        // look further down.
        ShadowWifiManager.setSignalLevelInPercent(0f);
        app.sendBroadcast(new Intent(WifiManager.RSSI_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NEW_RSSI, -99));
        waitFor(() -> tab.findViewById(R.id.ft).getVisibility() == View.GONE);
        assertEquals(app.getString(R.string.signal_alert_message), text(tab, R.id.mp));
        assertEquals(View.GONE, tab.findViewById(R.id.ib).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.l7).getVisibility());
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.aj).getVisibility());

        ShadowWifiManager.setSignalLevelInPercent(1f);
        app.sendBroadcast(new Intent(WifiManager.RSSI_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NEW_RSSI, -50));
        waitFor(() -> tab.findViewById(R.id.ft).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ib).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.aj).getVisibility());

        // An ENABLING broadcast alone, with no change to the connection info, is enough for the
        // tab to drop the HomeNet name.
        sendWifiState(WifiManager.WIFI_STATE_ENABLING);
        waitFor(() -> app.getString(R.string.no_wifi_connected).equals(text(tab, R.id.mp)));
        assertEquals(View.GONE, tab.findViewById(R.id.l7).getVisibility());
    }

    @Test
    public void seeDevicesAndBoostOpenTheirScreens() throws Exception {
        MainActivity activity = startMain();
        View tab = wifiTab(activity);
        ShadowActivity shadow = shadowOf(activity);

        tab.findViewById(R.id.i1).performClick();
        // getNextStartedActivity removes the intent it returns, so each check sees only what the
        // latest click started. The assertNull below therefore shows that the dialog's click
        // started nothing.
        assertEquals(DeviceConnectActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Without usage access the boost icon asks for it.
        tab.findViewById(R.id.d_).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionBootsDialog && dialog.isShowing());
        assertNull(shadow.getNextStartedActivity());
        dialog.dismiss();

        // With it, scanning opens.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The record spans 5 s to 1 s before now in the daily interval, so a usage query for this
        // package returns an entry alongside the allowed app-op.
        long now = System.currentTimeMillis();
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(
                UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                        .setPackageName(app.getPackageName()).setFirstTimeStamp(now - 5000).setLastTimeStamp(now - 1000).build());
        tab.findViewById(R.id.d_).performClick();
        assertEquals(WiFiScanningActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changeWifiAsksLocationThenOpensWifiAccess() throws Exception {
        MainActivity activity = startMain();
        View tab = wifiTab(activity);
        ShadowActivity shadow = shadowOf(activity);
        // From Android P the code hides the row's button and disables the row, as written; the
        // click below is the one the row's listener gets where the row is enabled.
        assertEquals(View.GONE, tab.findViewById(R.id.ax).getVisibility());
        assertFalse(tab.findViewById(R.id.i0).isEnabled());

        tab.findViewById(R.id.i0).performClick();
        // Robolectric records the request instead of prompting. Its request code and permissions
        // are fed back through onRequestPermissionsResult below, standing in for the system's
        // answer.
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                Arrays.asList(request.requestedPermissions));
        // The system's permission prompt is what opens.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        // Nothing else was started: the activity waits for the result.
        assertNull(shadow.getNextStartedActivity());

        // The user allows: the system answers the request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The grant results are passed in directly while the shadow application still holds
        // neither permission, so this screen opens from the result alone.
        assertEquals(WifiAccessActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Once both are granted the row opens the screen straight away.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Now the permission checks themselves pass, so the click opens the screen without making
        // a new request.
        tab.findViewById(R.id.i0).performClick();
        assertEquals(WifiAccessActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changeWifiAfterNeverAskAgainLeadsToAppSettings() throws Exception {
        MainActivity activity = startMain();
        View tab = wifiTab(activity);
        ShadowActivity shadow = shadowOf(activity);

        tab.findViewById(R.id.i0).performClick();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        // Denied with "never ask again" (no rationale to show).
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // A denial with no rationale to show opens nothing yet. The next click is the one that
        // shows GotoSettingDialog.
        assertNull(shadow.getNextStartedActivity());

        tab.findViewById(R.id.i0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GotoSettingDialog && dialog.isShowing());
        // mb leads to this app's details page in system settings, addressed by a package: URI, and
        // closes the dialog.
        dialog.findViewById(R.id.mb).performClick();
        Intent settings = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getData().toString());
        assertFalse(dialog.isShowing());
    }

    private WifiAccessActivity startWifiAccess() throws InterruptedException {
        ActivityController<WifiAccessActivity> access =
                Robolectric.buildActivity(WifiAccessActivity.class, new Intent(app, WifiAccessActivity.class)).setup();
        controller = access;
        waitForWifiStreams();
        return access.get();
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // The list is measured and laid out at a fixed 1080x1920 px so that it binds holders for
        // its visible rows. findViewHolderForAdapterPosition gives null for a row that is not
        // bound. Call this again after the list changes, since a rebind can give a position a
        // different holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void wifiAccessListsNetworksAroundAndFollowsTheSwitch() throws Exception {
        WifiAccessActivity activity = startWifiAccess();
        RecyclerView list = activity.findViewById(R.id.h0);
        // Three scan results make two rows: HomeNet, the connected network, is expected in ne and
        // not as a row.
        waitFor(() -> list.getAdapter().getItemCount() == 2
                && app.getString(R.string.bs).equals(text(activity.getWindow().getDecorView(), R.id.my)));
        View screen = activity.getWindow().getDecorView();
        assertEquals("HomeNet", text(screen, R.id.ne));
        assertEquals(View.GONE, activity.findViewById(R.id.g0).getVisibility());
        View first = row(list, 0).itemView;
        View second = row(list, 1).itemView;
        assertEquals("CafeOpen", text(first, R.id.nq));
        assertEquals("OPEN", text(first, R.id.my));
        assertEquals("Office", text(second, R.id.nq));
        assertEquals("WPA/WPA2", text(second, R.id.my));

        // Wifi is on, so the switch shows on; a tap turns wifi off and the screen follows.
        SwitchButton wifiSwitch = activity.findViewById(R.id.jj);
        assertTrue(wifiSwitch.isChecked());
        wifiSwitch.toggle();
        // One second of looper time lets the toggle's work run. The shadow's setWifiEnabled only
        // flips its flag and sends no broadcast, so the test sends DISABLED itself.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(wifiManager.isWifiEnabled());
        sendWifiState(WifiManager.WIFI_STATE_DISABLED);
        waitFor(() -> list.getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.findViewById(R.id.g0).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.hr).getVisibility());
        assertEquals(app.getString(R.string.ju), text(screen, R.id.n5));
        assertEquals(0, list.getAdapter().getItemCount());

        wifiSwitch.toggle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(wifiManager.isWifiEnabled());
        // ENABLING and then ENABLED are sent in the order a device reports them, and each step's
        // look is checked before the next is sent.
        sendWifiState(WifiManager.WIFI_STATE_ENABLING);
        waitFor(() -> app.getString(R.string.bu).equals(text(screen, R.id.ne)));
        assertEquals(View.GONE, activity.findViewById(R.id.hr).getVisibility());
        sendWifiState(WifiManager.WIFI_STATE_ENABLED);
        waitFor(() -> app.getString(R.string.bj).equals(text(screen, R.id.n5)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hr).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        // The scan asked for on switching on fills the list again.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void wifiAccessOpenedWithWifiOffListsNetworksOnceSwitchedOn() throws Exception {
        // Wifi is off and the scan list is empty before the screen opens. around still holds the
        // three results, because getScanResults returned a copy.
        wifiManager.setWifiEnabled(false);
        List<ScanResult> around = wifiManager.getScanResults();
        shadowOf(wifiManager).setScanResults(new ArrayList<>());
        WifiAccessActivity activity = startWifiAccess();
        RecyclerView list = activity.findViewById(R.id.h0);
        SwitchButton wifiSwitch = activity.findViewById(R.id.jj);
        // Whatever the switch shows at start, it is brought to off first, so the toggle that
        // follows is always a switch-on.
        if (wifiSwitch.isChecked()) {
            wifiSwitch.toggle();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        wifiSwitch.toggle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(wifiManager.isWifiEnabled());

        // The scan the switch asked for completes.
        shadowOf(wifiManager).setScanResults(around);
        // Restoring the results and broadcasting SCAN_RESULTS_AVAILABLE plays the part of the
        // system finishing that scan.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.g0).getVisibility());
    }

    @Test
    public void tappingSecuredNetworkOpensPasswordBoxAndJoinsWithTypedPassword() throws Exception {
        // With this entry, Office can only be joined with secret123.
        ShadowWifiManagerCopies.PASSWORDS.put("\"Office\"", "\"secret123\"");
        WifiAccessActivity activity = startWifiAccess();
        RecyclerView list = activity.findViewById(R.id.h0);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // No password: "Office" is not joined, and after the connector's 6 s the box opens.
        RecyclerView.ViewHolder office = row(list, 1);
        office.itemView.findViewById(R.id.hn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, office.itemView.findViewById(R.id.g0).getVisibility());
        // The 7 s idle outlasts the connector's 6 s, so by now the refused join has ended: g0
        // hides and ik shows.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, office.itemView.findViewById(R.id.g0).getVisibility());
        // Fetched again because the row may have been rebound while it changed.
        office = row(list, 1);
        assertEquals(View.VISIBLE, office.itemView.findViewById(R.id.ik).getVisibility());

        // A wrong password: the row says so and clears the field.
        EditText password = office.itemView.findViewById(R.id.c8);
        password.setText("wrong");
        office.itemView.findViewById(R.id.m2).performClick();
        // After 7 s the wrong key has been refused and the toast shown. The connection is still
        // HomeNet because the shadow's reconnect reported success without switching.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertEquals("Password is incorrect", ShadowToast.getTextOfLatestToast());
        assertEquals("", password.getText().toString());
        assertEquals("\"HomeNet\"", wifiManager.getConnectionInfo().getSSID());

        // The box stays open for another try, and the right password joins the network.
        office = row(list, 1);
        assertEquals(View.VISIBLE, office.itemView.findViewById(R.id.ik).getVisibility());
        ((EditText) office.itemView.findViewById(R.id.c8)).setText("secret123");
        office.itemView.findViewById(R.id.m2).performClick();
        // The matching key lets the base reconnect run, so the connection switches within this one
        // looper pass and m2 is enabled again.
        ShadowLooper.idleMainLooper();
        assertEquals("\"Office\"", wifiManager.getConnectionInfo().getSSID());
        assertTrue(office.itemView.findViewById(R.id.m2).isEnabled());
    }

    @Test
    public void tappingOpenNetworkJoinsItAndEndsTheSpinner() throws Exception {
        WifiAccessActivity activity = startWifiAccess();
        RecyclerView list = activity.findViewById(R.id.h0);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        RecyclerView.ViewHolder cafe = row(list, 0);
        cafe.itemView.findViewById(R.id.hn).performClick();
        // g0 and mw swap right at the click, before any looper work runs. The join and the swap
        // back need the idle below.
        assertEquals(View.VISIBLE, cafe.itemView.findViewById(R.id.g0).getVisibility());
        assertEquals(View.INVISIBLE, cafe.itemView.findViewById(R.id.mw).getVisibility());
        ShadowLooper.idleMainLooper();
        // CafeOpen has no password entry, so the base reconnect joins it.
        assertEquals("\"CafeOpen\"", wifiManager.getConnectionInfo().getSSID());
        assertEquals(View.INVISIBLE, cafe.itemView.findViewById(R.id.g0).getVisibility());
        assertEquals(View.VISIBLE, cafe.itemView.findViewById(R.id.mw).getVisibility());
    }
}
