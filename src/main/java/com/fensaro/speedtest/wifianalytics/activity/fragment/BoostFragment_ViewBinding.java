/*
 * Connects a BoostFragment to the views of its inflated layout. The constructor looks up four
 * required views by id and assigns them into the fragment's fields, then wires btnClick so that a
 * click calls onViewClickedBooster. unbind reverses this exactly once: it nulls those fields and
 * detaches the listener.
 */
package com.fensaro.speedtest.wifianalytics.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.speedtest.wifianalytics.R;

import unnamed.ClickListener;

public class BoostFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private BoostFragment target;

  /**
   * Kept only so unbind can remove the click listener installed here.
   */
  private View btnClickView;

  public BoostFragment_ViewBinding(final BoostFragment target, View source) {
    this.target = target;

    View view;
    target.imgBoost = Utils.findRequiredViewAsType(source, R.id.d7, "field 'imgBoost'", ImageView.class);
    target.txtTextTapToBoost = Utils.findRequiredViewAsType(source, R.id.n9, "field 'txtTextTapToBoost'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.jc, "field 'rlTop'", RelativeLayout.class);
    target.rlAd = Utils.findRequiredViewAsType(source, R.id.hc, "field 'rlAd'", RelativeLayout.class);
    // Fetched as a plain View so the same reference can be cast into the field, kept for unbind
    // and given the listener. A missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.ay, "field 'btnClick' and method 'onViewClickedBooster'");
    target.btnClick = Utils.castView(view, R.id.ay, "field 'btnClick'", TextView.class);
    btnClickView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClickedBooster();
      }
    });
  }

  @Override
  public void unbind() {
    BoostFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBoost = null;
    target.txtTextTapToBoost = null;
    target.rlTop = null;
    target.rlAd = null;
    target.btnClick = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    btnClickView.setOnClickListener(null);
    btnClickView = null;
  }
}
