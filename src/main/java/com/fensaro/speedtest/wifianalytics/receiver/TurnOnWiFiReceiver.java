package com.fensaro.speedtest.wifianalytics.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fensaro.speedtest.wifianalytics.util.WifiSwitcher;

/**
 * Receiver that turns on Wi-Fi and then closes any open system dialogs
 */
public class TurnOnWiFiReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any action other than "turn_on_wifi" is ignored.
        if ("turn_on_wifi".equals(intent.getAction()))
        {
            WifiSwitcher.enableWifi(context);
            // Dialogs are closed only after Wi-Fi has been switched on.
            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    }
}
