/*
 * Restarts the notification service when a broadcast's "networkInfo" extra reports the network as
 * connected or disconnected; other states leave the service alone.
 */
package com.fensaro.speedtest.wifianalytics.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import com.fensaro.speedtest.wifianalytics.services.NotificationService;

/**
 * Receiver that restarts the notification service whenever the network connects or disconnects
 */
public class WifiReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        Log.d("WifiReceiver", "Output ");
        Bundle extras = intent.getExtras();
        NetworkInfo info = extras.getParcelable("networkInfo");

        try {

            // If the intent carries no "networkInfo" parcelable, info is null and this call
            // throws, which the catch below only logs.
            NetworkInfo.State state = info.getState();

            if (state == NetworkInfo.State.CONNECTED || state==NetworkInfo.State.DISCONNECTED){
                Log.d("WifiReceiver", "INput" + " " + state );

                // Stopping before starting makes the start create a new service instance instead
                // of just sending another start command to the running one.
                context.stopService(new Intent(context, NotificationService.class));
                context.startService(new Intent(context, NotificationService.class));
            }
        } catch (Exception e) {
            Log.d("WiFiReceiver", e.getMessage() + " ");
        }
    }
}
