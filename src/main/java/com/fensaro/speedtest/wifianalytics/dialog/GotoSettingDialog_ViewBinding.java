/*
 * Looks up GotoSettingDialog's five views in the source view and throws if any id is missing.
 * unbind clears them once and throws on a second call.
 */
package com.fensaro.speedtest.wifianalytics.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.speedtest.wifianalytics.R;


public class GotoSettingDialog_ViewBinding implements Unbinder {
  private GotoSettingDialog target;

  public GotoSettingDialog_ViewBinding(GotoSettingDialog target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.nd, "field 'txtTitle'", TextView.class);
    // view is looked up as a plain View, with no cast.
    target.view = Utils.findRequiredView(source, R.id.nx, "field 'view'");
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.m4, "field 'txtContent'", TextView.class);
    // txtCancel and txtGotoSetting must be filled here, because the dialog attaches its click
    // handlers to them right after bind.
    target.txtCancel = Utils.findRequiredViewAsType(source, R.id.lx, "field 'txtCancel'", TextView.class);
    target.txtGotoSetting = Utils.findRequiredViewAsType(source, R.id.mb, "field 'txtGotoSetting'", TextView.class);
  }

  @Override
  public void unbind() {
    GotoSettingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.view = null;
    target.txtContent = null;
    target.txtCancel = null;
    target.txtGotoSetting = null;
  }
}
