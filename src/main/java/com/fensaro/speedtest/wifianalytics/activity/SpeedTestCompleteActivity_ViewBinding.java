/*
 * Connects SpeedTestCompleteActivity's fields to the views of its inflated layout and attaches its
 * click handlers, using the ButterKnife binding pattern. The constructor finds each view by id and
 * casts it to the field's type. For a clickable view it also keeps the view in a private field, so
 * that unbind can detach the listener later. The back image and the animation forward clicks to
 * onViewClickedTop, the other clickable views forward to onViewClicked, and each passes along the
 * clicked view. unbind undoes all of this once, and a second call throws.
 */
package com.fensaro.speedtest.wifianalytics.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fensaro.speedtest.wifianalytics.R;

import unnamed.ClickListener;

public class SpeedTestCompleteActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings have already
   * been released.
   */
  private SpeedTestCompleteActivity target;

  /**
   * Each of these fields holds one view that received a click listener, and is kept only so unbind
   * can remove that listener.
   */
  private View viewImgBack;

  private View viewAnimation;

  private View viewContainerAnalytical;

  private View viewBtnBoostNow;

  private View viewContainerBooster;

  private View viewContainerDeviceList;

  private View viewContainerDetect;

  private View viewBtnFeedback;

  private View viewTxtRateNow;

  /**
   * source must contain every id used below; a missing view, or one of the wrong class, makes the
   * Utils calls throw with the field description passed as the last argument.
   */
  public SpeedTestCompleteActivity_ViewBinding(SpeedTestCompleteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used instead of findRequiredViewAsType wherever the
    // raw view is also needed to attach a listener.
    view = Utils.findRequiredView(source, R.id.d1, "field 'imgBack' and method 'onViewClickedTop'");
    target.imgBack = Utils.castView(view, R.id.d1, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so onViewClickedTop can switch on its id; imgBack and
        // animationView share this handler.
        target.onViewClickedTop(v);
      }
    });
    // The animation shares the top handler with the back image, and onViewClickedTop tells the two
    // apart by id.
    view = Utils.findRequiredView(source, R.id.ao, "field 'animationView' and method 'onViewClickedTop'");
    target.animationView = Utils.castView(view, R.id.ao, "field 'animationView'", LottieAnimationView.class);
    viewAnimation = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedTop(v);
      }
    });
    // Display-only views are bound with a single typed lookup and get no listener or saved view.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.jc, "field 'rlTop'", RelativeLayout.class);
    target.imgBottomToolbar = Utils.findRequiredViewAsType(source, R.id.da, "field 'imgBottomToolbar'", ImageView.class);
    target.txtValueSpeedTest = Utils.findRequiredViewAsType(source, R.id.nl, "field 'txtValueSpeedTest'", TextView.class);
    target.imgAnalytical = Utils.findRequiredViewAsType(source, R.id.d0, "field 'imgAnalytical'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.hs, "field 'rlContainerAnalytical' and method 'onViewClicked'");
    target.rlContainerAnalytical = Utils.castView(view, R.id.hs, "field 'rlContainerAnalytical'", RelativeLayout.class);
    viewContainerAnalytical = view;
    // This container and every clickable view after it forward to onViewClicked with the clicked
    // view, whose id selects what happens.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlAd1 = Utils.findRequiredViewAsType(source, R.id.hd, "field 'rlAd1'", RelativeLayout.class);
    target.rlAd2 = Utils.findRequiredViewAsType(source, R.id.he, "field 'rlAd2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.aw, "field 'btnBoostNow' and method 'onViewClicked'");
    target.btnBoostNow = Utils.castView(view, R.id.aw, "field 'btnBoostNow'", Button.class);
    viewBtnBoostNow = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The class passed to castView must match the field's declared type, which here is
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.hw, "field 'rlContainerBooster' and method 'onViewClicked'");
    target.rlContainerBooster = Utils.castView(view, R.id.hw, "field 'rlContainerBooster'", LinearLayout.class);
    viewContainerBooster = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlAd3 = Utils.findRequiredViewAsType(source, R.id.hf, "field 'rlAd3'", RelativeLayout.class);
    target.imgDeviceList = Utils.findRequiredViewAsType(source, R.id.du, "field 'imgDeviceList'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.i6, "field 'rlContainerDeviceList' and method 'onViewClicked'");
    target.rlContainerDeviceList = Utils.castView(view, R.id.i6, "field 'rlContainerDeviceList'", RelativeLayout.class);
    viewContainerDeviceList = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgDetect = Utils.findRequiredViewAsType(source, R.id.dn, "field 'imgDetect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.i5, "field 'rlContainerDetect' and method 'onViewClicked'");
    target.rlContainerDetect = Utils.castView(view, R.id.i5, "field 'rlContainerDetect'", RelativeLayout.class);
    viewContainerDetect = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lnContainerRateUs = Utils.findRequiredViewAsType(source, R.id.fn, "field 'lnContainerRateUs'", LinearLayout.class);
    // The feedback text here and the rate-now text below act as buttons through the same
    // onViewClicked switch.
    view = Utils.findRequiredView(source, R.id.b0, "field 'btnFeedback' and method 'onViewClicked'");
    target.btnFeedback = Utils.castView(view, R.id.b0, "field 'btnFeedback'", TextView.class);
    viewBtnFeedback = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lnContainerFeedBack = Utils.findRequiredViewAsType(source, R.id.fk, "field 'lnContainerFeedBack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.n0, "field 'txtRateNow' and method 'onViewClicked'");
    target.txtRateNow = Utils.castView(view, R.id.n0, "field 'txtRateNow'", TextView.class);
    viewTxtRateNow = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgBgBoostNow = Utils.findRequiredViewAsType(source, R.id.d4, "field 'imgBgBoostNow'", ImageView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local first, because this.target is cleared before the fields are
    // nulled through the local.
    SpeedTestCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree, so no bound
    // field may be used after unbind.
    target.imgBack = null;
    target.animationView = null;
    target.rlTop = null;
    target.imgBottomToolbar = null;
    target.txtValueSpeedTest = null;
    target.imgAnalytical = null;
    target.rlContainerAnalytical = null;
    target.rlAd1 = null;
    target.rlAd2 = null;
    target.btnBoostNow = null;
    target.rlContainerBooster = null;
    target.rlAd3 = null;
    target.imgDeviceList = null;
    target.rlContainerDeviceList = null;
    target.imgDetect = null;
    target.rlContainerDetect = null;
    target.lnContainerRateUs = null;
    target.btnFeedback = null;
    target.lnContainerFeedBack = null;
    target.txtRateNow = null;
    target.imgBgBoostNow = null;

    // Listeners are removed from each saved view so the views no longer hold handler objects that
    // reach the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewAnimation.setOnClickListener(null);
    viewAnimation = null;
    viewContainerAnalytical.setOnClickListener(null);
    viewContainerAnalytical = null;
    viewBtnBoostNow.setOnClickListener(null);
    viewBtnBoostNow = null;
    viewContainerBooster.setOnClickListener(null);
    viewContainerBooster = null;
    viewContainerDeviceList.setOnClickListener(null);
    viewContainerDeviceList = null;
    viewContainerDetect.setOnClickListener(null);
    viewContainerDetect = null;
    viewBtnFeedback.setOnClickListener(null);
    viewBtnFeedback = null;
    viewTxtRateNow.setOnClickListener(null);
    viewTxtRateNow = null;
  }
}
