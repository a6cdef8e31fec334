/*
 * Attaches a SpeedTestFragment to its layout views. The constructor finds each required view by
 * id, assigns it into the fragment's fields, and makes a click on btnClick call
 * onViewClickedTestSpeed. unbind nulls those fields and removes the listener, and it throws if
 * called a second time.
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

public class SpeedTestFragment_ViewBinding implements Unbinder {
  private SpeedTestFragment target;

  /**
   * Remembered so that unbind can detach the listener set in the constructor.
   */
  private View btnClickView;

  public SpeedTestFragment_ViewBinding(final SpeedTestFragment target, View source) {
    this.target = target;

    View view;
    target.imgSpeedtest = Utils.findRequiredViewAsType(source, R.id.eo, "field 'imgSpeedtest'", ImageView.class);
    target.txtTextTapToTestSpeed = Utils.findRequiredViewAsType(source, R.id.na, "field 'txtTextTapToTestSpeed'", TextView.class);
    // Looked up uncast so that the same View is stored, cast into btnClick and given the listener.
    // A missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.ay, "field 'btnClick' and method 'onViewClickedTestSpeed'");
    target.btnClick = Utils.castView(view, R.id.ay, "field 'btnClick'", TextView.class);
    btnClickView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClickedTestSpeed();
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.jc, "field 'rlTop'", RelativeLayout.class);
    target.rlAd = Utils.findRequiredViewAsType(source, R.id.hc, "field 'rlAd'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SpeedTestFragment target = this.target;
    // If target is already null, the bindings were cleared before, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSpeedtest = null;
    target.txtTextTapToTestSpeed = null;
    target.btnClick = null;
    target.rlTop = null;
    target.rlAd = null;

    // Removing the listener ends its reference to the fragment.
    btnClickView.setOnClickListener(null);
    btnClickView = null;
  }
}
