/*
 * Shows one switch for the persistent notification. onCreate puts the stored flag into the switch
 * before it attaches the listener. Each later toggle goes through onNotificationChanged, which
 * writes the flag to Hawk before it starts or stops NotificationService, so the stored value and
 * the service always change together.
 */
package com.fensaro.speedtest.wifianalytics.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.orhanobut.hawk.Hawk;
import com.suke.widget.SwitchButton;
import com.fensaro.speedtest.wifianalytics.R;
import com.fensaro.speedtest.wifianalytics.services.NotificationService;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The notification setting: the switch stores "state_of_notification", which MainApplication
 * reads at start (unset counts as on), and starts or stops NotificationService at once.
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        Toolbar toolbar = findViewById(R.id.toolbar_setting);
        // The navigation icon only closes the screen; there is nothing to save here, since the
        // switch saves on every change.
        toolbar.setNavigationOnClickListener(v -> finish());
        SwitchButton sbNotification = findViewById(R.id.sb_notification);
        // Set before the listener, so showing the stored value starts or stops nothing.
        sbNotification.setChecked(Hawk.get("state_of_notification", Boolean.valueOf(true)).booleanValue());
        sbNotification.setOnCheckedChangeListener((view, isChecked) -> onNotificationChanged(isChecked));
    }

    private void onNotificationChanged(boolean isChecked) {
        Hawk.put("state_of_notification", isChecked);
        Intent intent = new Intent(this, NotificationService.class);
        if (isChecked) {
            // ContextCompat falls back to startService below Android O; on O and later the system
            // requires the started service to call startForeground within a short time.
            ContextCompat.startForegroundService(this, intent);
        } else {
            // Stopping uses the same explicit intent, so it reaches the same service whether or
            // not it is running.
            stopService(intent);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its font to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
