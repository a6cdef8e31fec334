// Stand-in for ReactiveWifi's WifiState: WifiManager's WIFI_STATE_* values with a description.
package com.github.pwittchen.reactivewifi;

public enum WifiState {
    // In the order of WifiManager.WIFI_STATE_DISABLING (0) to WIFI_STATE_UNKNOWN (4).
    DISABLING("disabling"),
    DISABLED("disabled"),
    ENABLING("enabling"),
    ENABLED("enabled"),
    UNKNOWN("unknown");

    public final String description;

    WifiState(String description) {
        this.description = description;
    }

    static WifiState fromState(int state) {
        return state >= 0 && state < values().length ? values()[state] : UNKNOWN;
    }
}
