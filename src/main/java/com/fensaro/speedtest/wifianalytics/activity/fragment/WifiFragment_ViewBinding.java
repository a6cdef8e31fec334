/*
 * Connects the views of a WifiFragment's layout to the fragment's fields and wires three click
 * targets to its handler methods, then undoes both on request. The constructor looks up every view
 * in source by resource id, casting where a field has a narrower type, and keeps the three
 * clickable views in its own fields. unbind clears the fragment's fields and detaches those
 * listeners. The constructor must run once per inflated view before the fragment reads its fields,
 * and unbind may run only once afterwards.
 */
package com.fensaro.speedtest.wifianalytics.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.fensaro.speedtest.wifianalytics.R;

import unnamed.ClickListener;

public class WifiFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private WifiFragment target;

  /**
   * Kept only so unbind can remove the click listener set on the change-Wi-Fi container; the
   * fragment's own field for it is cleared separately.
   */
  private View changeWifiView;

  /**
   * Kept only so unbind can remove the click listener set on the boost image; the fragment's own
   * field for it is cleared separately.
   */
  private View bootWifiView;

  /**
   * Kept only so unbind can remove the click listener set on the see-device container; the
   * fragment's own field for it is cleared separately.
   */
  private View clickToSeeDeviceView;

  /**
   * Every lookup is required: if an id is absent from source, or a view's type differs from its
   * field's type, ButterKnife throws here, and the quoted text names the field in that error, so a
   * layout change that drops or retypes a view fails at creation rather than later.
   */
  public WifiFragment_ViewBinding(final WifiFragment target, View source) {
    this.target = target;

    // Reused for each of the three views that need both a field and a listener.
    View view;
    target.animView1 = Utils.findRequiredView(source, R.id.aj, "field 'animView1'");
    target.animView2 = Utils.findRequiredView(source, R.id.ak, "field 'animView2'");
    target.animView3 = Utils.findRequiredView(source, R.id.al, "field 'animView3'");
    target.animView4 = Utils.findRequiredView(source, R.id.am, "field 'animView4'");
    target.animView5 = Utils.findRequiredView(source, R.id.an, "field 'animView5'");
    // Looked up as a plain View first, so the same object can be cast for the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.d_, "field 'imgBootWifi' and method 'onViewClickedBoostWifi'");
    target.imgBootWifi = Utils.castView(view, R.id.d_, "field 'imgBootWifi'", ImageView.class);
    bootWifiView = view;
    // A tap forwards to the fragment's handler through the final constructor parameter, so this
    // works without reading this.target.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedBoostWifi();
      }
    });
    // Views with no listener use findRequiredViewAsType, which finds and casts in one call.
    target.rlContainerImageWifiOn = Utils.findRequiredViewAsType(source, R.id.ia, "field 'rlContainerImageWifiOn'", RelativeLayout.class);
    target.txtTextClickToSeeDevice = Utils.findRequiredViewAsType(source, R.id.n6, "field 'txtTextClickToSeeDevice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.i1, "field 'rlContainerClickToSeeDevice' and method 'onViewClickedToSeeDevice'");
    target.rlContainerClickToSeeDevice = Utils.castView(view, R.id.i1, "field 'rlContainerClickToSeeDevice'", RelativeLayout.class);
    clickToSeeDeviceView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedToSeeDevice();
      }
    });
    target.txtValueUpload = Utils.findRequiredViewAsType(source, R.id.nm, "field 'txtValueUpload'", TextView.class);
    target.lnContainerTextUpload = Utils.findRequiredViewAsType(source, R.id.fr, "field 'lnContainerTextUpload'", LinearLayout.class);
    target.lcUpload = Utils.findRequiredViewAsType(source, R.id.f9, "field 'lcUpload'", LineChart.class);
    target.txtValueDowload = Utils.findRequiredViewAsType(source, R.id.nk, "field 'txtValueDowload'", TextView.class);
    target.lnContainerTextDowload = Utils.findRequiredViewAsType(source, R.id.fq, "field 'lnContainerTextDowload'", LinearLayout.class);
    target.lcDowload = Utils.findRequiredViewAsType(source, R.id.f8, "field 'lcDowload'", LineChart.class);
    target.lnContainerUpDowLoad = Utils.findRequiredViewAsType(source, R.id.ft, "field 'lnContainerUpDowLoad'", LinearLayout.class);
    target.txtNameWifi = Utils.findRequiredViewAsType(source, R.id.mp, "field 'txtNameWifi'", TextView.class);
    target.txtPercentSignal = Utils.findRequiredViewAsType(source, R.id.mw, "field 'txtPercentSignal'", TextView.class);
    target.rlContainerSignal = Utils.findRequiredViewAsType(source, R.id.ir, "field 'rlContainerSignal'", RelativeLayout.class);
    // view1, view2, view4 and view5 stay plain Views, so no type is checked for them.
    target.view1 = Utils.findRequiredView(source, R.id.ny, "field 'view1'");
    target.txtIpAddress = Utils.findRequiredViewAsType(source, R.id.me, "field 'txtIpAddress'", TextView.class);
    target.rlContainerIp = Utils.findRequiredViewAsType(source, R.id.ic, "field 'rlContainerIp'", RelativeLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.nz, "field 'view2'");
    target.txtSecurity = Utils.findRequiredViewAsType(source, R.id.n2, "field 'txtSecurity'", TextView.class);
    target.rlContainerSecurity = Utils.findRequiredViewAsType(source, R.id.ip, "field 'rlContainerSecurity'", RelativeLayout.class);
    target.view4 = Utils.findRequiredView(source, R.id.o1, "field 'view4'");
    target.txtMacAddress = Utils.findRequiredViewAsType(source, R.id.mk, "field 'txtMacAddress'", TextView.class);
    target.rlContainerMac = Utils.findRequiredViewAsType(source, R.id.ih, "field 'rlContainerMac'", RelativeLayout.class);
    target.view5 = Utils.findRequiredView(source, R.id.o2, "field 'view5'");
    target.txtLinkSpeed = Utils.findRequiredViewAsType(source, R.id.mh, "field 'txtLinkSpeed'", TextView.class);
    target.rlContainerLinkSpeed = Utils.findRequiredViewAsType(source, R.id.ie, "field 'rlContainerLinkSpeed'", RelativeLayout.class);
    target.rlContainerInfoWifi = Utils.findRequiredViewAsType(source, R.id.ib, "field 'rlContainerInfoWifi'", RelativeLayout.class);
    target.imgChangeWifiLeft = Utils.findRequiredViewAsType(source, R.id.de, "field 'imgChangeWifiLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.i0, "field 'rlContainerChangeWifi' and method 'onViewClickedChangeWifi'");
    target.rlContainerChangeWifi = Utils.castView(view, R.id.i0, "field 'rlContainerChangeWifi'", RelativeLayout.class);
    changeWifiView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedChangeWifi();
      }
    });
    target.rlContainerContentOn = Utils.findRequiredViewAsType(source, R.id.i3, "field 'rlContainerContentOn'", RelativeLayout.class);
    target.svCrollView = Utils.findRequiredViewAsType(source, R.id.kt, "field 'svCrollView'", ScrollView.class);
    target.btnChangeWifiRight = Utils.findRequiredViewAsType(source, R.id.ax, "field 'btnChangeWifiRight'", TextView.class);
    target.textWifiState = Utils.findRequiredViewAsType(source, R.id.l7, "field 'textWifiState'", TextView.class);
  }

  @Override
  public void unbind() {
    WifiFragment target = this.target;
    // The first call nulls target, so a second call sees null and fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves the fragment holding no references to the old view tree.
    target.animView1 = null;
    target.animView2 = null;
    target.animView3 = null;
    target.animView4 = null;
    target.animView5 = null;
    target.imgBootWifi = null;
    target.rlContainerImageWifiOn = null;
    target.txtTextClickToSeeDevice = null;
    target.rlContainerClickToSeeDevice = null;
    target.txtValueUpload = null;
    target.lnContainerTextUpload = null;
    target.lcUpload = null;
    target.txtValueDowload = null;
    target.lnContainerTextDowload = null;
    target.lcDowload = null;
    target.lnContainerUpDowLoad = null;
    target.txtNameWifi = null;
    target.txtPercentSignal = null;
    target.rlContainerSignal = null;
    target.view1 = null;
    target.txtIpAddress = null;
    target.rlContainerIp = null;
    target.view2 = null;
    target.txtSecurity = null;
    target.rlContainerSecurity = null;
    target.view4 = null;
    target.txtMacAddress = null;
    target.rlContainerMac = null;
    target.view5 = null;
    target.txtLinkSpeed = null;
    target.rlContainerLinkSpeed = null;
    target.rlContainerInfoWifi = null;
    target.imgChangeWifiLeft = null;
    target.rlContainerChangeWifi = null;
    target.rlContainerContentOn = null;
    target.svCrollView = null;
    target.btnChangeWifiRight = null;
    target.textWifiState = null;

    // Removing the listeners means a tap on a view that is still attached no longer calls into the
    // fragment; each saved reference is then dropped too.
    bootWifiView.setOnClickListener(null);
    bootWifiView = null;
    clickToSeeDeviceView.setOnClickListener(null);
    clickToSeeDeviceView = null;
    changeWifiView.setOnClickListener(null);
    changeWifiView = null;
  }
}
