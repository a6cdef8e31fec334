/*
 * Checks how data usage is recorded and shown, using hourly values stored in Hawk under DOWNLOAD_
 * and UPLOAD_ keys with a yyyyMMddHH suffix. The helpers build those keys, seed values, read the
 * current hour back and read points off the first data set of a LineChart, while shadow
 * TrafficStats supplies the byte counters. The tests cover the hourly alarm, which stores counter
 * deltas, and NotificationService's sampler, which adds to the current hour. They also cover the
 * fifth tab's day, week and month charts and totals, and the dated month chart. Last, they cover
 * reset on both the tab (with a confirm dialog) and AnalyticalActivity opened from the detect
 * result (without one).
 */
package com.fensaro.speedtest.wifianalytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.fensaro.speedtest.wifianalytics.activity.AnalyticalActivity;
import com.fensaro.speedtest.wifianalytics.activity.DetectCompletedActivity;
import com.fensaro.speedtest.wifianalytics.activity.MainActivity;
import com.fensaro.speedtest.wifianalytics.activity.fragment.AnalyticalFragment;
import com.fensaro.speedtest.wifianalytics.services.NotificationService;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.orhanobut.hawk.Hawk;

import unnamed.LineChartUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTrafficStats;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/** Data usage: the hourly alarm and the sampler record traffic; the charts and totals show it. */
@RunWith(RobolectricTestRunner.class)
public class DataUsageTest {

    /**
     * A float, so byte counts compare directly with the stored float values. One MB is 1048576
     * bytes.
     */
    private static final float MB = 1024 * 1024;

    /** The key suffix of the hour that is daysAgo days before now, as the app computes days. */
    private static String hourKey(int daysAgo, int hour) {
        // Steps back whole 24-hour spans from now, so daysAgo 1 just after midnight gives
        // yesterday's date. The trailing L makes the product a long before the milliseconds are
        // multiplied in.
        Date day = new Date(System.currentTimeMillis() - daysAgo * 24 * 60 * 60 * 1000L);
        // Zero-pads the hour, so hour 5 becomes 05 and the suffix has the ten digits of the
        // yyyyMMddHH form.
        return new SimpleDateFormat("yyyyMMdd").format(day) + String.format("%02d", hour);
    }

    private static String currentHourKey() {
        // Gives the same string as hourKey(0, current hour).
        return new SimpleDateFormat("yyyyMMddHH").format(new Date());
    }

    private static void put(int daysAgo, int hour, float download, float upload) {
        // Both directions are written, so seeding an hour sets its upload as well as its download.
        Hawk.put("DOWNLOAD_" + hourKey(daysAgo, hour), download);
        Hawk.put("UPLOAD_" + hourKey(daysAgo, hour), upload);
    }

    private static float stored(String direction) {
        // A missing key reads as 0, so an hour with nothing stored looks the same as an hour
        // stored as zero.
        return Hawk.get(direction + "_" + currentHourKey(), 0f);
    }

    private static float y(LineChart chart, float x) {
        ILineDataSet set = chart.getData().getDataSetByIndex(0);
        // Searches by x value rather than by index, since the tests reason in chart x positions. A
        // missing x fails the test.
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == x) {
                return set.getEntryForIndex(i).getY();
            }
        }
        throw new AssertionError("no entry at x=" + x);
    }

    private static int count(LineChart chart) {
        return chart.getData().getDataSetByIndex(0).getEntryCount();
    }

    /** The main screen's fifth tab, selected as the user does. */
    private static View analyticalTab() {
        // Builds a fresh MainActivity on each call, so every use starts on a new screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(4).select();
        // The tab change commits its fragment through posted work, so the looper runs before the
        // search.
        ShadowLooper.idleMainLooper();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AnalyticalFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no data usage tab");
    }

    private static void assertGrid(int color, LineChart chart) {
        // The x-axis grid and the left-axis grid must both have the given colour.
        assertEquals(color, chart.getXAxis().getGridColor());
        assertEquals(color, chart.getAxisLeft().getGridColor());
    }

    private static String total(View root) {
        // nf holds the j4 label, a space, and the total in MB or KB with one decimal.
        return ((TextView) root.findViewById(R.id.nf)).getText().toString();
    }

    @Test
    public void hourlyAlarmStoresTrafficSinceItsLastRun() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The application's setup alone has scheduled a repeating alarm one hour apart, and the
        // test only looks it up.
        assertEquals(60 * 60 * 1000L, alarms.peekNextScheduledAlarm().getIntervalMs());

        // 5 MB received of which 1 MB on mobile; 300 KB sent of which 100 KB on mobile.
        ShadowTrafficStats.setTotalRxBytes(5 * 1024 * 1024);
        ShadowTrafficStats.setMobileRxBytes(1024 * 1024);
        ShadowTrafficStats.setTotalTxBytes(300 * 1024);
        ShadowTrafficStats.setMobileTxBytes(100 * 1024);
        // Firing runs the alarm's target, and the idle delivers any work it posts to the main
        // looper.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();
        // Only wifi traffic is stored: download is 5 MB - 1 MB = 4 MB and upload is 300 KB - 100
        // KB = 200 KB.
        assertEquals(4 * MB, stored("DOWNLOAD"), 0);
        assertEquals(200 * 1024f, stored("UPLOAD"), 0);

        // The next run stores only what came since: 2 MB more on wifi, 1 MB more on mobile.
        ShadowTrafficStats.setTotalRxBytes(8 * 1024 * 1024);
        ShadowTrafficStats.setMobileRxBytes(2 * 1024 * 1024);
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();
        // The new wifi download is (8 - 2) - (5 - 1) = 2 MB, and it replaces the hour's 4 MB
        // rather than adding to it. The send counters did not move, so upload stores 0.
        assertEquals(2 * MB, stored("DOWNLOAD"), 0);
        assertEquals(0f, stored("UPLOAD"), 0);

        // After a reboot the counters start again below the last run's: all they hold is new.
        ShadowTrafficStats.setTotalRxBytes(1024 * 1024);
        ShadowTrafficStats.setMobileRxBytes(0);
        ShadowTrafficStats.setTotalTxBytes(50 * 1024);
        ShadowTrafficStats.setMobileTxBytes(0);
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();
        // The wifi download is now 1 MB - 0 = 1 MB, below the last run's 6 MB, so the whole 1 MB
        // is stored. Upload likewise stores the whole 50 KB.
        assertEquals(MB, stored("DOWNLOAD"), 0);
        assertEquals(50 * 1024f, stored("UPLOAD"), 0);
    }

    @Test
    public void samplerAddsEachTwoSecondsToTheCurrentHour() throws Exception {
        // Seeds 1000 bytes for this hour so the test can tell the sampler adds to the value rather
        // than replacing it.
        Hawk.put("DOWNLOAD_" + currentHourKey(), 1000f);
        ShadowTrafficStats.setTotalRxBytes(10000);
        ShadowTrafficStats.setMobileRxBytes(0);
        ShadowTrafficStats.setTotalTxBytes(5000);
        ShadowTrafficStats.setMobileTxBytes(0);
        // create() alone starts the sampler; no start intent is sent.
        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class).create();
        // The first sample runs on its own thread, then queues the next one on the main looper.
        for (int i = 0; i < 200 && ShadowLooper.shadowMainLooper().getNextScheduledTaskTime().isZero(); i++) {
            // Real sleeps are needed because the first sample runs on a thread the looper cannot
            // drive. The loop gives up after 200 × 50 ms = 10 s.
            Thread.sleep(50);
        }
        assertFalse(ShadowLooper.shadowMainLooper().getNextScheduledTaskTime().isZero());

        // In the next two seconds 3000 bytes are received and 400 sent, all counted as wifi
        // because the mobile counters stay 0.
        ShadowTrafficStats.setTotalRxBytes(13000);
        ShadowTrafficStats.setTotalTxBytes(5400);
        // Each round moves the looper two seconds and sleeps briefly for any work on another
        // thread. The expected download is 1000 + 3000 = 4000.
        for (int i = 0; i < 100 && stored("DOWNLOAD") != 4000f; i++) {
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            Thread.sleep(50);
        }
        assertEquals(4000f, stored("DOWNLOAD"), 0);
        // Upload had nothing seeded, so it holds only the 400 sent.
        assertEquals(400f, stored("UPLOAD"), 0);

        // Once the service is gone, the sampler counts nothing more.
        service.destroy();
        ShadowTrafficStats.setTotalRxBytes(20000);
        // Six seconds would cover three samples, with 7000 new bytes to add, if the sampler were
        // still running.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(4000f, stored("DOWNLOAD"), 0);
    }

    @Test
    public void analyticalTabShowsDayWeekAndMonthForEachDirection() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        put(0, hour, 3 * MB, 700);          // today, this hour
        put(1, 5, MB / 2, 0);               // yesterday
        // On the 3rd, for example, three days back is the last day of the previous month, just
        // outside this month.
        put(dayOfMonth, 12, MB, 0);         // the last day of last month
        // Each total text is this label followed by the amount.
        String label = RuntimeEnvironment.getApplication().getString(R.string.j4) + " ";

        View root = analyticalTab();
        LineChart chart = root.findViewById(R.id.f7);

        // Day, download: one point per hour so far, this hour's bytes last.
        int grid = chart.getResources().getColor(R.color.an);
        assertGrid(grid, chart);
        // Points run from x = 0 to x = hour, so at 14:xx there are 15 points.
        assertEquals(hour + 1, count(chart));
        assertEquals(3 * MB, y(chart, hour), 0);
        assertEquals(label + "3.0 MB", total(root));

        // Week, download: seven days, today at x = 6 and yesterday at x = 5.
        root.findViewById(R.id.np).performClick();
        assertGrid(grid, chart);
        assertEquals(7, count(chart));
        assertEquals(3 * MB, y(chart, 6), 0);
        assertEquals(MB / 2, y(chart, 5), 0);
        // The month-ago value falls within the last seven days only when today is the 6th or
        // earlier. Then the week sums 3 + 0.5 + 1 = 4.5 MB; otherwise it sums 3 + 0.5 = 3.5 MB.
        assertEquals(label + (dayOfMonth <= 6 ? "4.5 MB" : "3.5 MB"), total(root));

        // Upload keeps the week; the total is under 1 MB, so in KB.
        root.findViewById(R.id.iy).performClick();
        assertEquals(700f, y(chart, 6), 0);
        // 700 bytes is about 0.68 KB, shown with one decimal as 0.7 KB.
        assertEquals(label + "0.7 KB", total(root));

        // Month, download: one point per day of this month, today last; last month is left out.
        root.findViewById(R.id.ml).performClick();
        // ml picks the month period and i7 switches back to download.
        root.findViewById(R.id.i7).performClick();
        assertGrid(grid, chart);
        // x = 0 is the 1st of the month and x = dayOfMonth - 1 is today.
        assertEquals(dayOfMonth, count(chart));
        assertEquals(3 * MB, y(chart, dayOfMonth - 1), 0);
        // On the 1st, yesterday belongs to last month, so there is no such point and the total is
        // today's 3 MB only.
        if (dayOfMonth > 1) {
            assertEquals(MB / 2, y(chart, dayOfMonth - 2), 0);
        }
        assertEquals(label + (dayOfMonth > 1 ? "3.5 MB" : "3.0 MB"), total(root));

        // Back to the day, in upload.
        root.findViewById(R.id.iy).performClick();
        // m8 picks the day period while upload stays selected.
        root.findViewById(R.id.m8).performClick();
        assertEquals(700f, y(chart, hour), 0);
        assertEquals(label + "0.7 KB", total(root));
    }

    @Test
    public void datedMonthChartLabelsEachPointWithItsDay() {
        int dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        LineChart chart = new LineChart(RuntimeEnvironment.getApplication());
        // With the values shown, the chart gets one point per day of this month so far.
        LineChartUtils.setupChartWithDates(chart, 200, 1);
        assertEquals(dayOfMonth, count(chart));
        // x = 0 is labelled with this month and day 01, and the last x with today's MM/dd.
        assertEquals(new SimpleDateFormat("MM/01").format(new Date()), chart.getXAxis().getFormattedLabel(0));
        assertEquals(new SimpleDateFormat("MM/dd").format(new Date()), chart.getXAxis().getFormattedLabel(dayOfMonth - 1));
    }

    @Test
    public void resetAsksThenClearsTheShownPeriodAndDirection() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // This hour holds 3 MB down and 2 MB up, and yesterday holds 1 MB each way.
        put(0, hour, 3 * MB, 2 * MB);
        put(1, 5, MB, MB);
        String label = RuntimeEnvironment.getApplication().getString(R.string.j4) + " ";

        View root = analyticalTab();
        LineChart chart = root.findViewById(R.id.f7);
        root.findViewById(R.id.np).performClick();
        root.findViewById(R.id.iy).performClick();
        // The week's upload is 2 + 1 = 3 MB.
        assertEquals(label + "3.0 MB", total(root));

        // Cancel keeps everything.
        root.findViewById(R.id.fo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.lx).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(label + "3.0 MB", total(root));

        // OK clears the week's upload and redraws; the download stays.
        root.findViewById(R.id.fo).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // mt confirms the reset.
        dialog.findViewById(R.id.mt).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(label + "0.0 MB", total(root));
        // Today's point in the week, at x = 6, is now 0 as well.
        assertEquals(0f, y(chart, 6), 0);
        root.findViewById(R.id.i7).performClick();
        // Download was untouched: 3 + 1 = 4 MB.
        assertEquals(label + "4.0 MB", total(root));

        // Day, upload: this hour too is cleared. Day, download: cleared.
        put(0, hour, 3 * MB, 2 * MB);
        root.findViewById(R.id.m8).performClick();
        root.findViewById(R.id.iy).performClick();
        root.findViewById(R.id.fo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mt).performClick();
        assertEquals(label + "0.0 MB", total(root));
        assertEquals(0f, y(chart, hour), 0);
        root.findViewById(R.id.i7).performClick();
        // Today's download stays at 3 MB until its own reset.
        assertEquals(label + "3.0 MB", total(root));
        root.findViewById(R.id.fo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mt).performClick();
        assertEquals(label + "0.0 MB", total(root));

        // Month, download: this month's days are cleared, last month's last day stays.
        int dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Last month's last day gets 1 MB each way, to check that the month reset stops at the
        // 1st.
        put(dayOfMonth, 12, MB, MB);
        put(0, hour, 3 * MB, 2 * MB);
        root.findViewById(R.id.ml).performClick();
        root.findViewById(R.id.fo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mt).performClick();
        assertEquals(label + "0.0 MB", total(root));
        // The month reset left that key's 1 MB in place.
        assertEquals(MB, Hawk.get("DOWNLOAD_" + hourKey(dayOfMonth, 12), 0f), 0);
    }

    @Test
    public void analyticalScreenFromDetectResultSwitchesResetsAndGoesBack() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        put(0, hour, 3 * MB, 600);
        put(1, 5, MB, 0);
        String label = RuntimeEnvironment.getApplication().getString(R.string.j4) + " ";

        DetectCompletedActivity done = Robolectric.buildActivity(DetectCompletedActivity.class).setup().get();
        // hs on the detect result screen opens AnalyticalActivity.
        done.findViewById(R.id.hs).performClick();
        Intent next = shadowOf(done).getNextStartedActivity();
        assertEquals(AnalyticalActivity.class.getName(), next.getComponent().getClassName());
        AnalyticalActivity screen = Robolectric.buildActivity(AnalyticalActivity.class, next).setup().get();
        // The decor view serves as root, so total() can find nf on the activity.
        View root = screen.getWindow().getDecorView();
        LineChart chart = screen.findViewById(R.id.f7);

        assertEquals(3 * MB, y(chart, hour), 0);
        assertEquals(label + "3.0 MB", total(root));
        screen.findViewById(R.id.np).performClick();
        assertEquals(MB, y(chart, 5), 0);
        assertEquals(label + "4.0 MB", total(root));
        screen.findViewById(R.id.iy).performClick();
        // 600 bytes is about 0.59 KB, shown as 0.6 KB.
        assertEquals(label + "0.6 KB", total(root));

        // Reset clears the week's upload here at once; the download stays.
        screen.findViewById(R.id.fo).performClick();
        assertEquals(label + "0.0 MB", total(root));
        screen.findViewById(R.id.i7).performClick();
        // The week's download stays at 3 + 1 = 4 MB.
        assertEquals(label + "4.0 MB", total(root));

        // The month's reset clears this month's days only, in either direction.
        int dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        put(dayOfMonth, 12, MB, MB);
        screen.findViewById(R.id.ml).performClick();
        // The month reset runs first in download and then, after iy, in upload.
        screen.findViewById(R.id.fo).performClick();
        assertEquals(label + "0.0 MB", total(root));
        screen.findViewById(R.id.iy).performClick();
        screen.findViewById(R.id.fo).performClick();
        assertEquals(MB, Hawk.get("DOWNLOAD_" + hourKey(dayOfMonth, 12), 0f), 0);
        assertEquals(MB, Hawk.get("UPLOAD_" + hourKey(dayOfMonth, 12), 0f), 0);

        // d1 finishes the screen.
        screen.findViewById(R.id.d1).performClick();
        assertTrue(screen.isFinishing());
    }
}
