package com.fensaro.speedtest.wifianalytics.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fensaro.speedtest.wifianalytics.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

/**
 * Binds the views of SpeedTestActivity by resource ID into its fields. Only btnBeginTest gets a
 * click listener.
 */
public class SpeedTestActivity_ViewBinding implements Unbinder {
  private SpeedTestActivity target;

  private View btnBeginTestView;

  public SpeedTestActivity_ViewBinding(final SpeedTestActivity target, View source) {
    this.target = target;

    View view;
    target.imgBgSpeed = ViewFinder.findViewAsType(source, R.id.d6, "field 'imgBgSpeed'", ImageView.class);
    target.imgMetter = ViewFinder.findViewAsType(source, R.id.e6, "field 'imgMetter'", ImageView.class);
    target.txtPing = ViewFinder.findViewAsType(source, R.id.mx, "field 'txtPing'", TextView.class);
    target.txtDownload = ViewFinder.findViewAsType(source, R.id.m_, "field 'txtDownload'", TextView.class);
    target.txtUpload = ViewFinder.findViewAsType(source, R.id.nh, "field 'txtUpload'", TextView.class);
    // findView is followed by castView so the untyped View stays in btnBeginTestView for listener
    // removal in unbind().
    view = ViewFinder.findView(source, R.id.av, "field 'btnBeginTest' and method 'onViewClicked'");
    target.btnBeginTest = ViewFinder.castView(view, R.id.av, "field 'btnBeginTest'", TextView.class);
    btnBeginTestView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        // Calls the no-argument onViewClicked(), which starts a new test run.
        target.onViewClicked();
      }
    });
    target.txtCheckingwifi = ViewFinder.findViewAsType(source, R.id.lz, "field 'txtCheckingwifi'", TextView.class);
    target.txtValue = ViewFinder.findViewAsType(source, R.id.ni, "field 'txtValue'", TextView.class);
    target.imgPing = ViewFinder.findViewAsType(source, R.id.e_, "field 'imgPing'", ImageView.class);
    target.imgDownload = ViewFinder.findViewAsType(source, R.id.dw, "field 'imgDownload'", ImageView.class);
    target.imgUpload = ViewFinder.findViewAsType(source, R.id.er, "field 'imgUpload'", ImageView.class);
    target.llContainPingDownUp = ViewFinder.findViewAsType(source, R.id.fg, "field 'llContainPingDownUp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SpeedTestActivity target = this.target;
    // A second unbind() call throws instead of silently doing nothing.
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

    // The anonymous listener holds the target. Removing it lets the button stop referencing the
    // activity.
    btnBeginTestView.setOnClickListener(null);
    btnBeginTestView = null;
  }
}
