/*
 * Shows a results screen after a scan. onCreate binds the views, loads drawables into image views
 * with Glide, picks the rate-us or feedback card from two flags kept in Hawk, and fills three ad
 * containers with native ads. DetectCompletedActivity_ViewBinding wires clicks to two handlers:
 * one records rate or feedback clicks in Hawk, the other opens another screen and in most cases
 * finishes this one. The stored flags take effect only on the next onCreate, since the card choice
 * is made once there.
 */
package com.fensaro.speedtest.wifianalytics.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.fensaro.speedtest.wifianalytics.R;

import java.util.Random;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.AdHelper;
import unnamed.FeedbackHelper;

public class DetectCompletedActivity extends AppCompatActivity {

    ImageView imgBack;

    LottieAnimationView animationView;

    RelativeLayout rlTop;

    ImageView imgBottomToolbar;

    ImageView imgAnalytical;

    RelativeLayout rlContainerAnalytical;

    RelativeLayout rlAd1;

    RelativeLayout rlAd2;

    Button btnBoostNow;

    LinearLayout rlContainerBooster;

    RelativeLayout rlAd3;

    ImageView imgDeviceList;

    RelativeLayout rlContainerDeviceList;

    ImageView imgSpeedtest;

    RelativeLayout rlContainerSpeedtest;

    TextView btnRateNow;

    LinearLayout lnContainerRateUs;

    TextView btnFeedback;

    LinearLayout lnContainerFeedBack;

    ImageView img;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a7);
        // Binding must come before the Glide loads and setupRateOrFeedback, which use bound
        // fields. imgTopBg and imgBottomBg are looked up directly and are not bound.
        ButterKnife.bind(this);

        ImageView imgTopBg = findViewById(R.id.dv);
        Glide.with(this)
                .load(R.drawable.jb)
                .into(imgTopBg);
        Glide.with(this)
                .load(R.drawable.is)
                .into(imgAnalytical);
        Glide.with(this)
                .load(R.drawable.ix)
                .into(imgDeviceList);
        Glide.with(this)
                .load(R.drawable.iz)
                .into(imgSpeedtest);


        ImageView imgBottomBg = findViewById(R.id.eb);
        Glide.with(this)
                .load(R.drawable.iy)
                .into(imgBottomBg);
        Glide.with(this)
                .load(R.drawable.iu)
                .into(img);

        setupRateOrFeedback();

        showResultAd1(this);
        showResultAd2(this);
        showResultAd3(this);
    }

    // Shows either the rate-us or the feedback card, depending on what was already clicked
    private void setupRateOrFeedback() {
        // Three cases: not yet rated shows the rate card; rated but no feedback yet shows the
        // feedback card; both flags set picks one card at random.
        boolean isRated = Hawk.get("btn_rate_clicked", false);
        if (isRated) {
            boolean isFeedback = Hawk.get("btn_feedback_clicked", false);

            if (!isFeedback) {
                lnContainerFeedBack.setVisibility(View.VISIBLE);
                lnContainerRateUs.setVisibility(View.GONE);
            } else {
                Random random = new Random();
                // nextInt(2) returns only 0 or 1, so exactly one of the two branches below runs,
                // and each card comes up about half the time.
                int value = random.nextInt(2);
                Log.d("CompletedActivity1", "random  " + value);

                if (value == 0) {
                    lnContainerFeedBack.setVisibility(View.GONE);
                    lnContainerRateUs.setVisibility(View.VISIBLE);
                } else if (value == 1) {
                    lnContainerFeedBack.setVisibility(View.VISIBLE);
                    lnContainerRateUs.setVisibility(View.GONE);
                }
            }
        } else {
            lnContainerRateUs.setVisibility(View.VISIBLE);
            lnContainerFeedBack.setVisibility(View.GONE);
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    /**
     * Bound to the rate button (b2) and the feedback button (b0). Each flag is stored after its
     * action call returns, so it stays unset if that call throws.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.b2:
                FeedbackHelper.rateApp(view.getContext());
                Hawk.put("btn_rate_clicked", true);
                break;
            case R.id.b0:
                // The subject joins two string resources with the text from
                // FeedbackHelper.getFeedbackInfo, with no space before that last part.
                FeedbackHelper.sendEmail(this,new String[]{"feedback@developer.example"},
                        "Feedback " + getString(R.string.aj) + " " + getString(R.string.ey) + FeedbackHelper.getFeedbackInfo());
                Hawk.put("btn_feedback_clicked", true);
                break;
        }
    }


    /**
     * Each id matches one clickable view bound in the binding class. The first four cases open a
     * screen and finish this one, so going back from the new screen skips it. The back image (d1)
     * only finishes. The animation view (ao) opens TriggerActivity and keeps this screen on the
     * back stack.
     */
    public void onViewClickedDirectActivity(View view) {
        switch (view.getId()) {
            case R.id.aw:
                startActivity(new Intent(this, WiFiScanningActivity.class));
                this.finish();
                break;

            case R.id.hs:
                startActivity(new Intent(this, AnalyticalActivity.class));
                this.finish();
                break;

            case R.id.i6:
                startActivity(new Intent(this, DeviceConnectActivity.class));
                this.finish();
                break;
            case R.id.is:
                startActivity(new Intent(this, SpeedTestActivity.class));
                this.finish();
                break;

            case R.id.d1:
                this.finish();
                break;

            case R.id.ao:
                startActivity(new Intent(this, TriggerActivity.class));
                break;

        }
    }

    /**
     * Each of the three ad slots loads under its own key into its own bound container with its own
     * layout, so the containers must be bound before onCreate calls these.
     */
    private void showResultAd1(Context context) {
        AdHelper.loadNativeAd(context, "n_result_1", rlAd1, R.layout.bi);
    }

    private void showResultAd2(Context context) {
        AdHelper.loadNativeAd(context, "n_result_2", rlAd2, R.layout.c4);
    }

    private void showResultAd3(Context context) {
        AdHelper.loadNativeAd(context, "n_result_3", rlAd3, R.layout.bj);
    }
}
