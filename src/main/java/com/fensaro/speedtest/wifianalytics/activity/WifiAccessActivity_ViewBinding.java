/*
 * Connects a WifiAccessActivity to the views of an already inflated layout and undoes that
 * connection later. The constructor looks up each required view by id in source, casts it to the
 * field's type and stores it on the target. The back image also gets a click listener that
 * forwards to onViewClickedBack. unbind drops the target, nulls every field the constructor set
 * and detaches that listener, and it can succeed only once per binding.
 */
package com.fensaro.speedtest.wifianalytics.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gmail.samehadar.iosdialog.CamomileSpinner;
import com.suke.widget.SwitchButton;
import com.fensaro.speedtest.wifianalytics.R;

import unnamed.ClickListener;

/**
 * This is a Butter Knife binding. findRequiredView and its variants throw when an id is absent
 * from source, and the quoted description names the field in that message. A layout that drops any
 * of these ids therefore breaks construction.
 */
public class WifiAccessActivity_ViewBinding implements Unbinder {
  private WifiAccessActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back image, because the target's
   * own imgBack field is nulled separately.
   */
  private View viewImgBack;

  public WifiAccessActivity_ViewBinding(final WifiAccessActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first so the same reference can be cast into imgBack, remembered
    // in viewImgBack and given the listener.
    view = Utils.findRequiredView(source, R.id.d1, "field 'imgBack' and method 'onViewClickedBack'");
    target.imgBack = Utils.castView(view, R.id.d1, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedBack();
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.jc, "field 'rlTop'", RelativeLayout.class);
    target.imgWifi = Utils.findRequiredViewAsType(source, R.id.et, "field 'imgWifi'", ImageView.class);
    target.txtPercentSignal = Utils.findRequiredViewAsType(source, R.id.mw, "field 'txtPercentSignal'", TextView.class);
    target.rlContainerSeekbar = Utils.findRequiredViewAsType(source, R.id.iq, "field 'rlContainerSeekbar'", RelativeLayout.class);
    target.rlBackgroundSeekbar = Utils.findRequiredViewAsType(source, R.id.hi, "field 'rlBackgroundSeekbar'", RelativeLayout.class);
    target.rlContainerPercentSignal = Utils.findRequiredViewAsType(source, R.id.il, "field 'rlContainerPercentSignal'", RelativeLayout.class);
    target.rlContainerRight = Utils.findRequiredViewAsType(source, R.id.im, "field 'rlContainerRight'", RelativeLayout.class);
    target.txtTitleWifiName = Utils.findRequiredViewAsType(source, R.id.ne, "field 'txtTitleWifiName'", TextView.class);
    target.txtProtocol = Utils.findRequiredViewAsType(source, R.id.my, "field 'txtProtocol'", TextView.class);
    target.lnContainerLeft = Utils.findRequiredViewAsType(source, R.id.fm, "field 'lnContainerLeft'", LinearLayout.class);
    target.rlContainWifiConnnected = Utils.findRequiredViewAsType(source, R.id.hr, "field 'rlContainWifiConnnected'", RelativeLayout.class);
    target.txtTextChooseANetwork = Utils.findRequiredViewAsType(source, R.id.n5, "field 'txtTextChooseANetwork'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.g0, "field 'loadingView'", CamomileSpinner.class);
    target.rlContainLoading = Utils.findRequiredViewAsType(source, R.id.ho, "field 'rlContainLoading'", RelativeLayout.class);
    target.rcWifiList = Utils.findRequiredViewAsType(source, R.id.h0, "field 'rcWifiList'", RecyclerView.class);
    target.sbOnOffWifi = Utils.findRequiredViewAsType(source, R.id.jj, "field 'sbOnOffWifi'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    WifiAccessActivity target = this.target;
    // A second unbind fails here. The target reference is dropped before any field is touched, so
    // every later call also trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlTop = null;
    target.imgWifi = null;
    target.txtPercentSignal = null;
    target.rlContainerSeekbar = null;
    target.rlBackgroundSeekbar = null;
    target.rlContainerPercentSignal = null;
    target.rlContainerRight = null;
    target.txtTitleWifiName = null;
    target.txtProtocol = null;
    target.lnContainerLeft = null;
    target.rlContainWifiConnnected = null;
    target.txtTextChooseANetwork = null;
    target.loadingView = null;
    target.rlContainLoading = null;
    target.rcWifiList = null;
    target.sbOnOffWifi = null;

    // viewImgBack is still set at this point because only the constructor assigns it and only this
    // method clears it.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
