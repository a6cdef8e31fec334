/*
 * Fills InfoDialog's five view fields from the source view and clears them on unbind.
 */
package com.fensaro.speedtest.wifianalytics.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.speedtest.wifianalytics.R;


public class InfoDialog_ViewBinding implements Unbinder {
  private InfoDialog target;

  public InfoDialog_ViewBinding(InfoDialog target, View source) {
    this.target = target;

    // Every lookup throws if its id is absent or the view has another type, so the info layout
    // must provide all five views.
    target.txtVersion = Utils.findRequiredViewAsType(source, R.id.nn, "field 'txtVersion'", TextView.class);
    target.txtCopyRight = Utils.findRequiredViewAsType(source, R.id.m5, "field 'txtCopyRight'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.f5, "field 'layout'", RelativeLayout.class);
    target.txtUpdate = Utils.findRequiredViewAsType(source, R.id.ly, "field 'txtUpdate'", TextView.class);
    // R.id.mg is also bound by FeedbackDialog_ViewBinding. Because lookups are scoped to source,
    // each dialog finds its own view.
    target.txtLater = Utils.findRequiredViewAsType(source, R.id.mg, "field 'txtLater'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoDialog target = this.target;
    // A second unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVersion = null;
    target.txtCopyRight = null;
    target.layout = null;
    target.txtUpdate = null;
    target.txtLater = null;
  }
}
