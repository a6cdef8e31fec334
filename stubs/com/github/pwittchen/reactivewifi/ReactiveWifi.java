// Stand-in for the ReactiveWifi library (com.github.pwittchen.reactivewifi): observables fed by
// the system's wifi broadcasts.
package com.github.pwittchen.reactivewifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class ReactiveWifi {

    /** The level of the current connection: on subscribe, then on each RSSI or network change. */
    public static Observable<WifiSignalLevel> observeWifiSignalLevel(Context context) {
        final WifiManager wifiManager = wifiManager(context);
        // A network change (e.g. a lost connection) carries no new RSSI: the connection's is read.
        return fromBroadcasts(context, intent -> WifiSignalLevel.fromRssi(intent.getIntExtra(
                WifiManager.EXTRA_NEW_RSSI, wifiManager.getConnectionInfo().getRssi())),
                WifiManager.RSSI_CHANGED_ACTION, WifiManager.NETWORK_STATE_CHANGED_ACTION);
    }

    /** The current connection's info: on subscribe, then on each network change. */
    public static Observable<WifiInfo> observeWifiAccessPointChanges(Context context) {
        final WifiManager wifiManager = wifiManager(context);
        return fromBroadcasts(context, intent -> wifiManager.getConnectionInfo(),
                WifiManager.NETWORK_STATE_CHANGED_ACTION);
    }

    /** The wifi state: on subscribe, then on each state change. */
    public static Observable<WifiState> observeWifiStateChange(Context context) {
        final WifiManager wifiManager = wifiManager(context);
        return fromBroadcasts(context, intent -> WifiState.fromState(intent.getIntExtra(
                WifiManager.EXTRA_WIFI_STATE, wifiManager.getWifiState())),
                WifiManager.WIFI_STATE_CHANGED_ACTION);
    }

    private static WifiManager wifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Emits the current value first (read from an empty intent, so every extra falls back to the
     * manager's current value), then one per broadcast; the receiver is unregistered on dispose.
     */
    private static <T> Observable<T> fromBroadcasts(Context context, final Function<Intent, T> read,
                                                    String... actions) {
        final Context appContext = context.getApplicationContext();
        final IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        return Observable.create(emitter -> {
            emitter.onNext(read.apply(new Intent()));
            final BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    // The sticky broadcast replayed on registering repeats the value emitted above.
                    if (isInitialStickyBroadcast()) return;
                    try {
                        emitter.onNext(read.apply(intent));
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }
            };
            appContext.registerReceiver(receiver, filter);
            emitter.setCancellable(() -> appContext.unregisterReceiver(receiver));
        });
    }
}
