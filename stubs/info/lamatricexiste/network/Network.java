/*
 * NetInfo first takes the address and MAC from the wifi connection, then looks for an IPv4 address
 * on an up, non-loopback interface to get the prefix length. When wifi gave an address, only that
 * same address counts. That interface's MAC replaces a missing or 02:00:00:00:00:00 one. The
 * static helpers convert between dotted IPv4 text and an unsigned 32-bit long.
 */
package info.lamatricexiste.network;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Stands for the network-discovery library's network classes: a found host, and this device's
 * address, prefix length and MAC read from the wifi connection and the network interfaces.
 */
public class Network {

    public static final String NOMAC = "00:00:00:00:00:00";

    public static class HostBean {
        public String ipAddress;
        public String hardwareAddress = NOMAC;
        public String nicVendor;
    }

    public static class NetInfo {
        public String ip = "0.0.0.0";
        public int cidr = 24;
        public String macAddress;

        public NetInfo(Context context) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
            if (info != null && info.getIpAddress() != 0) {
                int a = info.getIpAddress();
                // WifiInfo holds the address little-endian.
                ip = (a & 0xff) + "." + (a >> 8 & 0xff) + "." + (a >> 16 & 0xff) + "." + (a >>> 24);
                macAddress = info.getMacAddress();
            }
            readInterfaces(info != null && info.getIpAddress() != 0);
        }

        // Takes the prefix length (and, with no wifi address, the address) and the MAC from the
        // interface holding this device's IPv4 address.
        private void readInterfaces(boolean haveIp) {
            try {
                for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    if (intf.isLoopback() || !intf.isUp()) {
                        continue;
                    }
                    for (InterfaceAddress addr : intf.getInterfaceAddresses()) {
                        if (!(addr.getAddress() instanceof Inet4Address)
                                || haveIp && !addr.getAddress().getHostAddress().equals(ip)) {
                            continue;
                        }
                        ip = addr.getAddress().getHostAddress();
                        cidr = addr.getNetworkPrefixLength();
                        byte[] hw = intf.getHardwareAddress();
                        if (hw != null && (macAddress == null || macAddress.equals("02:00:00:00:00:00"))) {
                            StringBuilder sb = new StringBuilder();
                            for (byte b : hw) {
                                sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02x", b));
                            }
                            macAddress = sb.toString();
                        }
                        return;
                    }
                }
            } catch (Exception e) {
                // No interfaces readable: keep what the wifi connection gave.
            }
        }

        public static long getUnsignedLongFromIp(String ip) {
            String[] p = ip.split("\\.");
            return Long.parseLong(p[0]) << 24 | Long.parseLong(p[1]) << 16
                    | Long.parseLong(p[2]) << 8 | Long.parseLong(p[3]);
        }

        public static String getIpFromLongUnsigned(long ip) {
            return (ip >> 24 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip & 0xff);
        }
    }
}
