/*
 * Generated binding that fills WiFiScanningActivity's view fields from layout ids and routes the
 * boost and cancel clicks to onViewClicked and onViewClickedCancel. The constructor does the
 * binding and unbind undoes it.
 */
package com.fensaro.speedtest.wifianalytics.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.speedtest.wifianalytics.R;

import unnamed.ClickListener;

public class WiFiScanningActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private WiFiScanningActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View boostView;

  private View cancelView;

  public WiFiScanningActivity_ViewBinding(final WiFiScanningActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout, so a layout change shows up as soon as the activity binds.
    target.view = Utils.findRequiredView(source, R.id.nx, "field 'view'");
    target.txtNumberApp = Utils.findRequiredViewAsType(source, R.id.mr, "field 'txtNumberApp'", TextView.class);
    target.rlContainerTextNumberApp = Utils.findRequiredViewAsType(source, R.id.iv, "field 'rlContainerTextNumberApp'", RelativeLayout.class);
    // The description names both the field and the method, so a lookup failure points at both uses
    // of R.id.lv.
    view = Utils.findRequiredView(source, R.id.lv, "field 'txtBoost' and method 'onViewClicked'");
    // castView checks that the view found is a TextView before assigning it.
    target.txtBoost = Utils.castView(view, R.id.lv, "field 'txtBoost'", TextView.class);
    boostView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is forwarded so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    target.imgScanMobile = Utils.findRequiredViewAsType(source, R.id.ei, "field 'imgScanMobile'", ImageView.class);
    target.imgScanLightTop = Utils.findRequiredViewAsType(source, R.id.eg, "field 'imgScanLightTop'", ImageView.class);
    target.rlContainerScann = Utils.findRequiredViewAsType(source, R.id.in, "field 'rlContainerScann'", RelativeLayout.class);
    target.rcRunningApp = Utils.findRequiredViewAsType(source, R.id.gz, "field 'rcRunningApp'", RecyclerView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.hk, "field 'rlBottom'", RelativeLayout.class);
    target.txtWaitText = Utils.findRequiredViewAsType(source, R.id.no, "field 'txtWaitText'", TextView.class);
    target.imgScanLine = Utils.findRequiredViewAsType(source, R.id.eh, "field 'imgScanLine'", ImageView.class);
    target.imgScanLightBelow = Utils.findRequiredViewAsType(source, R.id.ef, "field 'imgScanLightBelow'", ImageView.class);
    target.ivDetectApps = Utils.findRequiredViewAsType(source, R.id.f1, "field 'ivDetectApps'", ImageView.class);
    target.rlContainerAnim = Utils.findRequiredViewAsType(source, R.id.ht, "field 'rlContainerAnim'", RelativeLayout.class);
    target.imgScanFinish = Utils.findRequiredViewAsType(source, R.id.ee, "field 'imgScanFinish'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lx, "field 'txtCancel' and method 'onViewClickedCancel'");
    target.txtCancel = Utils.castView(view, R.id.lx, "field 'txtCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        // The cancel handler takes no argument, so the clicked view is dropped.
        target.onViewClickedCancel();
      }
    });
  }

  @Override
  public void unbind() {
    WiFiScanningActivity target = this.target;
    // A second call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.txtNumberApp = null;
    target.rlContainerTextNumberApp = null;
    target.txtBoost = null;
    target.imgScanMobile = null;
    target.imgScanLightTop = null;
    target.rlContainerScann = null;
    target.rcRunningApp = null;
    target.rlBottom = null;
    target.txtWaitText = null;
    target.imgScanLine = null;
    target.imgScanLightBelow = null;
    target.ivDetectApps = null;
    target.rlContainerAnim = null;
    target.imgScanFinish = null;
    target.txtCancel = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    boostView.setOnClickListener(null);
    boostView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
