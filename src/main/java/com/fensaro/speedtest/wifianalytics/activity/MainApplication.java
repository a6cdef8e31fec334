/*
 * Runs at process start to configure app-wide services, namely the ad configuration, Hawk storage,
 * Calligraphy's default font and event logging. It then starts the notification service if enabled
 * and records traffic baselines.
 */
package com.fensaro.speedtest.wifianalytics.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDelegate;

import com.orhanobut.hawk.Hawk;
import com.fensaro.speedtest.wifianalytics.R;
import com.fensaro.speedtest.wifianalytics.services.NotificationService;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

import unnamed.AdHelper;
import unnamed.AppSetup;
import unnamed.BaseApplication;
import unnamed.ConfigHandler;
import unnamed.ConfigManager;
import unnamed.EventLogger;
import unnamed.TrafficMonitor;

public class MainApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        ConfigManager.apply(AdHelper.createConfig(this), new ConfigHandler(this));

        AppSetup.init(this, true);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Hawk must be initialised before the Hawk.get call below reads the notification
        // preference.
        Hawk.init(this).build();
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
        EventLogger.init(this);
        // The preference defaults to true when unset, so a fresh install starts the foreground
        // service.
        if (Hawk.get("state_of_notification", Boolean.valueOf(true)).booleanValue()) {
            ContextCompat.startForegroundService(this, new Intent(this, NotificationService.class));
        }

        TrafficMonitor.saveTrafficBaseline(this);
        // The baseline is saved before the stats alarm is scheduled.
        TrafficMonitor.scheduleStatsAlarm(this);
    }
}
