/*
 * Shows a full-screen native ad with a five-second countdown before the user may leave. onCreate
 * binds the views, wires both close controls to finish(), starts a main-thread Handler loop that
 * counts down and then reveals the close controls, and asks AdHelper to fill rlAd with its ad. The
 * shared countDown field drives both the number on screen and whether back is accepted.
 */
package com.fensaro.speedtest.wifianalytics.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.AdHelper;
import com.fensaro.speedtest.wifianalytics.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AdStartActivity extends AppCompatActivity implements android.view.View.OnClickListener {

    /**
     * Seconds left; the Handler loop decrements it and onBackPressed reads it.
     */
    private int countDown = 5;
    ImageView imgClose;
    TextView txtClose;
    TextView txtCountDown;
    RelativeLayout rlAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_start);
        // findViews must run before the listener and countdown steps, which use the fields it
        // sets.
        findViews();
        setClickListeners();
        startCountdown();
        showAd();
    }

    private void showAd() {
        AdHelper.loadNativeAd(this, "n_start",rlAd, R.layout.layout_ad_start);
    }

    private void setClickListeners() {
        txtClose.setOnClickListener(this);
        imgClose.setOnClickListener(this);
    }

    private void findViews() {
        rlAd = findViewById(R.id.rl_ad);
        imgClose = findViewById(R.id.img_close);
        txtClose = findViewById(R.id.txt_close);
        txtCountDown = findViewById(R.id.txt_count_down);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
            case R.id.txt_close:
                finish();
                break;
            default:
                break;
        }
    }

    public void startCountdown() {
        final Handler h = new Handler();
        // Ticks once per second; when it reaches zero the close controls are shown
        h.post(new Runnable() {
            @Override
            public void run() {
                // Trace from 5: the first run shows 5 at once, later runs show 4, 3, 2, 1 a second
                // apart, and the run after 1 finds 0, reveals the close controls and stops without
                // reposting.
                if (countDown == 0) {
                    imgClose.setVisibility(View.VISIBLE);
                    txtClose.setVisibility(View.VISIBLE);
                    txtCountDown.setVisibility(View.INVISIBLE);
                    h.removeCallbacksAndMessages(null);
                    return;
                }
                txtCountDown.setText(countDown + "");
                countDown--;
                h.postDelayed(this, 1000);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is blocked until the countdown has ended
        if (countDown > 0) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
