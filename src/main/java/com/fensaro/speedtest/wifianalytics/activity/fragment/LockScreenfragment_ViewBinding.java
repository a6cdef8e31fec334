/*
 * Binds LockScreenfragment's views as ButterKnife.bind expects: the constructor looks up each id
 * in the inflated layout, casts it and stores it in the fragment's field. On the six tappable
 * views it also installs a DebouncingOnClickListener that forwards to onViewClicked. Those six
 * views are kept so that unbind can remove their listeners after it has nulled the fragment's
 * fields and its own target reference. A second unbind throws.
 */
package com.fensaro.speedtest.wifianalytics.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensaro.speedtest.wifianalytics.R;

public class LockScreenfragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private LockScreenfragment target;

  /**
   * These six fields keep the clickable views so unbind can clear their listeners even after the
   * matching fragment fields are null.
   */
  private View imgSettingClickView;

  private View txtStartActivityClickView;

  private View imgWifiOnClickView;

  private View imgWifiOffClickView;

  private View imgCallClickView;

  private View imgCameraClickView;

  @UiThread
  public LockScreenfragment_ViewBinding(final LockScreenfragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception that quotes this description when the layout lacks
    // the id, so each field and click method listed here needs its view in fragment_lockscreen.
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and reports the field name if it is not.
    target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    imgSettingClickView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_start_activity, "field 'txtStartActivity' and method 'onViewClicked'");
    target.txtStartActivity = Utils.castView(view, R.id.txt_start_activity, "field 'txtStartActivity'", TextView.class);
    txtStartActivityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click method are found and cast in one step.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.txtHour = Utils.findRequiredViewAsType(source, R.id.txt_hour, "field 'txtHour'", TextView.class);
    target.txtDateTime = Utils.findRequiredViewAsType(source, R.id.txt_date_time, "field 'txtDateTime'", TextView.class);
    target.rlContainerDateTime = Utils.findRequiredViewAsType(source, R.id.rl_container_date_time, "field 'rlContainerDateTime'", RelativeLayout.class);
    // The rings are declared as plain View, so they are stored without a cast.
    target.circleView1 = Utils.findRequiredView(source, R.id.circle_view1, "field 'circleView1'");
    target.circleView2 = Utils.findRequiredView(source, R.id.circle_view2, "field 'circleView2'");
    target.circleView3 = Utils.findRequiredView(source, R.id.circle_view3, "field 'circleView3'");
    view = Utils.findRequiredView(source, R.id.img_wifi_on, "field 'imgWifiOn' and method 'onViewClicked'");
    target.imgWifiOn = Utils.castView(view, R.id.img_wifi_on, "field 'imgWifiOn'", ImageView.class);
    imgWifiOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wifi_off, "field 'imgWifiOff' and method 'onViewClicked'");
    target.imgWifiOff = Utils.castView(view, R.id.img_wifi_off, "field 'imgWifiOff'", ImageView.class);
    imgWifiOffClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlContainerImage = Utils.findRequiredViewAsType(source, R.id.rl_container_image, "field 'rlContainerImage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_call, "field 'imgCall' and method 'onViewClicked'");
    target.imgCall = Utils.castView(view, R.id.img_call, "field 'imgCall'", ImageView.class);
    imgCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_camera, "field 'imgCamera' and method 'onViewClicked'");
    target.imgCamera = Utils.castView(view, R.id.img_camera, "field 'imgCamera'", ImageView.class);
    imgCameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlContainerCameraCall = Utils.findRequiredViewAsType(source, R.id.rl_container_camera_call, "field 'rlContainerCameraCall'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlAd = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rlAd'", RelativeLayout.class);
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockScreenfragment target = this.target;
    // Reading target into a local and then clearing the field makes a second call fail here
    // instead of reaching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, fragment code that reads a bound field gets null until the next
    // bind.
    target.imgSetting = null;
    target.txtStartActivity = null;
    target.rlTop = null;
    target.txtHour = null;
    target.txtDateTime = null;
    target.rlContainerDateTime = null;
    target.circleView1 = null;
    target.circleView2 = null;
    target.circleView3 = null;
    target.imgWifiOn = null;
    target.imgWifiOff = null;
    target.rlContainerImage = null;
    target.imgCall = null;
    target.imgCamera = null;
    target.rlContainerCameraCall = null;
    target.rlBottom = null;
    target.rlAd = null;
    target.imgBackground = null;

    // Each listener is an anonymous class that holds the fragment, so clearing it stops the views
    // from keeping the fragment reachable.
    imgSettingClickView.setOnClickListener(null);
    imgSettingClickView = null;
    txtStartActivityClickView.setOnClickListener(null);
    txtStartActivityClickView = null;
    imgWifiOnClickView.setOnClickListener(null);
    imgWifiOnClickView = null;
    imgWifiOffClickView.setOnClickListener(null);
    imgWifiOffClickView = null;
    imgCallClickView.setOnClickListener(null);
    imgCallClickView = null;
    imgCameraClickView.setOnClickListener(null);
    imgCameraClickView = null;
  }
}
