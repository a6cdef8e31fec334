/*
 * Runs the launch screen. It requests the start ad and passes a callback that either shows a start
 * button and policy link or moves straight on, depending on a stored flag that records the start
 * tap. A second stored flag chooses between HowToUseActivity and MainActivity. Both routes release
 * the start ad and finish the splash.
 */
package com.fensaro.speedtest.wifianalytics.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.fensaro.speedtest.wifianalytics.R;

import me.itangqi.waveloadingview.WaveLoadingView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.AdHelper;
import unnamed.PolicyHelper;

public class SplashActivity extends AppCompatActivity {
  WaveLoadingView waveLoadingView;
  View view;
  ImageView imgWifi;
  Button btnStart;
  TextView txtPolicy;
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.af);
    ButterKnife.bind(this);
    // showStartOrNavigate is passed as the callback, so the start-or-navigate choice is left to
    // the ad helper rather than made here in onCreate.
    AdHelper.loadAd(SplashActivity.this, "it_start",
        SplashActivity.this::showStartOrNavigate);
  }

  private void showStartOrNavigate() {
    Boolean startTapped = Hawk.get("check_start", false);
    if (!startTapped) {
      btnStart.setVisibility(View.VISIBLE);
      txtPolicy.setVisibility(View.VISIBLE);
    } else {
      navigateToNextScreen();
    }
  }

  public void onStartClicked() {
    // Saving the flag before navigating means later launches skip the start button entirely.
    Hawk.put("check_start", true);
    navigateToNextScreen();
  }

  public void onPolicyClicked() {
    openUrl(PolicyHelper.getPolicyUrl(this));
  }

  private void navigateToNextScreen() {
    Boolean howToUseSeen = Hawk.get("how_tu_use", false);
    if (!howToUseSeen) {
      startActivity(new Intent(this, HowToUseActivity.class));
      // Both branches release the ad and finish the splash, so pressing back on the next screen
      // does not return here.
      AdHelper.releaseAd(this, "it_start");
      finish();
    } else {
      startActivity(new Intent(this, MainActivity.class));
      AdHelper.releaseAd(this, "it_start");
      finish();
    }
  }

  private void openUrl(String url) {
    Uri uri = Uri.parse(url);
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    // The URI is started only when some app can handle it, which avoids ActivityNotFoundException;
    // otherwise the tap does nothing.
    if (intent.resolveActivity(getPackageManager()) != null) {
      startActivity(intent);
    }
  }

  @Override protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
  }
}
