// Stand-in for ReactiveWifi's WifiSignalLevel: the five levels WifiManager.calculateSignalLevel
// gives, each with an English description.
package com.github.pwittchen.reactivewifi;

import android.net.wifi.WifiManager;

public enum WifiSignalLevel {
    // The callers look for their "no signal" strings (signal_alert_level, er) in this description.
    NO_SIGNAL("no signal"),
    POOR("poor"),
    FAIR("fair"),
    GOOD("good"),
    EXCELLENT("excellent");

    public final String description;

    WifiSignalLevel(String description) {
        this.description = description;
    }

    static WifiSignalLevel fromRssi(int rssi) {
        return values()[WifiManager.calculateSignalLevel(rssi, values().length)];
    }
}
