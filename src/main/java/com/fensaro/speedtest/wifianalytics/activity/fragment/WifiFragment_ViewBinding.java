package com.fensaro.speedtest.wifianalytics.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.fensaro.speedtest.wifianalytics.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

/**
 * Binds WifiFragment's view fields and its three click handlers from the inflated layout; unbind()
 * undoes every assignment made here.
 */
public class WifiFragment_ViewBinding implements Unbinder {
  private WifiFragment target;

  /**
   * The three clickable views are kept so unbind() can detach their listeners after the fragment's
   * fields have been nulled.
   */
  private View changeWifiView;

  private View bootWifiView;

  private View clickToSeeDeviceView;

  public WifiFragment_ViewBinding(final WifiFragment target, View source) {
    this.target = target;

    View view;
    target.animView1 = ViewFinder.findRequiredView(source, R.id.aj, "field 'animView1'");
    target.animView2 = ViewFinder.findRequiredView(source, R.id.ak, "field 'animView2'");
    target.animView3 = ViewFinder.findRequiredView(source, R.id.al, "field 'animView3'");
    target.animView4 = ViewFinder.findRequiredView(source, R.id.am, "field 'animView4'");
    target.animView5 = ViewFinder.findRequiredView(source, R.id.an, "field 'animView5'");
    // One lookup serves both the field and the click handler, so the description string names
    // both.
    view = ViewFinder.findRequiredView(source, R.id.d_, "field 'imgBootWifi' and method 'onViewClickedBoostWifi'");
    target.imgBootWifi = ViewFinder.castView(view, R.id.d_, "field 'imgBootWifi'", ImageView.class);
    // Stored before the listener is attached; unbind() relies on this reference to clear it.
    bootWifiView = view;
    // The listener captures the constructor's final target, not this.target. Nulling this.target
    // in unbind() does not stop it from calling into the fragment, so the listener must be removed
    // explicitly.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedBoostWifi();
      }
    });
    target.rlContainerImageWifiOn = ViewFinder.findRequiredViewAsType(source, R.id.ia, "field 'rlContainerImageWifiOn'", RelativeLayout.class);
    target.txtTextClickToSeeDevice = ViewFinder.findRequiredViewAsType(source, R.id.n6, "field 'txtTextClickToSeeDevice'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.i1, "field 'rlContainerClickToSeeDevice' and method 'onViewClickedToSeeDevice'");
    target.rlContainerClickToSeeDevice = ViewFinder.castView(view, R.id.i1, "field 'rlContainerClickToSeeDevice'", RelativeLayout.class);
    clickToSeeDeviceView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedToSeeDevice();
      }
    });
    target.txtValueUpload = ViewFinder.findRequiredViewAsType(source, R.id.nm, "field 'txtValueUpload'", TextView.class);
    target.lnContainerTextUpload = ViewFinder.findRequiredViewAsType(source, R.id.fr, "field 'lnContainerTextUpload'", LinearLayout.class);
    target.lcUpload = ViewFinder.findRequiredViewAsType(source, R.id.f9, "field 'lcUpload'", LineChart.class);
    target.txtValueDowload = ViewFinder.findRequiredViewAsType(source, R.id.nk, "field 'txtValueDowload'", TextView.class);
    target.lnContainerTextDowload = ViewFinder.findRequiredViewAsType(source, R.id.fq, "field 'lnContainerTextDowload'", LinearLayout.class);
    target.lcDowload = ViewFinder.findRequiredViewAsType(source, R.id.f8, "field 'lcDowload'", LineChart.class);
    target.lnContainerUpDowLoad = ViewFinder.findRequiredViewAsType(source, R.id.ft, "field 'lnContainerUpDowLoad'", LinearLayout.class);
    target.txtNameWifi = ViewFinder.findRequiredViewAsType(source, R.id.mp, "field 'txtNameWifi'", TextView.class);
    target.txtPercentSignal = ViewFinder.findRequiredViewAsType(source, R.id.mw, "field 'txtPercentSignal'", TextView.class);
    target.rlContainerSignal = ViewFinder.findRequiredViewAsType(source, R.id.ir, "field 'rlContainerSignal'", RelativeLayout.class);
    target.view1 = ViewFinder.findRequiredView(source, R.id.ny, "field 'view1'");
    target.txtIpAddress = ViewFinder.findRequiredViewAsType(source, R.id.me, "field 'txtIpAddress'", TextView.class);
    target.rlContainerIp = ViewFinder.findRequiredViewAsType(source, R.id.ic, "field 'rlContainerIp'", RelativeLayout.class);
    target.view2 = ViewFinder.findRequiredView(source, R.id.nz, "field 'view2'");
    target.txtSecurity = ViewFinder.findRequiredViewAsType(source, R.id.n2, "field 'txtSecurity'", TextView.class);
    target.rlContainerSecurity = ViewFinder.findRequiredViewAsType(source, R.id.ip, "field 'rlContainerSecurity'", RelativeLayout.class);
    target.view4 = ViewFinder.findRequiredView(source, R.id.o1, "field 'view4'");
    target.txtMacAddress = ViewFinder.findRequiredViewAsType(source, R.id.mk, "field 'txtMacAddress'", TextView.class);
    target.rlContainerMac = ViewFinder.findRequiredViewAsType(source, R.id.ih, "field 'rlContainerMac'", RelativeLayout.class);
    target.view5 = ViewFinder.findRequiredView(source, R.id.o2, "field 'view5'");
    target.txtLinkSpeed = ViewFinder.findRequiredViewAsType(source, R.id.mh, "field 'txtLinkSpeed'", TextView.class);
    target.rlContainerLinkSpeed = ViewFinder.findRequiredViewAsType(source, R.id.ie, "field 'rlContainerLinkSpeed'", RelativeLayout.class);
    target.rlContainerInfoWifi = ViewFinder.findRequiredViewAsType(source, R.id.ib, "field 'rlContainerInfoWifi'", RelativeLayout.class);
    target.imgChangeWifiLeft = ViewFinder.findRequiredViewAsType(source, R.id.de, "field 'imgChangeWifiLeft'", ImageView.class);
    // Same pattern as the boost button: kept in changeWifiView and cleared in unbind().
    view = ViewFinder.findRequiredView(source, R.id.i0, "field 'rlContainerChangeWifi' and method 'onViewClickedChangeWifi'");
    target.rlContainerChangeWifi = ViewFinder.castView(view, R.id.i0, "field 'rlContainerChangeWifi'", RelativeLayout.class);
    changeWifiView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedChangeWifi();
      }
    });
    target.rlContainerContentOn = ViewFinder.findRequiredViewAsType(source, R.id.i3, "field 'rlContainerContentOn'", RelativeLayout.class);
    target.svCrollView = ViewFinder.findRequiredViewAsType(source, R.id.kt, "field 'svCrollView'", ScrollView.class);
    target.btnChangeWifiRight = ViewFinder.findRequiredViewAsType(source, R.id.ax, "field 'btnChangeWifiRight'", TextView.class);
    target.textWifiState = ViewFinder.findRequiredViewAsType(source, R.id.l7, "field 'textWifiState'", TextView.class);
  }

  @Override
  public void unbind() {
    WifiFragment target = this.target;
    // unbind() may run only once; a second call finds target null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so a repeated call fails at the check above.
    this.target = null;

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

    // Detaching the listeners drops the views' remaining link to the fragment through the captured
    // target. Without it, a click after unbind would still reach the fragment.
    bootWifiView.setOnClickListener(null);
    bootWifiView = null;
    clickToSeeDeviceView.setOnClickListener(null);
    clickToSeeDeviceView = null;
    changeWifiView.setOnClickListener(null);
    changeWifiView = null;
  }
}
