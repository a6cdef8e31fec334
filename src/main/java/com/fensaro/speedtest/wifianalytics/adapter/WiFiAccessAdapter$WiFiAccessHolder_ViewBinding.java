/*
 * Binds the child views of one WiFiAccessAdapter row to the holder's fields, and clears them again
 * in unbind. The constructor is the only place each field is filled, so a holder is usable only
 * after it has run. No listeners are set here; the adapter attaches them on each bind.
 */
package com.fensaro.speedtest.wifianalytics.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gmail.samehadar.iosdialog.CamomileSpinner;
import com.fensaro.speedtest.wifianalytics.R;


public class WiFiAccessAdapter$WiFiAccessHolder_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear its fields; null once unbind has run.
   */
  private WiFiAccessAdapter.WiFiAccessHolder target;

  /**
   * Each id must exist in source with the field's type, or ButterKnife throws with the quoted
   * field name; ids are searched inside this single row view, not the whole list.
   */
  public WiFiAccessAdapter$WiFiAccessHolder_ViewBinding(WiFiAccessAdapter.WiFiAccessHolder target,
      View source) {
    this.target = target;

    target.imgWifi = Utils.findRequiredViewAsType(source, R.id.et, "field 'imgWifi'", ImageView.class);
    target.txtPercentSignal = Utils.findRequiredViewAsType(source, R.id.mw, "field 'txtPercentSignal'", TextView.class);
    target.rlContainerSeekbar = Utils.findRequiredViewAsType(source, R.id.iq, "field 'rlContainerSeekbar'", RelativeLayout.class);
    target.rlBackgroundSeekbar = Utils.findRequiredViewAsType(source, R.id.hi, "field 'rlBackgroundSeekbar'", RelativeLayout.class);
    target.rlContainerPercentSignal = Utils.findRequiredViewAsType(source, R.id.il, "field 'rlContainerPercentSignal'", RelativeLayout.class);
    target.rlContainerRight = Utils.findRequiredViewAsType(source, R.id.im, "field 'rlContainerRight'", RelativeLayout.class);
    target.txtWifiName = Utils.findRequiredViewAsType(source, R.id.nq, "field 'txtWifiName'", TextView.class);
    target.txtProtocol = Utils.findRequiredViewAsType(source, R.id.my, "field 'txtProtocol'", TextView.class);
    target.lnContainerLeft = Utils.findRequiredViewAsType(source, R.id.fm, "field 'lnContainerLeft'", LinearLayout.class);
    target.rlContainContent = Utils.findRequiredViewAsType(source, R.id.hn, "field 'rlContainContent'", RelativeLayout.class);
    target.txtConnect = Utils.findRequiredViewAsType(source, R.id.m2, "field 'txtConnect'", TextView.class);
    target.imgShowPassword = Utils.findRequiredViewAsType(source, R.id.em, "field 'imgShowPassword'", ImageView.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.c8, "field 'edtPassword'", EditText.class);
    // The layout must declare this exact spinner class at this id for the cast to succeed.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.g0, "field 'loadingView'", CamomileSpinner.class);
    target.rlContainPassAndConnectBtn = Utils.findRequiredViewAsType(source, R.id.ik, "field 'rlContainPassAndConnectBtn'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WiFiAccessAdapter.WiFiAccessHolder target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the holder with no references to the row's views.
    target.imgWifi = null;
    target.txtPercentSignal = null;
    target.rlContainerSeekbar = null;
    target.rlBackgroundSeekbar = null;
    target.rlContainerPercentSignal = null;
    target.rlContainerRight = null;
    target.txtWifiName = null;
    target.txtProtocol = null;
    target.lnContainerLeft = null;
    target.rlContainContent = null;
    target.txtConnect = null;
    target.imgShowPassword = null;
    target.edtPassword = null;
    target.loadingView = null;
    target.rlContainPassAndConnectBtn = null;
  }
}
