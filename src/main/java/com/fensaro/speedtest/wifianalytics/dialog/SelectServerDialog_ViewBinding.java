/*
 * Fills SelectServerDialog's spinner, loading layout and loading text fields from the given view,
 * and unbind sets them back to null. Only one unbind is allowed; the second finds target null and
 * throws.
 */
package com.fensaro.speedtest.wifianalytics.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gmail.samehadar.iosdialog.CamomileSpinner;
import com.fensaro.speedtest.wifianalytics.R;


public class SelectServerDialog_ViewBinding implements Unbinder {
  private SelectServerDialog target;

  public SelectServerDialog_ViewBinding(SelectServerDialog target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the view is absent or of another type, so a layout change
    // shows up as soon as the dialog binds.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.g0, "field 'loadingView'", CamomileSpinner.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.j8, "field 'rlLoading'", RelativeLayout.class);
    target.txtLoading = Utils.findRequiredViewAsType(source, R.id.mi, "field 'txtLoading'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectServerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.rlLoading = null;
    target.txtLoading = null;
  }
}
