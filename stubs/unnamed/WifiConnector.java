/*
 * start() posts the work to the main thread, which adds the network (open when the password is
 * null or empty) and enables it. The first of these decides the result: a failed add, the SSID
 * already being connected, a broadcast showing it connected, or the timeout check. report() keeps
 * only that first result and drops the receiver and the pending timeout.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Stands for the wifi-connector library: joins a network through WifiManager and reports once,
 * on the main thread, whether it got connected to that SSID before the timeout.
 */
public class WifiConnector {

    public interface ConnectionResultListener {
        void onConnectionResult(boolean connected);
    }

    public static class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public WifiConnector connectWith(String ssid, String password) {
            return new WifiConnector(context, ssid, password);
        }
    }

    private final Context context;
    private final String ssid;
    private final String password;
    private long timeout = 30000L;
    private ConnectionResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BroadcastReceiver receiver;
    private boolean reported;

    WifiConnector(Context context, String ssid, String password) {
        this.context = context;
        this.ssid = ssid;
        this.password = password;
    }

    public WifiConnector setTimeout(long millis) {
        timeout = millis;
        return this;
    }

    public WifiConnector onConnectionResult(ConnectionResultListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        handler.post(this::connect);
    }

    private void connect() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (password == null || password.isEmpty()) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + password + "\"";
        }
        int id = wifiManager.addNetwork(config);
        if (id == -1) {
            report(false);
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (isConnected(wifiManager)) {
                    report(true);
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        handler.postDelayed(() -> report(isConnected(wifiManager)), timeout);
        wifiManager.enableNetwork(id, true);
        wifiManager.reconnect();
        if (isConnected(wifiManager)) {
            report(true);
        }
    }

    private boolean isConnected(WifiManager wifiManager) {
        WifiInfo info = wifiManager.getConnectionInfo();
        return info != null && ("\"" + ssid + "\"").equals(info.getSSID());
    }

    private void report(boolean connected) {
        if (reported) {
            return;
        }
        reported = true;
        handler.removeCallbacksAndMessages(null);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
        if (listener != null) {
            listener.onConnectionResult(connected);
        }
    }
}
