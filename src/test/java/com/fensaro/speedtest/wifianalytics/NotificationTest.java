/*
 * Robolectric tests of NotificationService's foreground notification, its Wi-Fi button, the
 * connectivity receiver that restarts the service, TurnOnWiFiReceiver, and the application
 * starting the service. The notification's RemoteViews are inflated by shown() into real views, so
 * clicks on them fire their PendingIntents, which appear as started activities or services on the
 * application's shadow. connectTo sets the SSID the service reads. drainStartedServices empties
 * the started-service queue first, so later queue checks see only the starts caused by the test
 * itself.
 */
package com.fensaro.speedtest.wifianalytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fensaro.speedtest.wifianalytics.activity.MainActivity;
import com.fensaro.speedtest.wifianalytics.receiver.TurnOnWiFiReceiver;
import com.fensaro.speedtest.wifianalytics.services.NotificationService;
import com.orhanobut.hawk.Hawk;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/** The notification service (its layout, shortcuts and Wi-Fi button) and the two receivers. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /**
     * Set in setUp from Robolectric's application, which also sends and records the broadcasts and
     * service starts.
     */
    private Application app;
    private WifiManager wifiManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Only the SSID is set; the service's text follows it.
     */
    private void connectTo(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifiManager).setConnectionInfo(info);
    }

    /** Drops MainApplication's own start of the service. */
    private void drainStartedServices() {
        // Each call removes one entry, so the loop runs until the queue is empty.
        while (shadowOf(app).getNextStartedService() != null) { }
    }

    /** The notification's layout as the status bar would show it. */
    private View shown(NotificationService service) {
        // Always the latest foreground notification, so calls made after a re-post see the new
        // layout.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void wifiOnShowsNameAndShortcutsOpenMain() {
        // Wi-Fi is turned on and connected before the service is created, so the first
        // notification already shows the connected layout.
        wifiManager.setWifiEnabled(true);
        connectTo("HomeNet");
        NotificationService service = Robolectric.buildService(NotificationService.class)
                .create().startCommand(0, 1).get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        // The notification uses "manager-channel", and that channel is registered with
        // NotificationManager.
        assertEquals("manager-channel", notification.getChannelId());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("manager-channel"));

        View view = shown(service);
        // With Wi-Fi on, the SSID is shown, R.id.fu is visible and R.id.iz is hidden.
        assertEquals("HomeNet", text(view, R.id.nq));
        assertEquals(View.VISIBLE, view.findViewById(R.id.fu).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.iz).getVisibility());

        // Shortcuts and actions pair up by index; each click starts MainActivity with that action,
        // matching the launch actions MainScreenTest checks.
        int[] shortcuts = {R.id.et, R.id.fx, R.id.fv, R.id.fw, R.id.fl};
        String[] actions = {"open_main", "open_stats", "open_detect", "open_speed", "open_booster"};
        for (int i = 0; i < shortcuts.length; i++) {
            view.findViewById(shortcuts[i]).performClick();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(actions[i], opened.getAction());
        }
    }

    @Test
    public void iconsLoadIntoTheNotificationThroughPicasso() throws InterruptedException {
        NotificationService service = Robolectric.buildService(NotificationService.class)
                .create().startCommand(0, 1).get();
        int[] icons = {R.id.d9, R.id.dn, R.id.en, R.id.eq, R.id.et, R.id.eu};
        for (int id : icons) {
            // Picasso decodes on its own threads and batches its results on a delay of the
            // (paused) clock, so the clock is moved on while polling.
            for (int i = 0; i < 200 && ((ImageView) shown(service).findViewById(id)).getDrawable() == null; i++) {
                Thread.sleep(50);
                // Up to 200 rounds, 10 s of real time and 20 s of clock, per icon.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            assertNotNull(((ImageView) shown(service).findViewById(id)).getDrawable());
        }
    }

    @Test
    public void wifiButtonTurnsWifiOnAndTheStateBroadcastRepostsIt() {
        // The service starts with Wi-Fi off, and the queue is drained so the button's start is the
        // next entry.
        wifiManager.setWifiEnabled(false);
        drainStartedServices();
        ServiceController<NotificationService> controller =
                Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
        NotificationService service = controller.get();
        View view = shown(service);
        // With Wi-Fi off, no_wifi_connected is shown, R.id.fu is hidden and R.id.iz is visible.
        assertEquals(app.getString(R.string.no_wifi_connected), text(view, R.id.nq));
        assertEquals(View.GONE, view.findViewById(R.id.fu).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.iz).getVisibility());

        // The button's PendingIntent goes to the service, which turns Wi-Fi on.
        view.findViewById(R.id.ng).performClick();
        // The click is recorded as a service start carrying the turn_on_wifi action.
        Intent sent = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), sent.getComponent().getClassName());
        assertEquals("turn_on_wifi", sent.getAction());
        // The recorded intent is not run by itself; delivering it as start 2 makes the service
        // handle it and turn Wi-Fi on.
        controller.withIntent(sent).startCommand(0, 2);
        assertTrue(wifiManager.isWifiEnabled());

        connectTo("CafeNet");
        // The ENABLED broadcast makes the service post the notification again, now with the new
        // SSID and the connected layout.
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        ShadowLooper.idleMainLooper();
        view = shown(service);
        assertEquals("CafeNet", text(view, R.id.nq));
        assertEquals(View.VISIBLE, view.findViewById(R.id.fu).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.iz).getVisibility());
    }

    private Intent connectivity(NetworkInfo.State state) {
        // EXTRA_NO_CONNECTIVITY is true for every state except CONNECTED.
        Intent intent = new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, state != NetworkInfo.State.CONNECTED);
        // A null state leaves out the "networkInfo" extra completely.
        if (state != null) {
            intent.putExtra("networkInfo", ShadowNetworkInfo.newInstance(null,
                    ConnectivityManager.TYPE_WIFI, 0, true, state));
        }
        return intent;
    }

    @Test
    public void wifiReceiverRestartsTheServiceOnConnectOrDisconnectOnly() {
        // Empties the queue so each broadcast's stop and start are the only entries.
        drainStartedServices();

        // CONNECTED and DISCONNECTED each stop NotificationService and then start it again.
        NetworkInfo.State[] restarting = {NetworkInfo.State.CONNECTED, NetworkInfo.State.DISCONNECTED};
        for (NetworkInfo.State state : restarting) {
            app.sendBroadcast(connectivity(state));
            ShadowLooper.idleMainLooper();
            assertEquals(NotificationService.class.getName(),
                    shadowOf(app).getNextStoppedService().getComponent().getClassName());
            assertEquals(NotificationService.class.getName(),
                    shadowOf(app).getNextStartedService().getComponent().getClassName());
        }

        // CONNECTING and a missing network info neither stop nor start the service.
        NetworkInfo.State[] ignored = {NetworkInfo.State.CONNECTING, null};
        for (NetworkInfo.State state : ignored) {
            app.sendBroadcast(connectivity(state));
            ShadowLooper.idleMainLooper();
            assertNull(shadowOf(app).getNextStoppedService());
            assertNull(shadowOf(app).getNextStartedService());
        }
    }

    @Test
    public void turnOnWifiBroadcastTurnsWifiOnAndClosesDialogs() {
        wifiManager.setWifiEnabled(false);
        // Calling onReceive directly with another action leaves Wi-Fi off and sends no broadcast.
        new TurnOnWiFiReceiver().onReceive(app, new Intent("other_action"));
        assertFalse(wifiManager.isWifiEnabled());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

        // Sent as a broadcast, so the registered receiver handles it.
        app.sendBroadcast(new Intent("turn_on_wifi"));
        ShadowLooper.idleMainLooper();
        assertTrue(wifiManager.isWifiEnabled());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The last broadcast recorded is the one asking the system to close its dialogs.
        assertEquals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS, sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void appStartsTheServiceUnlessTheNotificationIsOff() {
        // The application's own creation already started NotificationService before the test body
        // ran.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());

        // With the setting stored as off, onCreate runs again and no queued start may be
        // NotificationService.
        Hawk.put("state_of_notification", false);
        app.onCreate();
        while (true) {
            Intent next = shadowOf(app).getNextStartedService();
            if (next == null) break;
            assertFalse(NotificationService.class.getName().equals(next.getComponent().getClassName()));
        }
    }
}
