/*
 * Robolectric tests of MainActivity and the screens and dialogs it opens: tab selection with its
 * title and icon tint, the back-press order, Wi-Fi on/off driving the layout and PubRxBus, the
 * drawer rows (settings, info, an ad link, share, feedback, rating) and the launch actions sent by
 * the notification. start builds the activity with an optional intent action. The helpers work
 * around Robolectric's lack of real frames and touches: slide steps the drawer animation, tap and
 * setStars send raw touch events, and clickDrawerRow scrolls the drawer list before clicking.
 * Feedback is checked through the "FeedbackSender" log tag, and the bus through a TestObserver
 * subscribed before the activity starts.
 */
package com.fensaro.speedtest.wifianalytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fensaro.speedtest.wifianalytics.activity.DetectActivity;
import com.fensaro.speedtest.wifianalytics.activity.MainActivity;
import com.fensaro.speedtest.wifianalytics.activity.SettingActivity;
import com.fensaro.speedtest.wifianalytics.activity.SpeedTestActivity;
import com.fensaro.speedtest.wifianalytics.activity.SplashActivity;
import com.fensaro.speedtest.wifianalytics.activity.WiFiScanningActivity;
import com.fensaro.speedtest.wifianalytics.dialog.FeedbackDialog;
import com.fensaro.speedtest.wifianalytics.dialog.InfoDialog;
import com.fensaro.speedtest.wifianalytics.dialog.PermissionBootsDialog;
import com.fensaro.speedtest.wifianalytics.dialog.RateDialog;
import com.fensaro.speedtest.wifianalytics.model.PubRxBus;
import com.fensaro.speedtest.wifianalytics.services.NotificationService;
import com.orhanobut.hawk.Hawk;
import com.suke.widget.SwitchButton;

import io.reactivex.observers.TestObserver;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.shadows.ShadowWifiManager;

import unnamed.SignalNormalEvent;
import unnamed.ValueHolder;
import unnamed.WifiEnablingEvent;
import unnamed.WifiInfoHolder;

/** The main screen: tabs, wifi on/off, the drawer's items and the notification's launch actions. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Robolectric's application for this test, shared by every helper that sends broadcasts or
     * reads started services.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Store page for this package; the update button, the share text and a high rating must all
     * use it.
     */
    private final String storePage = "http://play.google.com/store/apps/details?id=" + app.getPackageName();

    @Test
    public void tabsChangePageTitleAndTintAndBackWalksHome() {
        MainActivity main = start(null);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        ViewPager pager = main.findViewById(R.id.viewPager);
        TextView title = main.findViewById(R.id.txt_title);
        // Indexed by tab position, so titles[position] is the title that tab must set.
        int[] titles = {R.string.title_wifi, R.string.title_boost, R.string.title_detect,
                R.string.title_speed_test, R.string.title_analytical};
        // Descending from 4 means every select changes the tab, since selecting the tab that is
        // already current goes to onTabReselected rather than onTabSelected.
        for (int position = 4; position >= 0; position--) {
            tabs.getTabAt(position).select();
            assertEquals(position, pager.getCurrentItem());
            assertEquals(main.getString(titles[position]), title.getText().toString());
        }
        tabs.getTabAt(3).select();
        // PorterDuffColorFilter compares by color and mode, so a freshly built SRC_IN filter can
        // be compared with the icon's filter.
        assertEquals(tint(R.color.tab_selected), tabs.getTabAt(3).getIcon().getColorFilter());
        assertEquals(tint(R.color.tab_unselected), tabs.getTabAt(0).getIcon().getColorFilter());

        // Paging by swipe is off: the pager takes no touch.
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));

        // Back: first tab (the open drawer stays), then the drawer closes, then the screen leaves.
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        // The drawer opens through its animation, which slide() must run before isDrawerOpen
        // reports true.
        main.findViewById(R.id.img_navi).performClick();
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The first back press goes from tab 3 to tab 0 and leaves the drawer open.
        main.onBackPressed();
        slide(drawer);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(main.getString(R.string.title_wifi), title.getText().toString());
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Back on tab 0, the second press closes the drawer and the screen stays open.
        main.onBackPressed();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        // Only with tab 0 showing and the drawer closed does back finish the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void wifiSwitchPanelAndStateChangesDriveTheScreenAndTheBus() throws Exception {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Subscribed before the activity starts so events sent while it is created are also
        // recorded.
        TestObserver<Object> bus = PubRxBus.getSubject().test();
        MainActivity main = start(null);
        // Ensures the receivers that feed the switch and the bus are registered before any
        // broadcast below is sent.
        waitForWifiStreams();
        SwitchButton switchButton = main.findViewById(R.id.sb_notifi);
        View tabs = main.findViewById(R.id.ll_tab_layout);
        View pager = main.findViewById(R.id.viewPager);
        View wifiOff = main.findViewById(R.id.rl_container_wifi_off);
        assertTrue(switchButton.isChecked());
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(View.GONE, wifiOff.getVisibility());
        // The connection info was posted to the bus as a WifiInfoHolder.
        assertTrue(bus.values().stream().anyMatch(e -> e instanceof WifiInfoHolder));
        // The signal drops to "no signal": the alert goes to the wifi tab; back up: normal again.
        sendSignal(0f);
        // A 0 level share posts a ValueHolder carrying the signal alert text.
        Object alert = lastEvent(bus);
        assertEquals(main.getString(R.string.signal_alert_message), ((ValueHolder) alert).getValue());
        sendSignal(1f);
        assertTrue(lastEvent(bus) instanceof SignalNormalEvent);

        // A touch, not performClick, toggles the switch; it turns Wi-Fi off, but the layout only
        // changes once the state broadcast arrives.
        tap(switchButton);
        assertFalse(wifi.isWifiEnabled());
        sendWifiState(WifiManager.WIFI_STATE_DISABLED);
        assertFalse(switchButton.isChecked());
        assertEquals(View.GONE, tabs.getVisibility());
        assertEquals(View.GONE, pager.getVisibility());
        assertEquals(View.VISIBLE, wifiOff.getVisibility());

        // The image in the Wi-Fi-off panel turns Wi-Fi back on.
        main.findViewById(R.id.rl_container_image_wifi_off).performClick();
        assertTrue(wifi.isWifiEnabled());
        // While ENABLING, the bus gets a WifiEnablingEvent and the off panel is still shown; only
        // ENABLED brings back the tabs.
        sendWifiState(WifiManager.WIFI_STATE_ENABLING);
        assertTrue(lastEvent(bus) instanceof WifiEnablingEvent);
        assertEquals(View.VISIBLE, wifiOff.getVisibility());
        sendWifiState(WifiManager.WIFI_STATE_ENABLED);
        assertTrue(switchButton.isChecked());
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(View.GONE, wifiOff.getVisibility());

        tap(switchButton);
        assertFalse(wifi.isWifiEnabled());
        // Dispose ends the subscription to the shared subject so later tests do not feed this
        // observer.
        bus.dispose();
    }

    @Test
    public void drawerSettingStoresNotificationChoiceAndStartsOrStopsTheService() {
        MainActivity main = start(null);
        // Row 0 of the drawer starts SettingActivity.
        clickDrawerRow(main, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());

        // Built from the recorded intent, so SettingActivity gets exactly what MainActivity sent.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        while (shadowOf(app).getNextStartedService() != null) {
            // drop the start of the app's own launch
        }
        SwitchButton notification = setting.findViewById(R.id.sb_notification);
        // The notification setting starts out on.
        assertTrue(notification.isChecked());

        // Reading with a default of true means the assert passes only if false was actually
        // written; turning off also stops NotificationService.
        tap(notification);
        assertFalse(Hawk.get("state_of_notification", true));
        assertEquals(NotificationService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Here the default is false, so the assert needs a stored true; turning on starts the
        // service again.
        tap(notification);
        assertTrue(Hawk.get("state_of_notification", false));
        assertEquals(NotificationService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void drawerInfoLinkAndShare() {
        MainActivity main = start(null);
        // Row 1 shows InfoDialog with version_name formatted with "1.0".
        clickDrawerRow(main, 1);
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info instanceof InfoDialog);
        assertEquals(main.getString(R.string.version_name, "1.0"),
                ((TextView) info.findViewById(R.id.nn)).getText().toString());
        // The update button opens the store page and dismisses the dialog.
        info.findViewById(R.id.ly).performClick();
        Intent update = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals(storePage, update.getDataString());
        assertFalse(info.isShowing());

        // The ad service gives no link: nothing opens.
        clickDrawerRow(main, 2);
        // Row 2 opens no activity, so the next started activity is null.
        assertNull(shadowOf(main).getNextStartedActivity());

        clickDrawerRow(main, 3);
        // Row 3 wraps an ACTION_SEND intent, carrying the store page as text, in a chooser.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(storePage, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void drawerFeedbackNeedsTextThenSendsItAndThanks() {
        MainActivity main = start(null);
        // Row 4 shows FeedbackDialog.
        clickDrawerRow(main, 4);
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertTrue(feedback instanceof FeedbackDialog);

        // Submitting empty text only shows a toast, and the dialog stays open.
        feedback.findViewById(R.id.n4).performClick();
        assertEquals("Please write your feedback before submit", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isShowing());

        submitFeedback(feedback, "Slow upstairs");
        assertEquals("Thank for your feedback.", ShadowToast.getTextOfLatestToast());
        // Opened from the drawer, the feedback is logged with rating 0 and the typed text.
        assertEquals("rating=0 text=Slow upstairs", lastFeedbackSent());
    }

    @Test
    public void drawerRateAsksForStarsThenLowGoesToFeedbackAndHighToTheStore() {
        MainActivity main = start(null);
        // Row 5 shows RateDialog; submitting without stars shows a toast and keeps the dialog
        // open.
        clickDrawerRow(main, 5);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof RateDialog);
        rate.findViewById(R.id.mz).performClick();
        assertEquals("Please rating before submit", ShadowToast.getTextOfLatestToast());
        assertTrue(rate.isShowing());

        // Three stars: submit closes RateDialog and opens FeedbackDialog, whose log entry carries
        // rating 3.
        setStars(rate, 3);
        rate.findViewById(R.id.mz).performClick();
        assertFalse(rate.isShowing());
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertTrue(feedback instanceof FeedbackDialog);
        submitFeedback(feedback, "Too many ads");
        assertEquals("rating=3 text=Too many ads", lastFeedbackSent());

        clickDrawerRow(main, 5);
        rate = ShadowDialog.getLatestDialog();
        // Four stars: submit opens the store page instead and logs rating 4 with empty text.
        setStars(rate, 4);
        rate.findViewById(R.id.mz).performClick();
        assertFalse(rate.isShowing());
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(storePage, store.getDataString());
        assertEquals("rating=4 text=", lastFeedbackSent());
    }

    @Test
    public void launchActionsOpenTheirScreens() {
        // open_stats selects tab 4 with the analytical title.
        MainActivity stats = start("open_stats");
        assertEquals(4, ((ViewPager) stats.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(stats.getString(R.string.title_analytical),
                ((TextView) stats.findViewById(R.id.txt_title)).getText().toString());

        // open_detect and open_speed each start their screen from MainActivity.
        assertStarted(start("open_detect"), DetectActivity.class);
        assertStarted(start("open_speed"), SpeedTestActivity.class);

        // open_main starts SplashActivity and finishes MainActivity.
        MainActivity restart = start("open_main");
        assertStarted(restart, SplashActivity.class);
        assertTrue(restart.isFinishing());

        // No usage access: the dialog asks for it; OK opens the system setting and shows the guide.
        MainActivity booster = start("open_booster");
        // Without usage access, open_booster shows PermissionBootsDialog and starts nothing yet.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof PermissionBootsDialog);
        assertNull(shadowOf(booster).getNextStartedActivity());
        // OK opens the usage access settings, closes the dialog and shows the guide toast.
        ask.findViewById(R.id.b1).performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(booster).getNextStartedActivity().getAction());
        assertFalse(ask.isShowing());
        assertEquals(booster.getString(R.string.usage_access_guide), ShadowToast.getTextOfLatestToast());

        // With a usage entry for the app's own package, open_booster starts WiFiScanningActivity
        // without asking.
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(app.getPackageName())
                        .setFirstTimeStamp(0).setLastTimeStamp(Long.MAX_VALUE / 2).build());
        assertStarted(start("open_booster"), WiFiScanningActivity.class);
    }

    /**
     * A null action gives a plain launch, as the other tests use.
     */
    private MainActivity start(String action) {
        Intent intent = new Intent(app, MainActivity.class);
        if (action != null) {
            intent.setAction(action);
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static void assertStarted(MainActivity main, Class<?> screen) {
        // Consumes the next started activity; a test that started nothing fails with
        // NullPointerException.
        assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static void clickDrawerRow(MainActivity main, int position) {
        // Idles first so the drawer list has its layout before scrolling.
        ShadowLooper.idleMainLooper();
        RecyclerView rows = main.findViewById(R.id.rc_draw_item);
        // findViewHolderForAdapterPosition only finds bound rows, so the row is scrolled in and
        // 100 ms of clock let the layout run.
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    private PorterDuffColorFilter tint(int color) {
        // The filter the tabs are expected to hold for a color resource: that color with SRC_IN.
        return new PorterDuffColorFilter(ContextCompat.getColor(app, color), PorterDuff.Mode.SRC_IN);
    }

    /** Runs the drawer's slide frame by frame, as drawing would (Robolectric draws no frames). */
    private static void slide(DrawerLayout drawer) {
        // 50 frames of 20 ms give the drawer 1 s of clock, each followed by the computeScroll a
        // draw would call.
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    /** A short touch, as a finger tap. */
    private static void tap(View view) {
        // Down and up share one timestamp at the view's centre, so the gesture counts as a tap
        // rather than a drag or a long press.
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Touches the rating bar on the given star. */
    private static void setStars(Dialog rate, int stars) {
        // Idles first so the bar is laid out and getWidth is not 0.
        ShadowLooper.idleMainLooper();
        View bar = rate.findViewById(R.id.gv);
        // Touches the middle of the chosen star: with a width of 500 and 3 stars, x = 500 * 2.5 /
        // 5 = 250.
        float x = bar.getWidth() * (stars - 0.5f) / 5;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    private static void submitFeedback(Dialog feedback, String text) {
        ((EditText) feedback.findViewById(R.id.c6)).setText(text);
        feedback.findViewById(R.id.n4).performClick();
        assertFalse(feedback.isShowing());
    }

    private static String lastFeedbackSent() {
        // The last message under the "FeedbackSender" tag; get fails if nothing was logged.
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("FeedbackSender");
        return sent.get(sent.size() - 1).msg;
    }

    /** Waits until MainActivity's three ReactiveWifi streams listen, then takes their first values. */
    private void waitForWifiStreams() throws InterruptedException {
        // Polls each action for up to 500 x 20 ms of real time, 10 s, until a receiver is
        // registered, then idles so the first values are delivered.
        String[] actions = {WifiManager.WIFI_STATE_CHANGED_ACTION, WifiManager.RSSI_CHANGED_ACTION,
                WifiManager.NETWORK_STATE_CHANGED_ACTION};
        for (String action : actions) {
            for (int i = 0; i < 500 && !shadowOf(app).hasReceiverForIntent(new Intent(action)); i++) {
                Thread.sleep(20);
            }
            assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(action)));
        }
        ShadowLooper.idleMainLooper();
    }

    /** The host's wifi reports a signal level (Robolectric's levels follow this share, not the RSSI). */
    private void sendSignal(float levelShare) {
        // The RSSI extra is fixed at -60, so only the level share decides the level: 0f for no
        // signal, 1f for full.
        ShadowWifiManager.setSignalLevelInPercent(levelShare);
        app.sendBroadcast(new Intent(WifiManager.RSSI_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NEW_RSSI, -60));
        ShadowLooper.idleMainLooper();
    }

    private static Object lastEvent(TestObserver<Object> bus) {
        // The newest bus event, so each check sees the event caused by the step just before it.
        return bus.values().get(bus.values().size() - 1);
    }

    private void sendWifiState(int state) {
        // Idling runs the receivers at once so assertions can follow directly.
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, state));
        ShadowLooper.idleMainLooper();
    }
}
