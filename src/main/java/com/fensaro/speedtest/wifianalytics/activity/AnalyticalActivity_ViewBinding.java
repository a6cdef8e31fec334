/*
 * Connects AnalyticalActivity's view fields and click handlers to views in a layout, found by
 * resource id, and undoes that on unbind. The constructor finds each view in source, casts it to
 * the field's type and assigns it to the target. For eight views, it also keeps a reference and
 * installs a ClickListener: seven forward the view to onViewClicked and one, animationView, calls
 * clickToAd. unbind works once: it nulls target first, then clears every field and removes each
 * listener.
 */
package com.fensaro.speedtest.wifianalytics.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.LineChart;
import com.fensaro.speedtest.wifianalytics.R;

import unnamed.ClickListener;

public class AnalyticalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect a repeated call.
   */
  private AnalyticalActivity target;

  /**
   * These references to the eight clickable views are kept only so that unbind can remove their
   * listeners.
   */
  private View imgBackView;

  private View animationViewView;

  private View rlContainerDowloadView;

  private View rlContainerUploadView;

  private View lnContainerResetStatsView;

  private View txtDayView;

  private View txtWeekView;

  private View txtMonthView;

  /**
   * Each lookup fails with an exception if the id is missing from source, and castView fails if
   * the view is of another type. So the layout must contain every one of these ids with a matching
   * view type.
   */
  public AnalyticalActivity_ViewBinding(final AnalyticalActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so a failed lookup reports which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.d1, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.d1, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // All seven onViewClicked bindings pass the clicked view along, and onViewClicked picks its
    // branch by that view's id.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the others, this listener calls clickToAd, which takes no argument, so the clicked
    // view is dropped.
    view = Utils.findRequiredView(source, R.id.ao, "field 'animationView' and method 'clickToAd'");
    target.animationView = Utils.castView(view, R.id.ao, "field 'animationView'", LottieAnimationView.class);
    animationViewView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.clickToAd();
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call and keeps no extra reference.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.jc, "field 'rlTop'", RelativeLayout.class);
    target.imgBottomToolbar = Utils.findRequiredViewAsType(source, R.id.da, "field 'imgBottomToolbar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.i7, "field 'rlContainerDowload' and method 'onViewClicked'");
    target.rlContainerDowload = Utils.castView(view, R.id.i7, "field 'rlContainerDowload'", RelativeLayout.class);
    rlContainerDowloadView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iy, "field 'rlContainerUpload' and method 'onViewClicked'");
    target.rlContainerUpload = Utils.castView(view, R.id.iy, "field 'rlContainerUpload'", RelativeLayout.class);
    rlContainerUploadView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lnContainerTextDowUpLoad = Utils.findRequiredViewAsType(source, R.id.fp, "field 'lnContainerTextDowUpLoad'", LinearLayout.class);
    target.lcChart = Utils.findRequiredViewAsType(source, R.id.f7, "field 'lcChart'", LineChart.class);
    target.txtTotalDataUse = Utils.findRequiredViewAsType(source, R.id.nf, "field 'txtTotalDataUse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fo, "field 'lnContainerResetStats' and method 'onViewClicked'");
    target.lnContainerResetStats = Utils.castView(view, R.id.fo, "field 'lnContainerResetStats'", LinearLayout.class);
    lnContainerResetStatsView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlContainerTotalUseData = Utils.findRequiredViewAsType(source, R.id.ix, "field 'rlContainerTotalUseData'", RelativeLayout.class);
    target.rlContainerStats = Utils.findRequiredViewAsType(source, R.id.iu, "field 'rlContainerStats'", RelativeLayout.class);
    target.rlAd = Utils.findRequiredViewAsType(source, R.id.hc, "field 'rlAd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.m8, "field 'txtDay' and method 'onViewClicked'");
    target.txtDay = Utils.castView(view, R.id.m8, "field 'txtDay'", TextView.class);
    txtDayView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.np, "field 'txtWeek' and method 'onViewClicked'");
    target.txtWeek = Utils.castView(view, R.id.np, "field 'txtWeek'", TextView.class);
    txtWeekView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ml, "field 'txtMonth' and method 'onViewClicked'");
    target.txtMonth = Utils.castView(view, R.id.ml, "field 'txtMonth'", TextView.class);
    txtMonthView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtTextDowload = Utils.findRequiredViewAsType(source, R.id.n7, "field 'txtTextDowload'", TextView.class);
    // viewDowload and viewUpload are declared as plain View, so findRequiredView is enough and no
    // cast is done.
    target.viewDowload = Utils.findRequiredView(source, R.id.o4, "field 'viewDowload'");
    target.txtTextUpload = Utils.findRequiredViewAsType(source, R.id.nb, "field 'txtTextUpload'", TextView.class);
    target.viewUpload = Utils.findRequiredView(source, R.id.o7, "field 'viewUpload'");
  }

  @Override
  public void unbind() {
    AnalyticalActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to all twenty bound views, including those without
    // listeners.
    target.imgBack = null;
    target.animationView = null;
    target.rlTop = null;
    target.imgBottomToolbar = null;
    target.rlContainerDowload = null;
    target.rlContainerUpload = null;
    target.lnContainerTextDowUpLoad = null;
    target.lcChart = null;
    target.txtTotalDataUse = null;
    target.lnContainerResetStats = null;
    target.rlContainerTotalUseData = null;
    target.rlContainerStats = null;
    target.rlAd = null;
    target.txtDay = null;
    target.txtWeek = null;
    target.txtMonth = null;
    target.txtTextDowload = null;
    target.viewDowload = null;
    target.txtTextUpload = null;
    target.viewUpload = null;

    // Each listener is removed before the reference is dropped, so the views no longer hold
    // ClickListener objects that capture the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    animationViewView.setOnClickListener(null);
    animationViewView = null;
    rlContainerDowloadView.setOnClickListener(null);
    rlContainerDowloadView = null;
    rlContainerUploadView.setOnClickListener(null);
    rlContainerUploadView = null;
    lnContainerResetStatsView.setOnClickListener(null);
    lnContainerResetStatsView = null;
    txtDayView.setOnClickListener(null);
    txtDayView = null;
    txtWeekView.setOnClickListener(null);
    txtWeekView = null;
    txtMonthView.setOnClickListener(null);
    txtMonthView = null;
  }
}
