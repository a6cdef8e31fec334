/*
 * Schedules an hourly broadcast to UpdateStatsReceiver and records a baseline of non-mobile
 * traffic counters in Hawk. The baseline is total bytes minus mobile bytes since boot. It is
 * stored as floats under two fixed keys and overwritten on each call.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.TrafficStats;
import android.support.v7.app.AlertDialog;

import com.orhanobut.hawk.Hawk;
import com.fensaro.speedtest.wifianalytics.receiver.UpdateStatsReceiver;

import java.util.Calendar;
import java.util.Date;

public class TrafficMonitor {
    public static void scheduleStatsAlarm(Context ctx) {
        Calendar calendar = Calendar.getInstance();
        Date now = new Date();
        // The first alarm fires 360000 ms (six minutes) from now, then every 3,600,000 ms (one
        // hour); RTC_WAKEUP wakes the device for it.
        now.setTime(System.currentTimeMillis() + 360000);
        calendar.setTime(now);
        // Request code 0 and flags 0 on the same receiver intent return the same PendingIntent
        // each call, so rescheduling replaces the earlier alarm instead of adding another.
        Intent sender = new Intent(ctx, UpdateStatsReceiver.class);
        ((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 1 * 60 * 60 * 1000, PendingIntent.getBroadcast(ctx, 0, sender, 0));
    }

    public static void saveTrafficBaseline(Context context) {
        // Conversion to float rounds large byte counts to float precision.
        float dowloadBeforeAlrmTrigger = (float) (TrafficStats.getTotalRxBytes() - TrafficStats.getMobileRxBytes());
        float uploadBeforeAlrmTrigger = (float) (TrafficStats.getTotalTxBytes() - TrafficStats.getMobileTxBytes());
        // The warning path runs when either difference is exactly -1; otherwise both values are
        // saved.
        if (dowloadBeforeAlrmTrigger == -1.0f || uploadBeforeAlrmTrigger == -1.0f) {
            try {
                // Showing an AlertDialog needs a context that can hold windows, such as an
                // Activity; any failure here is printed, and nothing is stored on this path.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle("Warn");
                alertDialog.setMessage("Your device does not support traffic stat monitoring.");
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Hawk.put("data_dowload_before_alrm_trigger_", Float.valueOf(dowloadBeforeAlrmTrigger));
            Hawk.put("data_upload_before_alrm_trigger_", Float.valueOf(uploadBeforeAlrmTrigger));
        }
    }
}
