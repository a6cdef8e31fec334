/*
 * Two static entry points share one helper that asks the system WifiManager to turn the radio on
 * or off.
 */
package com.fensaro.speedtest.wifianalytics.util;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Switches the wifi radio on or off.
 */
public class WifiSwitcher {
    public static void enableWifi(Context context) {
        setWifiEnabled(context, true);
    }

    public static void disableWifi(Context context) {
        setWifiEnabled(context, false);
    }

    private static void setWifiEnabled(Context context, boolean enabled) {
        // The WifiManager comes from the application context; a per-activity WifiManager can hold
        // on to the activity on older Android.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(enabled);
    }
}
