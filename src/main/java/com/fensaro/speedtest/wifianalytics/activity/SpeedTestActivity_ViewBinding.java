/*
 * Binds the speed test screen's views into SpeedTestActivity's fields and connects the begin
 * button to onViewClicked. The constructor does every lookup against one source view, and unbind
 * clears them all once, throwing if called again.
 */
package com.fensaro.speedtest.wifianalytics.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.speedtest.wifianalytics.R;

import unnamed.ClickListener;

public class SpeedTestActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind detects the null and throws.
   */
  private SpeedTestActivity target;

  /**
   * The only clickable view, kept so unbind can remove its listener.
   */
  private View btnBeginTestView;

  public SpeedTestActivity_ViewBinding(final SpeedTestActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave a field null when its id is absent, so these views may be null in the
    // activity.
    target.imgBgSpeed = Utils.findOptionalViewAsType(source, R.id.d6, "field 'imgBgSpeed'", ImageView.class);
    target.imgMetter = Utils.findOptionalViewAsType(source, R.id.e6, "field 'imgMetter'", ImageView.class);
    target.txtPing = Utils.findOptionalViewAsType(source, R.id.mx, "field 'txtPing'", TextView.class);
    target.txtDownload = Utils.findOptionalViewAsType(source, R.id.m_, "field 'txtDownload'", TextView.class);
    target.txtUpload = Utils.findOptionalViewAsType(source, R.id.nh, "field 'txtUpload'", TextView.class);
    // findViewById is followed by castView so the untyped View stays in btnBeginTestView for listener
    // removal in unbind().
    view = source.findViewById(R.id.av);
    target.btnBeginTest = Utils.castView(view, R.id.av, "field 'btnBeginTest'", TextView.class);
    btnBeginTestView = view;
    // Unlike the optional views, the button must exist, or setOnClickListener throws. The click
    // ignores which view fired and calls the no-argument onViewClicked, which starts a new test.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    target.txtCheckingwifi = Utils.findOptionalViewAsType(source, R.id.lz, "field 'txtCheckingwifi'", TextView.class);
    target.txtValue = Utils.findOptionalViewAsType(source, R.id.ni, "field 'txtValue'", TextView.class);
    target.imgPing = Utils.findOptionalViewAsType(source, R.id.e_, "field 'imgPing'", ImageView.class);
    target.imgDownload = Utils.findOptionalViewAsType(source, R.id.dw, "field 'imgDownload'", ImageView.class);
    target.imgUpload = Utils.findOptionalViewAsType(source, R.id.er, "field 'imgUpload'", ImageView.class);
    target.llContainPingDownUp = Utils.findOptionalViewAsType(source, R.id.fg, "field 'llContainPingDownUp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing the field before the work means a repeated call fails fast.
    SpeedTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBgSpeed = null;
    target.imgMetter = null;
    target.txtPing = null;
    target.txtDownload = null;
    target.txtUpload = null;
    target.btnBeginTest = null;
    target.txtCheckingwifi = null;
    target.txtValue = null;
    target.imgPing = null;
    target.imgDownload = null;
    target.imgUpload = null;
    target.llContainPingDownUp = null;

    // The listener holds the final target parameter, so removing it is what stops the button from
    // reaching the activity.
    btnBeginTestView.setOnClickListener(null);
    btnBeginTestView = null;
  }
}
