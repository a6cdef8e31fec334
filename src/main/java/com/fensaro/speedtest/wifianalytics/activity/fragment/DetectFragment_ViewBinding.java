/*
 * Binds a DetectFragment's layout views into its fields. It routes taps on btnClick to
 * onViewClickedDetect. unbind clears those fields and the listener, and it may run only once.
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

public class DetectFragment_ViewBinding implements Unbinder {
  private DetectFragment target;

  /**
   * Held only so unbind can detach the listener it installed.
   */
  private View btnClickView;

  public DetectFragment_ViewBinding(final DetectFragment target, View source) {
    this.target = target;

    View view;
    target.imgDetect = Utils.findRequiredViewAsType(source, R.id.dn, "field 'imgDetect'", ImageView.class);
    target.txtTextTapToDetect = Utils.findRequiredViewAsType(source, R.id.n_, "field 'txtTextTapToDetect'", TextView.class);
    // Taken as a View first, so one reference gets both the cast field and the listener. If the id
    // is absent, the call throws with this description.
    view = Utils.findRequiredView(source, R.id.ay, "field 'btnClick' and method 'onViewClickedDetect'");
    target.btnClick = Utils.castView(view, R.id.ay, "field 'btnClick'", TextView.class);
    btnClickView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClickedDetect();
      }
    });
    // If rlTop or rlAd is missing, the constructor throws after the click listener is already
    // attached.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.jc, "field 'rlTop'", RelativeLayout.class);
    target.rlAd = Utils.findRequiredViewAsType(source, R.id.hc, "field 'rlAd'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DetectFragment target = this.target;
    // If target is already null, an earlier unbind ran and this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDetect = null;
    target.txtTextTapToDetect = null;
    target.btnClick = null;
    target.rlTop = null;
    target.rlAd = null;

    // Clearing the listener releases the anonymous class's hold on the fragment.
    btnClickView.setOnClickListener(null);
    btnClickView = null;
  }
}
