/*
 * Hosts the trigger ad screen. onCreate binds the views and requests the "it_trigger" placement.
 * Its callback closes the screen when the ad finishes or fails: it releases the ad on the finish
 * path and shows a short toast on the failure path.
 */
package com.fensaro.speedtest.wifianalytics.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.fensaro.speedtest.wifianalytics.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.AdHelper;
import unnamed.AdLoadCallback;

public class TriggerActivity extends AppCompatActivity {
  RelativeLayout layoutContainer;
  RelativeLayout adContainer;
  LottieAnimationView lightBoxAnimation;
  LottieAnimationView giftAnimationView;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.a3);
    ButterKnife.bind(this);

    AdHelper.loadAd(TriggerActivity.this, "it_trigger", new AdLoadCallback() {
      @Override
      public void onAdFinished() {
        AdHelper.releaseAd(TriggerActivity.this, "it_trigger");
        TriggerActivity.this.finish();
      }

      @Override
      public void onAdFailed() {
        Toast.makeText(TriggerActivity.this,
            "No Sponsored. Try later please", Toast.LENGTH_SHORT).show();
        TriggerActivity.this.finish();
      }
    });
  }

  /**
   * Every close, including those from the ad callbacks, goes through this override, so this screen
   * fades out while the screen behind it appears with no animation.
   */
  @Override public void finish() {
    super.finish();
      overridePendingTransition(0, android.R.anim.fade_out);
  }

  @Override protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
  }
}
