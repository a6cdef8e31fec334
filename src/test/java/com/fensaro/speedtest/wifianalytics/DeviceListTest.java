package com.fensaro.speedtest.wifianalytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fensaro.speedtest.wifianalytics.activity.DeviceConnectActivity;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import unnamed.MacVendorServer;

/**
 * The device list: discovery over a loopback range only (127.0.0.x), vendors from the stand-in
 * vendor server, and the edit dialog. This device is 127.0.0.2 with an Apple MAC; the other
 * loopback hosts have no ARP entry, so their MAC is the placeholder. A tall screen shows every row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class DeviceListTest {
    private static final String OWN_MAC = "00:03:93:12:34:56";
    /**
     * MAC the rows show for the hosts other than this device.
     */
    private static final String NOMAC = "00:00:00:00:00:00";

    @After
    public void tearDown() {
        // Cleared so the next test's open() sets its own port rather than inheriting one from a
        // server that is now stopped.
        System.clearProperty("macvendor.url");
        MacVendorServer.stop();
    }

    @Test
    public void listsLoopbackHostsWithVendorsAndScansAgainOnRefresh() throws Exception {
        // The activity is asserted on straight after setup, while the first scan is still running.
        DeviceConnectActivity activity = open(true);
        View loading = activity.findViewById(R.id.ig);
        View list = activity.findViewById(R.id.gy);
        View refresh = activity.findViewById(R.id.ec);
        RecyclerView rc = activity.findViewById(R.id.gx);
        assertEquals("HomeNet", text(activity.findViewById(R.id.mp)));
        assertEquals(View.VISIBLE, loading.getVisibility());

        // Refresh is ignored while loading.
        refresh.performClick();
        // Refresh stays enabled here, while the refresh-started scan below disables it, so the two
        // loading states differ.
        assertTrue(refresh.isEnabled());

        waitFor(() -> activity.getHosts().size() == 3);
        // The services/saves copy holds this device's row.
        SQLiteDatabase saves = SQLiteDatabase.openDatabase(
                activity.getDatabasePath("saves.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // The row with _id 0 stores the MAC without separators, so OWN_MAC "00:03:93:12:34:56" is
        // stored as "000393123456", with R.string.cj as its name.
        try (Cursor c = saves.rawQuery("SELECT mac, name FROM nic WHERE _id = 0", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("000393123456", c.getString(0));
            assertEquals(activity.getString(R.string.cj), c.getString(1));
        }
        saves.close();

        // The list stays hidden until the clock passes the screen's delay, even when the scan is
        // already done.
        showList();
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        waitForVendors(activity, rc);
        // Summary text is the host count, a space, R.string.c7 and a trailing space, e.g. "3 " +
        // c7 + " ".
        assertEquals("3 " + activity.getString(R.string.c7) + " ", text(activity.findViewById(R.id.ms)));
        assertEquals(OWN_MAC, rowText(rc, "127.0.0.2", R.id.txt_host_mac));
        assertEquals(NOMAC, rowText(rc, "127.0.0.3", R.id.txt_host_mac));

        // Refresh scans again, over the range as it is now.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("ip_end", "127.0.0.4").commit();
        refresh.performClick();
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertFalse(refresh.isEnabled());
        waitFor(() -> activity.getHosts().size() == 4);
        showList();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue(refresh.isEnabled());
        // The new row's name is filled in later by the vendor lookup, so it is polled rather than
        // asserted at once.
        waitFor(() -> rowText(rc, "127.0.0.4", R.id.txt_host_name) != null);
        // The summary count follows the new host count.
        assertEquals("4 " + activity.getString(R.string.c7) + " ", text(activity.findViewById(R.id.ms)));

        // Back cancels the vendor task that ran.
        activity.findViewById(R.id.d1).performClick();
        assertTrue(activity.isFinishing());
        // The private field scanTask is read by reflection; a status other than PENDING shows the
        // task was run, and isCancelled shows the back click cancelled it.
        Field field = DeviceConnectActivity.class.getDeclaredField("scanTask");
        field.setAccessible(true);
        AsyncTask<?, ?, ?> vendorTask = (AsyncTask<?, ?, ?>) field.get(activity);
        assertTrue(vendorTask.getStatus() != AsyncTask.Status.PENDING);
        assertTrue(vendorTask.isCancelled());
    }

    @Test
    public void editDialogSavesTypedNameUnderMac() throws Exception {
        DeviceConnectActivity activity = open(true);
        RecyclerView rc = activity.findViewById(R.id.gx);
        waitFor(() -> activity.getHosts().size() == 3);
        showList();
        waitForVendors(activity, rc);

        // This device's own address: its own MAC.
        row(rc, "127.0.0.2").performClick();
        // The row click opens a new dialog, so the latest dialog is the one for 127.0.0.2.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog shows the looked-up vendor name, the row's IP and the row's MAC.
        assertEquals("Apple", text(dialog.findViewById(R.id.mn)));
        assertEquals("127.0.0.2", text(dialog.findViewById(R.id.mf)));
        assertEquals(OWN_MAC, text(dialog.findViewById(R.id.mk)));
        ((EditText) dialog.findViewById(R.id.c7)).setText("Kitchen Pi");
        // Saving stores the typed name in Hawk under the row's MAC and dismisses; the list row is
        // updated later, hence the waitFor below.
        dialog.findViewById(R.id.mt).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Kitchen Pi", Hawk.get(OWN_MAC));
        waitFor(() -> "Kitchen Pi".equals(rowText(rc, "127.0.0.2", R.id.txt_host_name)));

        // An empty name only closes the dialog.
        row(rc, "127.0.0.1").performClick();
        // getLatestDialog now returns the second dialog, opened for 127.0.0.1.
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("127.0.0.1", text(dialog.findViewById(R.id.mf)));
        assertEquals(NOMAC, text(dialog.findViewById(R.id.mk)));
        ((EditText) dialog.findViewById(R.id.c7)).setText("");
        // With an empty name, both the stored value and the row's name are the fallback string
        // rather than empty text.
        dialog.findViewById(R.id.mt).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(R.string.j8), Hawk.get(NOMAC));
        assertEquals(activity.getString(R.string.j8), rowText(rc, "127.0.0.1", R.id.txt_host_name));
    }

    @Test
    public void failedVendorLookupShowsFallback() throws Exception {
        // open(false) leaves no server on the configured port, so every vendor lookup fails.
        DeviceConnectActivity activity = open(false);
        RecyclerView rc = activity.findViewById(R.id.gx);
        waitFor(() -> activity.getHosts().size() == 3);
        showList();
        String fallback = activity.getString(R.string.j8);
        // Even this device's known MAC gets the fallback string when the lookup fails.
        waitFor(() -> fallback.equals(rowText(rc, "127.0.0.2", R.id.txt_host_name)));
    }

    /**
     * Scans 127.0.0.1 - 127.0.0.3 only; the vendor service is the stand-in, or a closed port when
     * serving is false.
     */
    private static DeviceConnectActivity open(boolean serving) throws Exception {
        // The server is always started to obtain a port; when serving is false it is stopped
        // again, leaving a URL that points at a closed port.
        int port = MacVendorServer.start(0);
        if (!serving) {
            MacVendorServer.stop();
        }
        System.setProperty("macvendor.url", "http://127.0.0.1:" + port + "/");
        Application app = RuntimeEnvironment.getApplication();
        // ip_custom set to true together with a start and an end address gives the scan its
        // three-address range.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("ip_custom", true)
                .putString("ip_start", "127.0.0.1")
                .putString("ip_end", "127.0.0.3")
                .commit();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.2"));
        shadowOf(info).setMacAddress(OWN_MAC);
        shadowOf((WifiManager) app.getSystemService(WifiManager.class)).setConnectionInfo(info);
        // setup() runs create, start and resume, which starts the first scan.
        return Robolectric.buildActivity(DeviceConnectActivity.class).setup().get();
    }

    /** This device's vendor, and the fallback text for the placeholder MAC the service doesn't know. */
    private static void waitForVendors(DeviceConnectActivity activity, RecyclerView rc) throws InterruptedException {
        // Done only when all three rows have names: the expected vendor name for this device and
        // the fallback string for the two other hosts.
        String fallback = activity.getString(R.string.j8);
        waitFor(() -> "Apple".equals(rowText(rc, "127.0.0.2", R.id.txt_host_name))
                && fallback.equals(rowText(rc, "127.0.0.1", R.id.txt_host_name))
                && fallback.equals(rowText(rc, "127.0.0.3", R.id.txt_host_name)));
    }

    /** The screen's fixed wait before the list shows. */
    private static void showList() {
        // Runs every main-looper task that falls due within 7 s of the paused clock, including the
        // delayed display of the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000));
    }

    /**
     * Up to 200 rounds of 20 ms of main clock plus 50 ms of real sleep, about 10 s of real time
     * for background threads; the final assert fails the test if the condition is still false.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            // 20 ms of the main clock lets a layout frame run; 200 steps stay short of the 7 s wait.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Only attached children are searched, so rows scrolled out of view return null, which is why
     * the screen is configured tall.
     */
    private static View row(RecyclerView rc, String ip) {
        for (int i = 0; i < rc.getChildCount(); i++) {
            View row = rc.getChildAt(i);
            if (ip.equals(text(row.findViewById(R.id.txt_host_ip)))) {
                return row;
            }
        }
        // Null lets callers poll until the row appears instead of failing at once.
        return null;
    }

    private static String rowText(RecyclerView rc, String ip, int id) {
        View row = row(rc, ip);
        // Null when the row is absent, so waitFor conditions on a missing row stay false instead
        // of throwing.
        return row == null ? null : text(row.findViewById(id));
    }

    private static String text(View view) {
        // Fails on a missing view; a view that is not a TextView throws ClassCastException at the
        // cast.
        assertNotNull(view);
        return ((TextView) view).getText().toString();
    }
}
