/*
 * Shows a boost screen with an image and an ad slot, and starts WiFi scanning when the booster is
 * tapped. onCreateView binds the views, loads the image with Glide and requests an ad whose
 * callback fills rlAd once the ad has loaded. Where usage access is required and missing, the tap
 * shows a permission dialog instead of scanning. Confirming that dialog opens the usage access
 * settings, dismisses the dialog and starts UsageAccessWatcher.
 */
package com.fensaro.speedtest.wifianalytics.activity.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.fensaro.speedtest.wifianalytics.R;
import com.fensaro.speedtest.wifianalytics.activity.WiFiScanningActivity;
import com.fensaro.speedtest.wifianalytics.dialog.PermissionBootsDialog;

import unnamed.AdHelper;
import unnamed.AdLoadCallback;
import unnamed.UsageAccessUtils;
import unnamed.UsageAccessWatcher;

public class BoostFragment extends Fragment {

  RelativeLayout rlTop;
  ImageView imgBoost;
  TextView txtTextTapToBoost;
  RelativeLayout rlAd;
  TextView btnClick;

  Unbinder unbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.b2, container, false);
    unbinder = ButterKnife.bind(this, v);
    Glide.with(getContext()).load(R.drawable.ip).into(imgBoost);
    AdHelper.load(getContext(), "v2_ad_fr_boost", new AdLoadCallback() {
      @Override
      public void onLoaded() {
        // The ad can finish loading after the view is destroyed or the fragment detached.
        // Without a view (rlAd is then unbound) it is not shown.
        super.onLoaded();
        if (BoostFragment.this.getView() == null)
          return;

        AdHelper.show(BoostFragment.this.getContext(), "v2_ad_fr_boost", BoostFragment.this.rlAd, R.layout.be);
      }
    });
    return v;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }


  public void onViewClickedBooster() {
    // The check applies only above Lollipop (API 21). On Lollipop and below, or when access is
    // already granted, the scan activity starts directly.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP && !UsageAccessUtils.hasUsageAccess(getContext())) {
      PermissionBootsDialog dialog = new PermissionBootsDialog(getContext());
      try {
        dialog.show();
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Set outside the try, so the listener is attached even if show throws. The return keeps the
      // scan from starting on this tap.
      dialog.setListener(() -> handlePermissionResult(dialog));
      return;
    }

    startActivity(new Intent(getContext(), WiFiScanningActivity.class));
  }

  private void handlePermissionResult(PermissionBootsDialog dialog) {
    // Opens the settings screen first, then dismisses the dialog and starts UsageAccessWatcher
    // with the fragment's context.
    UsageAccessUtils.openUsageAccessSettings(getActivity());
    dialog.dismiss();
    UsageAccessWatcher.start(getContext());
  }
}
