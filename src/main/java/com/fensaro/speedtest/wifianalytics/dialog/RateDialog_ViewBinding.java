/*
 * Connects RateDialog's view fields to the views with matching ids under the given view, and
 * unbind clears them again. The constructor does every lookup at once; unbind may run only once,
 * since it drops target and a second call throws IllegalStateException.
 */
package com.fensaro.speedtest.wifianalytics.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.speedtest.wifianalytics.R;
import com.willy.ratingbar.ScaleRatingBar;


public class RateDialog_ViewBinding implements Unbinder {
  private RateDialog target;

  public RateDialog_ViewBinding(RateDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.imgRate = Utils.findRequiredViewAsType(source, R.id.ea, "field 'imgRate'", ImageView.class);
    target.txtRateUs5Stars = Utils.findRequiredViewAsType(source, R.id.n1, "field 'txtRateUs5Stars'", TextView.class);
    target.txtTextRate = Utils.findRequiredViewAsType(source, R.id.n8, "field 'txtTextRate'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.gv, "field 'ratingBar'", ScaleRatingBar.class);
    target.txtRate = Utils.findRequiredViewAsType(source, R.id.mz, "field 'txtRate'", TextView.class);
    target.txtLater = Utils.findRequiredViewAsType(source, R.id.mg, "field 'txtLater'", TextView.class);
  }

  @Override
  public void unbind() {
    RateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail fast instead of touching the dialog
    // again.
    this.target = null;

    target.imgRate = null;
    target.txtRateUs5Stars = null;
    target.txtTextRate = null;
    target.ratingBar = null;
    target.txtRate = null;
    target.txtLater = null;
  }
}
