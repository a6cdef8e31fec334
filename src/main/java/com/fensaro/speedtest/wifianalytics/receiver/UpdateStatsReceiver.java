/*
 * On each broadcast, works out how many non-mobile bytes were received and sent since the previous
 * run, stores the new totals in Hawk as the next baseline, and passes the deltas to
 * DataStatsUtils.putCurrentHourStats.
 */
package com.fensaro.speedtest.wifianalytics.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.TrafficStats;
import android.util.Log;

import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataStatsUtils;
import unnamed.HourUtils;

public class UpdateStatsReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        List<Object> dataStatsModels = Hawk.get("save_object_list_", new ArrayList<>());
        Log.d("UpdateStatsReceiver", "Receivere is running");
        // Total minus mobile counters leaves the rest of the device traffic; on the first run no
        // baseline is stored, so the default 0 makes the whole total count as the delta.
        float current_dowload = TrafficStats.getTotalRxBytes() - TrafficStats.getMobileRxBytes();
        float current_upload = TrafficStats.getTotalTxBytes() - TrafficStats.getMobileTxBytes();
        // For example, a stored baseline of 1000 and a current total of 1500 give 500.
        float data_dowload = current_dowload - Hawk.get("data_dowload_before_alrm_trigger_", 0f);
        float data_upload = current_upload - Hawk.get("data_upload_before_alrm_trigger_", 0f);
        // Counters below the baseline were reset by a reboot: all they hold came since.
        if (data_dowload < 0) data_dowload = current_dowload;
        if (data_upload < 0) data_upload = current_upload;
        Log.d("UpdateStatsReceiver", "Dowload " + " " + data_dowload + "   " + "Upload" + "  " + data_upload);
        Hawk.put("data_dowload_before_alrm_trigger_", current_dowload);
        Hawk.put("data_upload_before_alrm_trigger_", current_upload);
        DataStatsUtils.putCurrentHourStats(data_dowload, data_upload);
        Log.d("TIMESYSTEMN", HourUtils.getCurrentHour() + "");
    }

}
