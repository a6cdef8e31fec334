/*
 * Binds WiFiScanComplete's annotated fields to views found by id under a root view and routes
 * clicks from eight of them to the activity's handler methods. The constructor looks up each view,
 * casts it to the field's type and stores it on the target; for clickable views it also keeps the
 * view in a private field and attaches a DebouncingOnClickListener. unbind undoes this: it nulls
 * every bound field on the target, removes each stored click listener and drops its own reference
 * to the target, so it may be called only once.
 */
package com.fensaro.speedtest.wifianalytics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fensaro.speedtest.wifianalytics.R;

public class WiFiScanComplete_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null here marks the binding as already released.
   */
  private WiFiScanComplete target;

  /**
   * Kept only so unbind can detach the listeners set in the constructor; views bound without a
   * click handler need no such field.
   */
  private View viewImgBack;
  private View viewAnimation;
  private View viewAnalytical;
  private View viewSpeedtest;
  private View viewDetect;
  private View viewFeedback;
  private View viewDeviceList;
  private View viewRateNow;

  @UiThread
  public WiFiScanComplete_ViewBinding(final WiFiScanComplete target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method in that error; castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClickedBack'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener drops a second click that arrives before the main thread has
    // finished with the first, so one quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.animation_view, "field 'animationView' and method 'onViewClicked'");
    target.animationView = Utils.castView(view, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    viewAnimation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Views without a click binding are found and cast in one call.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.imgBottomToolbar = Utils.findRequiredViewAsType(source, R.id.img_bottom_toolbar, "field 'imgBottomToolbar'", ImageView.class);
    target.txtValueBoosted = Utils.findRequiredViewAsType(source, R.id.txt_value_boosted, "field 'txtValueBoosted'", TextView.class);
    target.txtAppConnected = Utils.findRequiredViewAsType(source, R.id.txt_app_connected, "field 'txtAppConnected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_container_analytical, "field 'rlContainerAnalytical' and method 'onViewClickedDirectActivity'");
    target.rlContainerAnalytical = Utils.castView(view, R.id.rl_container_analytical, "field 'rlContainerAnalytical'", RelativeLayout.class);
    viewAnalytical = view;
    // All four feature cards pass the clicked view through, so onViewClickedDirectActivity can
    // switch on its id to pick the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedDirectActivity(v);
      }
    });
    target.rlAd1 = Utils.findRequiredViewAsType(source, R.id.rl_ad_1, "field 'rlAd1'", RelativeLayout.class);
    target.rlAd2 = Utils.findRequiredViewAsType(source, R.id.rl_ad_2, "field 'rlAd2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_container_speedtest, "field 'rlContainerSpeedtest' and method 'onViewClickedDirectActivity'");
    target.rlContainerSpeedtest = Utils.castView(view, R.id.rl_container_speedtest, "field 'rlContainerSpeedtest'", RelativeLayout.class);
    viewSpeedtest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedDirectActivity(v);
      }
    });
    target.rlAd3 = Utils.findRequiredViewAsType(source, R.id.rl_ad_3, "field 'rlAd3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_container_detect, "field 'rlContainerDetect' and method 'onViewClickedDirectActivity'");
    target.rlContainerDetect = Utils.castView(view, R.id.rl_container_detect, "field 'rlContainerDetect'", RelativeLayout.class);
    viewDetect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedDirectActivity(v);
      }
    });
    target.lnContainerRateUs = Utils.findRequiredViewAsType(source, R.id.ln_container_rate_us, "field 'lnContainerRateUs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_feedback, "field 'btnFeedback' and method 'onViewClickedRate'");
    target.btnFeedback = Utils.castView(view, R.id.btn_feedback, "field 'btnFeedback'", TextView.class);
    viewFeedback = view;
    // Feedback and rate-now share onViewClickedRate, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedRate(v);
      }
    });
    target.lnContainerFeedBack = Utils.findRequiredViewAsType(source, R.id.ln_Container_feed_back, "field 'lnContainerFeedBack'", LinearLayout.class);
    target.imgAnalytical = Utils.findRequiredViewAsType(source, R.id.img_analytical, "field 'imgAnalytical'", ImageView.class);
    target.imgDetect = Utils.findRequiredViewAsType(source, R.id.img_detect, "field 'imgDetect'", ImageView.class);
    target.imgDeviceList = Utils.findRequiredViewAsType(source, R.id.img_device_list, "field 'imgDeviceList'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_container_device_list, "field 'rlContainerDeviceList' and method 'onViewClickedDirectActivity'");
    target.rlContainerDeviceList = Utils.castView(view, R.id.rl_container_device_list, "field 'rlContainerDeviceList'", RelativeLayout.class);
    viewDeviceList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedDirectActivity(v);
      }
    });
    target.imgSpeedtest = Utils.findRequiredViewAsType(source, R.id.img_speedtest, "field 'imgSpeedtest'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_rate_now, "field 'txtRateNow' and method 'onViewClickedRate'");
    target.txtRateNow = Utils.castView(view, R.id.txt_rate_now, "field 'txtRateNow'", TextView.class);
    viewRateNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedRate(v);
      }
    });
    target.imgDone = Utils.findRequiredViewAsType(source, R.id.img_done, "field 'imgDone'", ImageView.class);
    target.imgBgRate = Utils.findRequiredViewAsType(source, R.id.img_bg_rate, "field 'imgBgRate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before nulling this.target lets the rest of the method use the activity
    // while a second unbind call hits the exception below.
    WiFiScanComplete target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds its views; any later use of these fields in the
    // activity sees null.
    target.imgBack = null;
    target.animationView = null;
    target.rlTop = null;
    target.imgBottomToolbar = null;
    target.txtValueBoosted = null;
    target.txtAppConnected = null;
    target.rlContainerAnalytical = null;
    target.rlAd1 = null;
    target.rlAd2 = null;
    target.rlContainerSpeedtest = null;
    target.rlAd3 = null;
    target.rlContainerDetect = null;
    target.lnContainerRateUs = null;
    target.btnFeedback = null;
    target.lnContainerFeedBack = null;
    target.imgAnalytical = null;
    target.imgDetect = null;
    target.imgDeviceList = null;
    target.rlContainerDeviceList = null;
    target.imgSpeedtest = null;
    target.txtRateNow = null;
    target.imgDone = null;
    target.imgBgRate = null;

    // Listeners go before the references because each one captures target and would otherwise keep
    // the activity reachable through its view.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewAnimation.setOnClickListener(null);
    viewAnimation = null;
    viewAnalytical.setOnClickListener(null);
    viewAnalytical = null;
    viewSpeedtest.setOnClickListener(null);
    viewSpeedtest = null;
    viewDetect.setOnClickListener(null);
    viewDetect = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewDeviceList.setOnClickListener(null);
    viewDeviceList = null;
    viewRateNow.setOnClickListener(null);
    viewRateNow = null;
  }
}
