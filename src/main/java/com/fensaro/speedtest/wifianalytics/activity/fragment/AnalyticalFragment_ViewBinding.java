/*
 * Connects an AnalyticalFragment to its inflated layout and later disconnects it. The constructor
 * finds each required view by id in source, stores it on the fragment, and gives six of them click
 * listeners. The download and upload containers call onViewClickedTab with the clicked view, the
 * Day, Week and Month labels call onViewClickedItemTab, and the reset container calls
 * onViewClickedResetStats. The fragment's handlers switch on these same ids, so the ids in both
 * places must match. unbind, run from the fragment's onDestroyView, nulls the fields and removes
 * the six listeners, and it fails if called twice.
 */
package com.fensaro.speedtest.wifianalytics.activity.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.fensaro.speedtest.wifianalytics.R;

import unnamed.ClickListener;

public class AnalyticalFragment_ViewBinding implements Unbinder {
  private AnalyticalFragment target;

  /**
   * Each clickable view is also kept in its own field so unbind can remove its listener after the
   * fragment's fields are nulled.
   */
  private View viewRlContainerDowload;

  private View viewLnContainerResetStats;

  private View viewRlContainerUpload;

  private View viewTxtDay;

  private View viewTxtWeek;

  private View viewTxtMonth;

  public AnalyticalFragment_ViewBinding(final AnalyticalFragment target, View source) {
    this.target = target;

    View view;
    target.txtTextDowload = Utils.findRequiredViewAsType(source, R.id.n7, "field 'txtTextDowload'", TextView.class);
    // viewDowload and viewUpload are bound as plain View, the declared type of those fields, so no
    // cast is needed.
    target.viewDowload = Utils.findRequiredView(source, R.id.o4, "field 'viewDowload'");
    view = Utils.findRequiredView(source, R.id.i7, "field 'rlContainerDowload' and method 'onViewClickedTab'");
    target.rlContainerDowload = Utils.castView(view, R.id.i7, "field 'rlContainerDowload'", RelativeLayout.class);
    viewRlContainerDowload = view;
    // Passing v lets onViewClickedTab tell download (i7) from upload (iy) by id.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedTab(v);
      }
    });
    target.txtTextUpload = Utils.findRequiredViewAsType(source, R.id.nb, "field 'txtTextUpload'", TextView.class);
    target.viewUpload = Utils.findRequiredView(source, R.id.o7, "field 'viewUpload'");
    view = Utils.findRequiredView(source, R.id.iy, "field 'rlContainerUpload' and method 'onViewClickedTab'");
    target.rlContainerUpload = Utils.castView(view, R.id.iy, "field 'rlContainerUpload'", RelativeLayout.class);
    viewRlContainerUpload = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedTab(v);
      }
    });
    target.lnContainerTextDowUpLoad = Utils.findRequiredViewAsType(source, R.id.fp, "field 'lnContainerTextDowUpLoad'", LinearLayout.class);
    // lcChart and txtTotalDataUse must exist in the layout, because onCreateView uses them right
    // after binding.
    target.lcChart = Utils.findRequiredViewAsType(source, R.id.f7, "field 'lcChart'", LineChart.class);
    target.txtTotalDataUse = Utils.findRequiredViewAsType(source, R.id.nf, "field 'txtTotalDataUse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fo, "field 'lnContainerResetStats' and method 'onViewClickedResetStats'");
    target.lnContainerResetStats = Utils.castView(view, R.id.fo, "field 'lnContainerResetStats'", LinearLayout.class);
    viewLnContainerResetStats = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedResetStats();
      }
    });
    target.rlContainerTotalUseData = Utils.findRequiredViewAsType(source, R.id.ix, "field 'rlContainerTotalUseData'", RelativeLayout.class);
    // Day, Week and Month share one handler; onViewClickedItemTab maps m8, np and ml to the day,
    // week and month charts.
    view = Utils.findRequiredView(source, R.id.m8, "field 'txtDay' and method 'onViewClickedItemTab'");
    target.txtDay = Utils.castView(view, R.id.m8, "field 'txtDay'", TextView.class);
    viewTxtDay = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedItemTab(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.np, "field 'txtWeek' and method 'onViewClickedItemTab'");
    target.txtWeek = Utils.castView(view, R.id.np, "field 'txtWeek'", TextView.class);
    viewTxtWeek = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedItemTab(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ml, "field 'txtMonth' and method 'onViewClickedItemTab'");
    target.txtMonth = Utils.castView(view, R.id.ml, "field 'txtMonth'", TextView.class);
    viewTxtMonth = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedItemTab(v);
      }
    });
  }

  @Override
  public void unbind() {
    AnalyticalFragment target = this.target;
    // target is cleared before any field, so this check fails on every call after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTextDowload = null;
    target.viewDowload = null;
    target.rlContainerDowload = null;
    target.txtTextUpload = null;
    target.viewUpload = null;
    target.rlContainerUpload = null;
    target.lnContainerTextDowUpLoad = null;
    target.lcChart = null;
    target.txtTotalDataUse = null;
    target.lnContainerResetStats = null;
    target.rlContainerTotalUseData = null;
    target.txtDay = null;
    target.txtWeek = null;
    target.txtMonth = null;

    // Listeners are removed through the remembered views rather than through the fragment fields,
    // which are already null at this point.
    viewRlContainerDowload.setOnClickListener(null);
    viewRlContainerDowload = null;
    viewRlContainerUpload.setOnClickListener(null);
    viewRlContainerUpload = null;
    viewLnContainerResetStats.setOnClickListener(null);
    viewLnContainerResetStats = null;
    viewTxtDay.setOnClickListener(null);
    viewTxtDay = null;
    viewTxtWeek.setOnClickListener(null);
    viewTxtWeek = null;
    viewTxtMonth.setOnClickListener(null);
    viewTxtMonth = null;
  }
}
