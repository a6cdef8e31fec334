/*
 * Result screen shown after a boost: it reads the boost percentage and closed-app count from the
 * launching Intent, offers either a rate prompt or a feedback prompt based on persisted Hawk
 * flags, and loads three native ads into their containers. ButterKnife binds the annotated fields
 * in onCreate, after which Glide fills the decorative images and setupContent fills the text. The
 * rate and feedback handlers write the same Hawk flags that updateFeedbackVisibility reads, so
 * their effect shows the next time the screen is created. Tapping a feature card opens that screen
 * and finishes this one.
 */
package com.fensaro.speedtest.wifianalytics.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import unnamed.AdHelper;
import com.fensaro.speedtest.wifianalytics.R;
import unnamed.FeedbackHelper;

import java.util.Random;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class WiFiScanComplete extends AppCompatActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.img_bottom_toolbar)
    ImageView imgBottomToolbar;
    @BindView(R.id.txt_value_boosted)
    TextView txtValueBoosted;
    @BindView(R.id.txt_app_connected)
    TextView txtAppConnected;
    @BindView(R.id.rl_container_analytical)
    RelativeLayout rlContainerAnalytical;
    @BindView(R.id.rl_ad_1)
    RelativeLayout rlAd1;
    @BindView(R.id.rl_ad_2)
    RelativeLayout rlAd2;
    @BindView(R.id.rl_container_speedtest)
    RelativeLayout rlContainerSpeedtest;
    @BindView(R.id.rl_ad_3)
    RelativeLayout rlAd3;
    @BindView(R.id.rl_container_detect)
    RelativeLayout rlContainerDetect;
    @BindView(R.id.ln_container_rate_us)
    LinearLayout lnContainerRateUs;
    @BindView(R.id.btn_feedback)
    TextView btnFeedback;
    @BindView(R.id.ln_Container_feed_back)
    LinearLayout lnContainerFeedBack;
    @BindView(R.id.img_analytical)
    ImageView imgAnalytical;
    @BindView(R.id.img_detect)
    ImageView imgDetect;
    @BindView(R.id.img_device_list)
    ImageView imgDeviceList;
    @BindView(R.id.rl_container_device_list)
    RelativeLayout rlContainerDeviceList;
    @BindView(R.id.img_speedtest)
    ImageView imgSpeedtest;
    @BindView(R.id.txt_rate_now)
    TextView txtRateNow;
    @BindView(R.id.img_done)
    ImageView imgDone;
    @BindView(R.id.img_bg_rate)
    ImageView imgBgRate;
    /**
     * Boost figures read from the Intent extras; both default to 0 when the extra is missing.
     */
    float percentOfApps;
    int amountAppNeedClosed;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_scan_complete);
        // Binding must come first: every @BindView field is null until this call, and the Glide
        // loads and setupContent below use them.
        ButterKnife.bind(WiFiScanComplete.this);
        Glide.with(this).load(R.drawable.ic_done).into(imgDone);
        Glide.with(this).load(R.drawable.bg_analytical_bt).into(imgAnalytical);
        Glide.with(this).load(R.drawable.bg_detect_button).into(imgDetect);
        Glide.with(this).load(R.drawable.bg_list_bt).into(imgDeviceList);
        Glide.with(this).load(R.drawable.bg_speedtest_button).into(imgSpeedtest);
        Glide.with(this).load(R.drawable.bg_rateus_boostdone).into(imgBgRate);
        setupContent();
        // The three ad slots are filled independently, each with its own key, container and
        // layout.
        showResultAdOne(this);
        showResultAdTwo(this);
        showResultAdThree(this);
    }

    private void setupContent() {
        showBoostResult();
        updateFeedbackVisibility();
    }

    /**
     * Chooses the visible prompt from two persisted flags: not yet rated shows rate-us, rated but
     * no feedback shows feedback, and both done picks one at random. In every case one container
     * ends up GONE and the other VISIBLE.
     */
    private void updateFeedbackVisibility() {
        if (Hawk.get("btn_rate_clicked",false)) {
            if (Hawk.get("btn_feedback_clicked",false)) {
                // Both prompts were already used: show one of them at random
                Random random = new Random();
                // nextInt(2) returns only 0 or 1, so the two branches below cover every outcome
                // with even odds.
                int value = random.nextInt(2);
                Log.d("WiFiScanCompleted","random  " + value);
                if (value == 0) {
                    lnContainerFeedBack.setVisibility(View.GONE);
                    lnContainerRateUs.setVisibility(View.VISIBLE);
                }else if(value == 1){
                    lnContainerFeedBack.setVisibility(View.VISIBLE);
                    lnContainerRateUs.setVisibility(View.GONE);
                }
            }else{
                lnContainerFeedBack.setVisibility(View.VISIBLE);
                lnContainerRateUs.setVisibility(View.GONE);
            }
        } else {
            lnContainerRateUs.setVisibility(View.VISIBLE);
            lnContainerFeedBack.setVisibility(View.GONE);
        }
    }
    /**
     * Example: percent 12.345 and 3 apps give the boosted-by string, a space, "12.3" and the
     * percent string, then "3 " followed by the closed-apps string. %.1f rounds to one decimal in
     * the default locale, so some locales print a comma.
     */
    public void showBoostResult(){
        Intent intent = getIntent();
        percentOfApps = intent.getFloatExtra("percent_of_apps",0);
        Log.d("totalPercent",percentOfApps + "  ");
        amountAppNeedClosed = intent.getIntExtra("amount_app_need_closed",0);
        // An exact 0, including the default when the extra is absent, selects the plain message
        // and hides the app count.
        if(percentOfApps != 0){
            txtValueBoosted.setText(getString(R.string.networkboostedby) + " " + String.format("%.1f",percentOfApps) + getString(R.string.percent));
            txtAppConnected.setText(amountAppNeedClosed +" " + getString(R.string.connectedapphavebeenclosed));
            txtValueBoosted.setVisibility(View.VISIBLE);
            txtAppConnected.setVisibility(View.VISIBLE);
        }
        else{
            txtAppConnected.setVisibility(View.INVISIBLE);
            txtValueBoosted.setText(getString(R.string.networkboosted));
        }

    }

    @OnClick(R.id.img_back)
    public void onViewClickedBack() {
        finish();
    }

    /**
     * Both prompt buttons share this handler; each flag is stored right after the helper call, so
     * it records the tap, not whether the user went on to rate or send.
     */
    @OnClick({R.id.btn_feedback, R.id.txt_rate_now})
    public void onViewClickedRate(View view) {
        switch (view.getId()) {
            case R.id.btn_feedback:
                FeedbackHelper.sendEmail(this, new String[]{"feedback@app.example"}, "Feedback " +getString(R.string.app_name) + " "+ getString(R.string.on) + FeedbackHelper.getFeedbackInfo());
                Hawk.put("btn_feedback_clicked",true);
                break;
            case R.id.txt_rate_now:
                FeedbackHelper.rateApp(view.getContext());
                Hawk.put("btn_rate_clicked",true);
                break;
        }
    }

    /**
     * Each card starts its screen and then finishes this one, so back from the new screen skips
     * the result page.
     */
    @OnClick({R.id.rl_container_analytical, R.id.rl_container_speedtest, R.id.rl_container_detect, R.id.rl_container_device_list})
    public void onViewClickedDirectActivity(View view) {
        switch (view.getId()) {
            case R.id.rl_container_analytical:
                startActivity(new Intent(WiFiScanComplete.this, AnalyticalActivity.class));
                finish();
                break;
            case R.id.rl_container_speedtest:
                startActivity(new Intent(WiFiScanComplete.this, SpeedTestActivity.class));
                finish();
                break;
            case R.id.rl_container_detect:
                startActivity(new Intent(WiFiScanComplete.this, DetectActivity.class));
                finish();
                break;
            case R.id.rl_container_device_list:
                startActivity(new Intent(WiFiScanComplete.this, DeviceConnectActivity.class));
                finish();
                break;
        }
    }

    /**
     * Static, so it can run before this activity exists; it uses the same three keys that the
     * showResultAd methods load below.
     */
    public static void preloadResultAds(Context context) {
        AdHelper.preload(context, "n_result_1");
        AdHelper.preload(context, "n_result_2");
        AdHelper.preload(context, "n_result_3");
    }

    private void showResultAdOne(Context context) {
        AdHelper.loadNativeAd(context, "n_result_1", rlAd1,R.layout.layout_ad_result);
    }

    private void showResultAdTwo(Context context) {
        AdHelper.loadNativeAd(context, "n_result_2", rlAd2,R.layout.layout_result_2);
    }

    private void showResultAdThree(Context context) {
        AdHelper.loadNativeAd(context, "n_result_3", rlAd3,R.layout.layout_ad_reulst_3);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Unlike the feature cards, this click leaves the result screen on the back stack.
     */
    @OnClick(R.id.animation_view)
    public void onViewClicked() {
        startActivity(new Intent(WiFiScanComplete.this, TriggerActivity.class));
    }
}
