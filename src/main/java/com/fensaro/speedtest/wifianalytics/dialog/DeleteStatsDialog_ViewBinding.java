/*
 * Fills DeleteStatsDialog's two TextView fields from the dialog's view tree and clears them again
 * on unbind. Because target is nulled on the first unbind, a second unbind throws.
 */
package com.fensaro.speedtest.wifianalytics.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.speedtest.wifianalytics.R;


public class DeleteStatsDialog_ViewBinding implements Unbinder {
  private DeleteStatsDialog target;

  public DeleteStatsDialog_ViewBinding(DeleteStatsDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in the inflated layout, so the layout must keep both
    // views.
    target.txtCancel = Utils.findRequiredViewAsType(source, R.id.lx, "field 'txtCancel'", TextView.class);
    target.txtOk = Utils.findRequiredViewAsType(source, R.id.mt, "field 'txtOk'", TextView.class);
  }

  @Override
  public void unbind() {
    DeleteStatsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCancel = null;
    target.txtOk = null;
  }
}
