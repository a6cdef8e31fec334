/*
 * Drives each screen under Robolectric, building a fresh activity per scenario, and checks what it
 * shows and which intent it starts. Every tap goes through click(), which idles the main looper
 * afterwards so the next tap is accepted. getNextStartedActivity pops started intents in order, so
 * each assertion consumes exactly one of them. Hawk flags stored by an earlier screen in the same
 * test decide which card a later screen shows. The lock-screen test shifts the default time zone,
 * and restoreZone puts it back after every test.
 */
package com.fensaro.speedtest.wifianalytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.fensaro.speedtest.wifianalytics.activity.AdStartActivity;
import com.fensaro.speedtest.wifianalytics.activity.AnalyticalActivity;
import com.fensaro.speedtest.wifianalytics.activity.DetectActivity;
import com.fensaro.speedtest.wifianalytics.activity.DetectCompletedActivity;
import com.fensaro.speedtest.wifianalytics.activity.DeviceConnectActivity;
import com.fensaro.speedtest.wifianalytics.activity.SpeedTestActivity;
import com.fensaro.speedtest.wifianalytics.activity.SpeedTestCompleteActivity;
import com.fensaro.speedtest.wifianalytics.activity.SplashActivity;
import com.fensaro.speedtest.wifianalytics.activity.TriggerActivity;
import com.fensaro.speedtest.wifianalytics.activity.WiFiScanComplete;
import com.fensaro.speedtest.wifianalytics.activity.WiFiScanningActivity;
import com.fensaro.speedtest.wifianalytics.activity.fragment.LockScreenfragment;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** The screens of the other version, each started by its own intent. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionScreensTest {

    /**
     * JUnit makes a new instance for each test, so this captures the zone before that test changes
     * it.
     */
    private final TimeZone savedZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        // Without this, the zone shifted by the lock-screen test could carry over into later tests
        // run in the same JVM.
        TimeZone.setDefault(savedZone);
    }

    /**
     * Walks the countdown one idled second at a time: each count from 5 down to 1 must be on
     * screen while the close icon stays hidden.
     */
    @Test
    public void adStartCountsDownThenCloses() {
        AdStartActivity ad = Robolectric.buildActivity(AdStartActivity.class).setup().get();
        TextView count = ad.findViewById(R.id.txt_count_down);
        View imgClose = ad.findViewById(R.id.img_close);
        for (int second = 5; second >= 1; second--) {
            assertEquals(String.valueOf(second), count.getText().toString());
            assertEquals(View.INVISIBLE, imgClose.getVisibility());
            // Back is skipped at the last count, so the activity is still alive for the close
            // checks after the loop.
            if (second > 1) {
                // The count is lowered as "1" shows, so Back works from then on (as written).
                ad.onBackPressed();
                assertFalse("Back finished it at " + second, ad.isFinishing());
            }
            // Advancing the paused looper by exactly one second runs one tick of the countdown;
            // after the fifth advance the count is done.
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        }
        // After five ticks the count hides and both close controls appear.
        assertEquals(View.VISIBLE, imgClose.getVisibility());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.txt_close).getVisibility());
        assertEquals(View.INVISIBLE, count.getVisibility());

        // The close icon finishes the activity directly, with no further delay.
        imgClose.performClick();
        assertTrue(ad.isFinishing());

        // Once the close controls show, Back closes it too.
        AdStartActivity later = Robolectric.buildActivity(AdStartActivity.class).setup().get();
        // Five seconds in one step runs every tick at once, so Back is pressed only after the
        // close controls show.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        later.onBackPressed();
        assertTrue(later.isFinishing());
    }

    @Test
    public void triggerHasNoAdAndCloses() {
        // Only setup is needed: the toast and the finish happen during creation, with no click.
        TriggerActivity trigger = Robolectric.buildActivity(TriggerActivity.class).setup().get();
        assertEquals("No Sponsored. Try later please", ShadowToast.getTextOfLatestToast());
        assertTrue(trigger.isFinishing());
    }

    @Test
    public void wifiScanCompleteShowsResultCardsAndShortcuts() {
        // Without extras: the plain text; nothing clicked yet: the rate card.
        WiFiScanComplete plain = Robolectric.buildActivity(WiFiScanComplete.class).setup().get();
        // With no extras, the headline falls back to the plain boosted string and the closed-apps
        // line stays invisible.
        assertEquals(plain.getString(R.string.networkboosted), text(plain, R.id.txt_value_boosted));
        assertEquals(View.INVISIBLE, plain.findViewById(R.id.txt_app_connected).getVisibility());
        // Nothing has been clicked yet in this test, so the rate card shows and the feedback card
        // is gone.
        assertCards(plain, R.id.ln_container_rate_us, R.id.ln_Container_feed_back, true);

        // Besides opening the store page, this click decides the card shown by the next screen
        // built in this test.
        click(plain, R.id.txt_rate_now);
        assertStorePage(shadowOf(plain).getNextStartedActivity());
        // The animation opens the trigger screen but leaves this one open, unlike the shortcuts
        // below.
        click(plain, R.id.animation_view);
        assertOpened(plain, TriggerActivity.class);
        assertFalse(plain.isFinishing());

        // With the boost figures; rate already clicked: the feedback card.
        Intent boosted = new Intent().putExtra("percent_of_apps", 12.36f).putExtra("amount_app_need_closed", 3);
        // percent_of_apps 12.36f is printed to one decimal as 12.4% after the boosted-by string,
        // and amount_app_need_closed 3 leads the closed-apps line.
        WiFiScanComplete result = Robolectric.buildActivity(WiFiScanComplete.class, boosted).setup().get();
        assertEquals(result.getString(R.string.networkboostedby) + " 12.4%", text(result, R.id.txt_value_boosted));
        assertEquals("3 " + result.getString(R.string.connectedapphavebeenclosed), text(result, R.id.txt_app_connected));
        assertEquals(View.VISIBLE, result.findViewById(R.id.txt_app_connected).getVisibility());
        // The rate click on the first screen now selects the feedback card.
        assertCards(result, R.id.ln_container_rate_us, R.id.ln_Container_feed_back, false);

        click(result, R.id.btn_feedback);
        // Feedback opens an email chooser and also stores btn_feedback_clicked.
        assertEmail(shadowOf(result).getNextStartedActivity());
        assertTrue(Hawk.get("btn_feedback_clicked", false));

        // Both already clicked: exactly one of the two cards.
        WiFiScanComplete both = Robolectric.buildActivity(WiFiScanComplete.class).setup().get();
        // With both flags stored, the test only requires that the two cards differ, not which one
        // shows.
        assertNotEquals(both.findViewById(R.id.ln_container_rate_us).getVisibility(),
                both.findViewById(R.id.ln_Container_feed_back).getVisibility());

        // Parallel arrays: shortcut i must open screen i.
        int[] shortcuts = {R.id.rl_container_analytical, R.id.rl_container_speedtest,
                R.id.rl_container_detect, R.id.rl_container_device_list};
        Class<?>[] screens = {AnalyticalActivity.class, SpeedTestActivity.class,
                DetectActivity.class, DeviceConnectActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            // A fresh activity for each shortcut, because every shortcut click finishes the screen
            // it was made on.
            WiFiScanComplete screen = Robolectric.buildActivity(WiFiScanComplete.class).setup().get();
            click(screen, shortcuts[i]);
            assertOpened(screen, screens[i]);
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void detectCompletedShowsCardsAndShortcuts() {
        DetectCompletedActivity detect = Robolectric.buildActivity(DetectCompletedActivity.class).setup().get();
        // Nothing is clicked yet in this test, so the first card check passes with rate set to
        // true.
        assertCards(detect, R.id.fn, R.id.fk, true);
        click(detect, R.id.b2);
        assertStorePage(shadowOf(detect).getNextStartedActivity());
        click(detect, R.id.ao);
        assertOpened(detect, TriggerActivity.class);
        assertFalse(detect.isFinishing());

        // Built after the store-page click above, so it is expected to show the feedback card
        // instead.
        DetectCompletedActivity rated = Robolectric.buildActivity(DetectCompletedActivity.class).setup().get();
        assertCards(rated, R.id.fn, R.id.fk, false);
        click(rated, R.id.b0);
        assertEmail(shadowOf(rated).getNextStartedActivity());
        assertTrue(Hawk.get("btn_feedback_clicked", false));
        // This last click is expected to finish the screen.
        click(rated, R.id.d1);
        assertTrue(rated.isFinishing());

        // Parallel arrays again: shortcut i must open screen i and finish the screen it was
        // clicked on.
        int[] shortcuts = {R.id.aw, R.id.hs, R.id.i6, R.id.is};
        Class<?>[] screens = {WiFiScanningActivity.class, AnalyticalActivity.class,
                DeviceConnectActivity.class, SpeedTestActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            DetectCompletedActivity screen = Robolectric.buildActivity(DetectCompletedActivity.class).setup().get();
            click(screen, shortcuts[i]);
            assertOpened(screen, screens[i]);
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void speedTestCompleteShowsStoredValueCardsAndShortcuts() {
        // The stored 12.3456f must appear rounded to two decimals, 12.35, followed by a space and
        // a resource string.
        Hawk.put("data_of_speed_test_", 12.3456f);
        SpeedTestCompleteActivity speed = Robolectric.buildActivity(SpeedTestCompleteActivity.class).setup().get();
        assertEquals("12.35 " + speed.getString(R.string.eb), text(speed, R.id.nl));
        assertCards(speed, R.id.fn, R.id.fk, true);
        click(speed, R.id.n0);
        assertStorePage(shadowOf(speed).getNextStartedActivity());
        click(speed, R.id.b0);
        assertEmail(shadowOf(speed).getNextStartedActivity());
        click(speed, R.id.ao);
        assertOpened(speed, TriggerActivity.class);
        // The trigger click keeps the screen open; only the next click finishes it.
        assertFalse(speed.isFinishing());
        click(speed, R.id.d1);
        assertTrue(speed.isFinishing());

        // With the rate flag stored directly, the next screen must show the feedback card.
        Hawk.put("btn_rate_clicked", true);
        SpeedTestCompleteActivity rated = Robolectric.buildActivity(SpeedTestCompleteActivity.class).setup().get();
        assertCards(rated, R.id.fn, R.id.fk, false);

        // Two of the shortcuts lead to the same scanning screen; pairs still match by index.
        int[] shortcuts = {R.id.aw, R.id.hw, R.id.hs, R.id.i6, R.id.i5};
        Class<?>[] screens = {WiFiScanningActivity.class, WiFiScanningActivity.class,
                AnalyticalActivity.class, DeviceConnectActivity.class, DetectActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            SpeedTestCompleteActivity screen = Robolectric.buildActivity(SpeedTestCompleteActivity.class).setup().get();
            click(screen, shortcuts[i]);
            assertOpened(screen, screens[i]);
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void lockScreenShowsTimeAndWifiAndOpensItsScreens() {
        // A zone where it is now 15:xx, so the 12- and 24-hour texts differ.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Brings 15 - utcHour into -12..11: for utcHour 20, -5 % 24 is -5, then (-5 + 24 + 12) %
        // 24 - 12 = 31 % 24 - 12 = -5.
        int offset = ((15 - utcHour) % 24 + 24 + 12) % 24 - 12;
        // %+03d always prints a sign and two digits, so -5 gives GMT-05:00 and 3 gives GMT+03:00.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));

        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        // The 24-hour setting is stored before the fragment is hosted, so the first paint uses it.
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
        // The expected hour is formatted before and after hosting, and the shown text may match
        // either, which allows for a minute turning over in between.
        String before24 = now("HH:mm");
        AppCompatActivity host = hostLockScreen();
        assertHour(before24, now("HH:mm"), text(host, R.id.txt_hour));
        String date = text(host, R.id.txt_date_time);
        // The date line only has to contain today's weekday name and day of month, in any layout.
        assertTrue(date, date.contains(now("EEEE")) && date.contains(now("d")));

        // The minute tick repaints the hour by the current setting.
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "12");
        String before12 = now("h:mm");
        // The tick is sent by hand; the fragment's receiver repaints the hour using the setting
        // just switched to 12.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
        assertHour(before12, now("h:mm"), text(host, R.id.txt_hour));

        // The icons follow the wifi state; tapping them turns wifi off or on.
        assertWifiIcons(host, true);
        // Tapping the on icon turns wifi off through WifiManager and swaps the icons without any
        // broadcast.
        click(host, R.id.img_wifi_on);
        assertFalse(wifi.isWifiEnabled());
        assertWifiIcons(host, false);
        // Here the state changes outside the fragment, so only the state broadcast can update the
        // icons.
        wifi.setWifiEnabled(true);
        sendWifiState(app, WifiManager.WIFI_STATE_ENABLED);
        assertWifiIcons(host, true);
        wifi.setWifiEnabled(false);
        sendWifiState(app, WifiManager.WIFI_STATE_DISABLED);
        assertWifiIcons(host, false);
        // The off icon turns wifi on, shows the turning toast and swaps the icons back.
        click(host, R.id.img_wifi_off);
        assertTrue(wifi.isWifiEnabled());
        assertEquals(host.getString(R.string.turning), ShadowToast.getTextOfLatestToast());
        assertWifiIcons(host, true);

        // Each started intent is popped in turn, so the call check must come before the camera
        // check.
        click(host, R.id.img_call);
        assertEquals(Intent.ACTION_DIAL, shadowOf(host).getNextStartedActivity().getAction());
        click(host, R.id.img_camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(host).getNextStartedActivity().getAction());
        click(host, R.id.txt_start_activity);
        Intent splash = shadowOf(host).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The splash intent must carry FLAG_ACTIVITY_NEW_TASK, and the host finishes along with
        // the click.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(host.isFinishing());

        // The settings menu turns the lock screen off and closes it.
        Hawk.put("smart_lock", true);
        // smart_lock is stored as true first, so the menu item clearing it can be seen.
        AppCompatActivity second = hostLockScreen();
        click(second, R.id.img_setting);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Item 0 is passed straight to the popup's listener instead of being chosen on screen.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        assertFalse(Hawk.get("smart_lock", true));
        assertTrue(second.isFinishing());

        // The rings pulse forever while shown, and stop once the fragment's view is gone. Frames
        // come only as the test moves the clock on.
        ShadowChoreographer.setPaused(true);
        AppCompatActivity third = hostLockScreen();
        View ring = third.findViewById(R.id.circle_view1);
        // One second of frames lets the ring animation start and change the scale.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Fragment lock = third.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // commitNow removes the fragment and its view at once, before the scale is read.
        third.getSupportFragmentManager().beginTransaction().remove(lock).commitNow();
        float scale = ring.getScaleX();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The scale must be exactly unchanged half a second later, so the animation has stopped
        // rather than slowed.
        assertEquals(scale, ring.getScaleX(), 0f);
    }

    /**
     * Hosts the lock-screen fragment in the content view of a bare AppCompatActivity, then idles
     * so work posted during setup runs; every lock-screen scenario gets a fresh host.
     */
    private static AppCompatActivity hostLockScreen() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new LockScreenfragment()).commitNow();
        ShadowLooper.idleMainLooper();
        return host;
    }

    private static void sendWifiState(Context app, int state) {
        // Stands in for the system's wifi-state broadcast; the idle lets registered receivers run
        // before the caller asserts.
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, state));
        ShadowLooper.idleMainLooper();
    }

    private static void assertWifiIcons(Activity host, boolean on) {
        // The two icons exclude each other, and the hidden one must be GONE, not INVISIBLE.
        assertEquals(on ? View.VISIBLE : View.GONE, host.findViewById(R.id.img_wifi_on).getVisibility());
        assertEquals(on ? View.GONE : View.VISIBLE, host.findViewById(R.id.img_wifi_off).getVisibility());
    }

    private static void assertHour(String before, String after, String shown) {
        // Either bound is accepted, so a minute turning over between formatting and reading does
        // not fail.
        assertTrue(shown + " is neither " + before + " nor " + after, shown.equals(before) || shown.equals(after));
    }

    private static String now(String pattern) {
        // Formats in the current default zone, the one the lock-screen test shifted, so it matches
        // the fragment's clock.
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** Clicks a view, then lets ButterKnife's debounce re-arm. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        // Only for TextView ids; any other view type throws ClassCastException here.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertCards(Activity activity, int rateId, int feedbackId, boolean rate) {
        // rate true means the rate card is VISIBLE and the feedback card GONE; false means the
        // reverse.
        assertEquals(rate ? View.VISIBLE : View.GONE, activity.findViewById(rateId).getVisibility());
        assertEquals(rate ? View.GONE : View.VISIBLE, activity.findViewById(feedbackId).getVisibility());
    }

    private static void assertOpened(Activity activity, Class<?> screen) {
        // Pops the oldest unconsumed started intent, so calls must follow the order in which the
        // screen started them.
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static void assertStorePage(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the end of the data URI is checked, so any scheme or host before that path and id
        // passes.
        assertTrue(intent.getDataString(), intent.getDataString().endsWith("details?id=com.fensaro.speedtest.wifianalytics"));
    }

    private static void assertEmail(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent sits inside the chooser's EXTRA_INTENT and must be SENDTO with a bare
        // mailto: URI, naming no address.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
    }
}
