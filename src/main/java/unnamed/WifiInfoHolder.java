/*
 * Wraps a WifiInfo given at construction so it can be handed on as one object.
 */
package unnamed;

import android.net.wifi.WifiInfo;

public class WifiInfoHolder {
    private WifiInfo wifiInfo;

    public WifiInfoHolder(WifiInfo wifiInfo) {
        this.wifiInfo = wifiInfo;
    }

    public WifiInfo getWifiInfo() {
        return wifiInfo;
    }
}
