/*
 * Runs a foreground service that keeps a custom notification with shortcuts into MainActivity, the
 * WiFi name and a turn-on-WiFi button, and samples non-mobile traffic. onCreate builds the
 * notification through updateNotification, registers wifiStateReceiver, which rebuilds it when
 * WiFi turns on or off, and starts trafficMonitor, which every 2 seconds records byte deltas in
 * Hawk and DataStatsUtils. Tapping the WiFi button sends the "turn_on_wifi" action back to this
 * service through onStartCommand. notificationView, previousRxBytes and previousTxBytes are shared
 * between these paths.
 */
package com.fensaro.speedtest.wifianalytics.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.TrafficStats;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.orhanobut.hawk.Hawk;
import com.fensaro.speedtest.wifianalytics.R;
import com.fensaro.speedtest.wifianalytics.activity.MainActivity;

import unnamed.DataStatsUtils;
import unnamed.NetworkChecker;
import com.squareup.picasso.Picasso;

public class NotificationService extends Service {

    private WifiManager wifiManager;
    private NotificationCompat.Builder builder;
    private NotificationManager notificationManager;
    private RemoteViews notificationView;
    private final String logTag = "NotificationWiFiManager";
    private boolean wasWifiEnabled;
    /**
     * Created while the service object is constructed on the main thread, so every reposted
     * trafficMonitor run executes there.
     */
    Handler handler = new Handler();
    /**
     * Non-mobile byte totals from the previous sample; trafficMonitor subtracts them to get the
     * bytes of the last interval and then replaces them.
     */
    private float previousRxBytes;
    private float previousTxBytes;

    /**
     * Every path returns START_STICKY, so after the system kills the service it is recreated and
     * called with a null intent, which the first check absorbs. Exceptions are logged and ignored.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try {
            if (intent == null)
                return Service.START_STICKY;

            if (intent != null) {
                if (intent.getAction() == null)
                    return Service.START_STICKY;
            }

            if (TextUtils.isEmpty(intent.getAction()))
                return Service.START_STICKY;

            // Only "turn_on_wifi", sent by the notification's WiFi button, does anything; it
            // enables WiFi when it is off, and other actions fall through.
            switch (intent.getAction()) {
                case "turn_on_wifi":
                    if (!wifiManager.isWifiEnabled()) {
                        wifiManager.setWifiEnabled(true);
                    }
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return Service.START_STICKY;
    }

    /**
     * Shared by the channel created on Android 8 and later and by the builder; they must match or
     * the notification has no channel there.
     */
    String channelId = "manager-channel";
    String channelName = "WiFi Manager";
    int importance = NotificationManager.IMPORTANCE_DEFAULT;


    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(
                Context.WIFI_SERVICE);
        wasWifiEnabled = wifiManager.isWifiEnabled();

        // Runs before registerWifiReceiver because the receiver writes to notificationView, which
        // updateNotification creates, and the sticky WIFI_STATE_CHANGED broadcast can arrive right
        // after registration.
        updateNotification();

        registerWifiReceiver();

        // Baseline for the first sample, so the first delta covers only traffic since the service
        // started.
        previousRxBytes = TrafficStats.getTotalRxBytes()-TrafficStats.getMobileRxBytes();
        previousTxBytes = TrafficStats.getTotalTxBytes()-TrafficStats.getMobileTxBytes();

        // The sampler's first run is on this new thread; each later run is posted through handler.
        if (previousRxBytes != TrafficStats.UNSUPPORTED && previousTxBytes != TrafficStats.UNSUPPORTED) {
            new Thread(trafficMonitor).start();
            // Start running the monitor thread
        } else {
            // Show a toast saying the device does not support traffic stat monitoring.
            Toast.makeText(this, "Your device does not support traffic stat monitoring.", Toast.LENGTH_SHORT).show();
        }
    }

    private void registerWifiReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // CONNECTIVITY_ACTION broadcasts carry no EXTRA_WIFI_STATE, so they reach the receiver as
        // WIFI_STATE_UNKNOWN and are only logged.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(wifiStateReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(wifiStateReceiver);
        // Ends the 2-second sampler, so a restarted service does not count the traffic twice.
        handler.removeCallbacks(trafficMonitor);
    }

    /**
     * On enabled or disabled it sets the WiFi name text and rebuilds the notification, which also
     * switches the on and off views; transitional and unknown states are only logged.
     */
    BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int wifiStateExtra = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
                    WifiManager.WIFI_STATE_UNKNOWN);

            switch (wifiStateExtra) {
                case WifiManager.WIFI_STATE_ENABLED:
                    Log.d(logTag, "WIFI_STATE_ENABLED");

                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    notificationView.setTextViewText(R.id.nq, NetworkChecker.getWifiDetail(wifiInfo, null, NetworkChecker.NAME));
                    updateNotification();
                    break;

                case WifiManager.WIFI_STATE_ENABLING:
                    Log.d(logTag, "WIFI_STATE_ENABLING");

                    break;

                case WifiManager.WIFI_STATE_DISABLED:
                    Log.d(logTag, "WIFI_STATE_DISABLED");

                    WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                    notificationView.setTextViewText(R.id.nq, NetworkChecker.getWifiDetail(connectionInfo, null, NetworkChecker.NAME));
                    updateNotification();
                    break;

                case WifiManager.WIFI_STATE_DISABLING:
                    Log.d(logTag, "WIFI_STATE_DISABLING");

                    break;

                case WifiManager.WIFI_STATE_UNKNOWN:
                    Log.d(logTag, "WIFI_STATE_UNKNOWN ");

                    break;
            }


        }
    };

    /**
     * Builds a fresh RemoteViews and notification from the current WiFi state and reposts it as
     * foreground notification 1; it runs from onCreate and from wifiStateReceiver.
     */
    public void updateNotification() {
        Intent intent_open_app = new Intent(this, MainActivity.class);
        intent_open_app.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent_open_app.setAction("open_main");
        // Request codes 0 to 4 plus distinct actions keep the five MainActivity PendingIntents
        // separate, so FLAG_UPDATE_CURRENT on one does not replace another.
        PendingIntent openApp = PendingIntent.getActivity(
                this,
                0,
                intent_open_app,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Intent intent_open_stats = new Intent(this, MainActivity.class);
        intent_open_stats.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent_open_stats.setAction("open_stats");
        PendingIntent openStats = PendingIntent.getActivity(
                this,
                1,
                intent_open_stats,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Intent intent_open_detect = new Intent(this, MainActivity.class);
        intent_open_detect.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent_open_detect.setAction("open_detect");
        PendingIntent openDetect = PendingIntent.getActivity(
                this,
                2,
                intent_open_detect,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Intent intent_open_speed = new Intent(this, MainActivity.class);
        intent_open_speed.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent_open_speed.setAction("open_speed");
        PendingIntent openSpeed = PendingIntent.getActivity(
                this,
                3,
                intent_open_speed,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Intent intent_open_booster = new Intent(this, MainActivity.class);
        intent_open_booster.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent_open_booster.setAction("open_booster");
        PendingIntent openBooster = PendingIntent.getActivity(
                this,
                4,
                intent_open_booster,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Intent intent_turn_on_wifi = new Intent(this, NotificationService.class);
        intent_turn_on_wifi.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent_turn_on_wifi.setAction("turn_on_wifi");
        // Delivered to this service's onStartCommand, whose "turn_on_wifi" case enables WiFi.
        PendingIntent turnOnWifi = PendingIntent.getService(this,
                100,
                intent_turn_on_wifi,
                PendingIntent.FLAG_UPDATE_CURRENT);

        notificationView = new RemoteViews(getPackageName(), R.layout.c0);

        // Exactly one of the two views is visible, chosen by whether WiFi is enabled at this
        // moment.
        if (wifiManager.isWifiEnabled()) {
            notificationView.setViewVisibility(R.id.iz, View.GONE);
            notificationView.setViewVisibility(R.id.fu, View.VISIBLE);
        } else {
            notificationView.setViewVisibility(R.id.fu, View.GONE);
            notificationView.setViewVisibility(R.id.iz, View.VISIBLE);
        }

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        notificationView.setTextViewText(R.id.nq, NetworkChecker.getWifiDetail(wifiInfo, null, NetworkChecker.NAME));
        notificationView.setOnClickPendingIntent(R.id.et, openApp);
        notificationView.setOnClickPendingIntent(R.id.fx, openStats);
        notificationView.setOnClickPendingIntent(R.id.fv, openDetect);
        notificationView.setOnClickPendingIntent(R.id.fw, openSpeed);
        notificationView.setOnClickPendingIntent(R.id.fl, openBooster);
        notificationView.setOnClickPendingIntent(R.id.ng, turnOnWifi);

        // Channels exist only from Android 8; creating one again with the same id does not add a
        // duplicate, so repeated rebuilds reuse it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(channel);
        }

        // setOnlyAlertOnce keeps the repeated reposts from image loads and WiFi changes from
        // alerting again.
        builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ji)
                .setContent(notificationView)
                .setOnlyAlertOnce(true)
                .setPriority(Notification.PRIORITY_MAX);


        // Each load fills one image view and then reposts notification id 1, the same id as
        // startForeground, with a notification built from the builder at call time.
        Picasso.with(this).load(R.drawable.g2).into(notificationView, R.id.d9, 1, builder.build());
        Picasso.with(this).load(R.drawable.g3).into(notificationView, R.id.dn, 1, builder.build());
        Picasso.with(this).load(R.drawable.g6).into(notificationView, R.id.en, 1, builder.build());
        Picasso.with(this).load(R.drawable.g1).into(notificationView, R.id.eq, 1, builder.build());
        Picasso.with(this).load(R.drawable.g4).into(notificationView, R.id.et, 1, builder.build());
        Picasso.with(this).load(R.drawable.g5).into(notificationView, R.id.eu, 1, builder.build());

        // Id 1 ties this notification to the service; a later post with the same id replaces it.
        startForeground(1, builder.build());
    }

    /**
     * Binding is not supported; returning null means clients can only start the service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    /**
     * Samples non-mobile byte totals every 2 seconds and records the difference from the previous
     * sample.
     */
    private final Runnable trafficMonitor = new Runnable() {
        @Override
        public void run() {
            try {
                float currentRxBytes = TrafficStats.getTotalRxBytes()-TrafficStats.getMobileRxBytes();
                float currentTxBytes = TrafficStats.getTotalTxBytes()-TrafficStats.getMobileTxBytes();
                // For example, a previous total of 10000 and a current 12500 give 2500, stored as
                // "receiver_bytes" and added to the current hour's stats.
                float receiverBytes = currentRxBytes - previousRxBytes;
                Hawk.put("receiver_bytes",receiverBytes);
                float transferBytes = currentTxBytes - previousTxBytes;
                Hawk.put("transfer_bytes",transferBytes);
                DataStatsUtils.addCurrentHourStats(receiverBytes,transferBytes);
                // The repost comes before the baselines update; an exception thrown earlier in run
                // skips it and stops further sampling.
                handler.postDelayed(trafficMonitor, 2000); // Repeat every 2 seconds
                // Updating the baselines makes the next delta cover only the following interval.
                previousRxBytes = currentRxBytes;
                previousTxBytes = currentTxBytes;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };


}
