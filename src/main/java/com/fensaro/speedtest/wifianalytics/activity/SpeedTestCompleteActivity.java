/*
 * Shows the result screen after a speed test. It reads the stored speed value from Hawk storage,
 * formats it into a text view, picks the rate-us or the feedback prompt, and fills three ad
 * containers. ButterKnife fills the view fields in onCreate, so every Glide load and text update
 * has to come after the bind call. Taps on the top bar go to onViewClickedTop and all others go to
 * onViewClicked; each of these switches on the clicked view's id.
 */
package com.fensaro.speedtest.wifianalytics.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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

public class SpeedTestCompleteActivity extends AppCompatActivity {
  ImageView imgBack;
  LottieAnimationView animationView;
  RelativeLayout rlTop;
  ImageView imgBottomToolbar;
  TextView txtValueSpeedTest;
  ImageView imgAnalytical;
  RelativeLayout rlContainerAnalytical;
  RelativeLayout rlAd1;
  RelativeLayout rlAd2;
  Button btnBoostNow;
  LinearLayout rlContainerBooster;
  RelativeLayout rlAd3;
  ImageView imgDeviceList;
  RelativeLayout rlContainerDeviceList;
  ImageView imgDetect;
  RelativeLayout rlContainerDetect;
  LinearLayout lnContainerRateUs;
  TextView btnFeedback;
  LinearLayout lnContainerFeedBack;
  TextView txtRateNow;
  ImageView imgBgBoostNow;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ae);
    // Binding must run right after the layout is set, because the image loads, showSpeedTestValue
    // and the ad calls below all read bound fields such as imgAnalytical and txtValueSpeedTest.
    ButterKnife.bind(this);

    // These two backgrounds have no bound fields, so they are looked up directly in the inflated
    // layout.
    ImageView imgTopBg = findViewById(R.id.dv);
    ImageView imgBottomBg = findViewById(R.id.d5);

    Glide.with(this).load(R.drawable.jb).into(imgTopBg);
    Glide.with(this).load(R.drawable.is).into(imgAnalytical);
    Glide.with(this).load(R.drawable.ix).into(imgDeviceList);
    Glide.with(this).load(R.drawable.iw).into(imgDetect);
    Glide.with(this).load(R.drawable.iy).into(imgBottomBg);
    Glide.with(this).load(R.drawable.iu).into(imgBgBoostNow);

    showSpeedTestValue();

    loadResultAd1(this);
    loadResultAd2(this);
    loadResultAd3(this);
  }

  // Shows the rate-us prompt until it was used, then the feedback prompt, then either at random.
  private void refreshFeedbackContainers() {
    // Both flags default to false when nothing is stored, so a first visit shows only the rate-us
    // prompt.
    Boolean isUserRate = Hawk.get("btn_rate_clicked", false);
    if (isUserRate) {
      Boolean isUserFeedBack = Hawk.get("btn_feedback_clicked", false);
      if (isUserFeedBack) {
        Random r = new Random();
        // nextInt(2) returns only 0 or 1, so one branch always runs and exactly one container ends
        // up visible.
        int value = r.nextInt(2);
        if (value == 0) {
          lnContainerFeedBack.setVisibility(View.GONE);
          lnContainerRateUs.setVisibility(View.VISIBLE);
        } else if (value == 1) {
          lnContainerFeedBack.setVisibility(View.VISIBLE);
          lnContainerRateUs.setVisibility(View.GONE);
        }
      } else {
        lnContainerFeedBack.setVisibility(View.VISIBLE);
        lnContainerRateUs.setVisibility(View.GONE);
      }
    } else {
      lnContainerRateUs.setVisibility(View.VISIBLE);
      lnContainerFeedBack.setVisibility(View.GONE);
    }
  }

  private void showSpeedTestValue() {
    // The key must already hold a float, because the stored value is unboxed straight into a
    // primitive.
    float valueSpeedTest = Hawk.get("data_of_speed_test_");
    // Rounds to two decimals using the default locale, so 23.456 is shown as "23.46", followed by
    // a space and the unit string.
    txtValueSpeedTest.setText(String.format("%.2f", valueSpeedTest) + " " + getString(R.string.eb));
    refreshFeedbackContainers();
  }

  public void onViewClickedTop(View view) {
    switch (view.getId()) {
      // R.id.ao is the animation and R.id.d1 is the back image; the animation opens
      // TriggerActivity without finishing this screen, so closing that screen returns here.
      case R.id.ao:
        startActivity(new Intent(this, TriggerActivity.class));
        break;
      case R.id.d1:
        finish();
        break;
    }
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      // R.id.aw and R.id.hw are the boost button and its container, so both open the scanning
      // screen; each navigation case finishes this screen after starting the next one.
      case R.id.aw:
        startActivity(new Intent(this, WiFiScanningActivity.class));
        finish();
        break;
      case R.id.hs:
        startActivity(new Intent(this, AnalyticalActivity.class));
        finish();
        break;
      case R.id.hw:
        startActivity(new Intent(this, WiFiScanningActivity.class));
        finish();
        break;
      case R.id.i6:
        startActivity(new Intent(this, DeviceConnectActivity.class));
        finish();
        break;
      case R.id.i5:
        startActivity(new Intent(this, DetectActivity.class));
        finish();
        break;
      // The feedback and rate cases keep this screen open, and ids not listed here do nothing.
      case R.id.b0:
        FeedbackHelper.sendEmail(this, new String[] {"support@mail.example"},
            "Feedback " + getString(R.string.jv)
                + " "
                + getString(R.string.ey)
                + FeedbackHelper.getFeedbackInfo());
        break;
      case R.id.n0:
        FeedbackHelper.rateApp(view.getContext());
        break;
    }
  }

  /**
   * The base context is wrapped before any layout is inflated, so Calligraphy can apply its fonts
   * to these views.
   */
  @Override protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
  }

  /**
   * Each result ad slot pairs its own placement key with its own container and layout.
   */
  private void loadResultAd1(Context context) {
    AdHelper.loadAdInContainer(context, "n_result_1", rlAd1, R.layout.bi);
  }
  private void loadResultAd2(Context context) {
    AdHelper.loadAdInContainer(context, "n_result_2", rlAd2, R.layout.c4);
  }
  private void loadResultAd3(Context context) {
    AdHelper.loadAdInContainer(context, "n_result_3", rlAd3, R.layout.bj);
  }
}
