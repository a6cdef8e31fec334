/*
 * One switch turns a code into a single text from WifiInfo and WifiConfiguration, so a screen
 * fills each field through the same call. Security is worked out in stages: the configuration's
 * keys first, then the scan result whose BSSID matches the connection, which connectedCapabilities
 * finds and getSecurityType classifies. Several branches read EventLogger.appContext, so
 * EventLogger.init must have run before them. Only the name and security codes accept a null info;
 * the others call methods on it.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.fensaro.speedtest.wifianalytics.R;

import java.util.List;
import java.util.Locale;

/**
 * Details of the current wifi connection, picked by a code, and the security of scan results.
 */
public class NetworkChecker {
    /**
     * The codes are not contiguous: 105 has no case and goes to default.
     */
    public static final int NAME = 100;
    public static final int SIGNAL_PERCENT = 101;
    public static final int IP_ADDRESS = 102;
    public static final int SECURITY = 103;
    public static final int MAC_ADDRESS = 104;
    public static final int LINK_SPEED = 106;

    /**
     * 100 the network name (or the no-connection text), 101 signal percent, 102 IP address,
     * 103 security (from the configuration's keys, else from the connected network's scan result:
     * "OPEN" when it has none), 104 MAC address, 106 link speed in Mbps (number only). Any other
     * code gives null.
     */
    public static String getWifiDetail(WifiInfo info, WifiConfiguration config, int code) {
        switch (code) {
            case NAME:
                String ssid = info == null ? null : info.getSSID();
                // UNKNOWN_SSID is what the system reports when there is no connection or when the
                // app lacks location access.
                if (ssid == null || ssid.equals(WifiManager.UNKNOWN_SSID)) {
                    return EventLogger.appContext.getString(R.string.no_wifi_connected);
                }
                // Names that decode as UTF-8 come in double quotes.
                if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    // "\"Home\"" becomes "Home"; a name that is a single quote mark (length 1) is
                    // left as is.
                    ssid = ssid.substring(1, ssid.length() - 1);
                }
                return ssid;
            case SIGNAL_PERCENT:
                // For example, an RSSI of -65 gives 2 * 35 = 70.
                return String.valueOf(EventLogger.getSignalPercent(info.getRssi()));
            case IP_ADDRESS:
                // The int holds the address little-endian: its lowest byte is the first part.
                int ip = info.getIpAddress();
                return String.format(Locale.US, "%d.%d.%d.%d",
                        ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);
            case SECURITY:
                // A new WifiConfiguration has four null wepKeys, so the empty configuration the
                // callers pass falls through here.
                if (config != null && config.wepKeys[0] != null) return "WEP";
                // Bit 0 is KeyMgmt.NONE; any other bit is a WPA kind of key management.
                if (config != null && config.allowedKeyManagement.nextSetBit(WifiConfiguration.KeyMgmt.NONE + 1) >= 0) {
                    // nextSetBit starting at 1 finds any key management other than NONE; an empty
                    // configuration has no bits set and falls through.
                    return "WPA/WPA2";
                }
                // The callers pass an empty configuration: the connected network's scan result
                // (same BSSID) tells its security; none found counts as open.
                return getSecurityType(connectedCapabilities(info));
            case MAC_ADDRESS:
                // On Android 6 and later the system returns a fixed placeholder here rather than
                // the device's own address.
                return info.getMacAddress();
            case LINK_SPEED:
                // getLinkSpeed is in Mbps and is -1 when unknown.
                return String.valueOf(info.getLinkSpeed());
            default:
                return null;
        }
    }

    private static String connectedCapabilities(WifiInfo info) {
        // getScanResults gives the system's last scan, which may be empty or old; on newer Android
        // it also needs location permission.
        WifiManager wifiManager = (WifiManager) EventLogger.appContext.getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> results = wifiManager.getScanResults();
        // Any missing piece (no info, no BSSID or no results) skips the search and yields "",
        // which getSecurityType reads as OPEN.
        if (info != null && info.getBSSID() != null && results != null) {
            for (ScanResult result : results) {
                // The first matching BSSID wins, and its capabilities string is returned as is.
                if (info.getBSSID().equals(result.BSSID)) return result.capabilities;
            }
        }
        return "";
    }

    /**
     * Security of a scan result from its capabilities, e.g. "[WPA2-PSK-CCMP][ESS]" gives
     * "WPA/WPA2"; none of WEP, WPA, RSN, PSK, SAE or EAP gives "OPEN".
     */
    public static String getSecurityType(String capabilities) {
        // Order matters: WEP first, then SAE before the WPA words, so "[RSN-SAE-CCMP]" gives WPA3
        // rather than WPA/WPA2.
        if (capabilities.contains("WEP")) return "WEP";
        if (capabilities.contains("SAE")) return "WPA3";
        if (capabilities.contains("WPA") || capabilities.contains("RSN") || capabilities.contains("PSK")
                || capabilities.contains("EAP")) {
            return "WPA/WPA2";
        }
        // An empty string or one like "[ESS]" alone ends here.
        return "OPEN";
    }
}
