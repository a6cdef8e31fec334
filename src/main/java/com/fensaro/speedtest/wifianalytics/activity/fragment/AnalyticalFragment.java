/*
 * Shows data use on a line chart for one of three periods (day, week, month) and for one of two
 * directions, download or upload. Two fields drive everything: selectedPeriod (1 day, 2 week, 3
 * month) and uploadSelected, which picks type code 1 or 2 for every DataStatsUtils and
 * LineChartUtils call. Period clicks arrive through onViewClickedItemTab and direction clicks
 * through onViewClickedTab. Each handler restyles its tabs, updates one of the two fields, clears
 * the chart, redraws it with the LineChartUtils call for the period, and writes the summed total
 * into txtTotalDataUse. The reset button opens a confirmation dialog whose listener clears the
 * stored slots for the current period and direction, then redraws the same way.
 */
package com.fensaro.speedtest.wifianalytics.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.fensaro.speedtest.wifianalytics.R;
import com.fensaro.speedtest.wifianalytics.dialog.DeleteStatsDialog;
import com.fensaro.speedtest.wifianalytics.model.DataStats;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.DataStatsUtils;
import unnamed.EventLogger;
import unnamed.LineChartUtils;

public class AnalyticalFragment extends Fragment {
    TextView txtTextDowload;
    View viewDowload;
    RelativeLayout rlContainerDowload;
    TextView txtTextUpload;
    View viewUpload;
    RelativeLayout rlContainerUpload;
    LinearLayout lnContainerTextDowUpLoad;
    LineChart lcChart;
    TextView txtTotalDataUse;
    LinearLayout lnContainerResetStats;
    RelativeLayout rlContainerTotalUseData;

    Unbinder unbinder;

    /**
     * computeTotals adds into these running sums without first setting them back to zero.
     */
    float weekDownloadTotal = 0;
    float weekUploadTotal = 0;
    float monthDownloadTotal = 0;
    float monthUploadTotal = 0;

    /**
     * Passed to LineChartUtils.initChart for the day chart and cleared before each redraw. Nothing
     * in this class adds entries to it.
     */
    List<DataStats> dataStats = new ArrayList<>();
    /**
     * false selects type code 1 (download) and true selects 2 (upload). It starts false, matching
     * the download chart drawn by showDefaultChart.
     */
    private boolean uploadSelected;

    TextView txtDay;
    TextView txtWeek;
    TextView txtMonth;

    /**
     * 1 is day, 2 is week, 3 is month. The show*Chart methods set it, and the direction tabs and
     * resetStats read it so they redraw the same period.
     */
    int selectedPeriod=1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bind must come before showDefaultChart, which writes to lcChart and txtTotalDataUse;
        // those fields stay null until ButterKnife.bind fills them.
        View v = inflater.inflate(R.layout.b0, container, false);
        unbinder = ButterKnife.bind(this, v);
        showDefaultChart();
        computeTotals();
        return v;
    }

    /**
     * Draws the day chart for downloads, matching the initial values selectedPeriod 1 and
     * uploadSelected false, and shows slot 0's download total.
     */
    private void showDefaultChart() {
        float total = 0f;
        LineChartUtils.initChart(lcChart, dataStats, 1);
        total = DataStatsUtils.getDailyTotal(0, 1);
        txtTotalDataUse.setText(getString(R.string.j4)+" "+ EventLogger.formatSize(total));

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * The week sum covers slots 0 to 6, seven slots in all. Each slot's type 1 value goes into the
     * download field and its type 2 value into the upload field.
     */
    private void computeTotals() {
        //Get total amount of data use for week
        for (int i = 0; i <= 6; i++) {
            weekDownloadTotal = weekDownloadTotal + DataStatsUtils.getDailyTotal(i, 1);
            weekUploadTotal = weekUploadTotal + DataStatsUtils.getDailyTotal(i, 2);
        }


        //Get total amount of data use for the current month
        for (int i = 0; i < Calendar.getInstance().get(Calendar.DAY_OF_MONTH); i++) {
            // The days of this month: on the 5th it sums indexes 0 to 4, five slots.
            monthDownloadTotal = monthDownloadTotal + DataStatsUtils.getDailyTotal(i, 1);
            monthUploadTotal = monthUploadTotal + DataStatsUtils.getDailyTotal(i, 2);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the Butter Knife bindings and nulls the view fields, so the chart and text
        // handlers below need the view to still exist when they run.
        unbinder.unbind();
    }

    /**
     * Dispatches on the clicked view's id; any other id does nothing. The binding attaches this
     * method to the Day, Week and Month labels.
     */
    public void onViewClickedItemTab(View view) {
        switch (view.getId()) {
            case R.id.m8:
                showDayChart();
                break;
            case R.id.np:
                showWeekChart();
                break;
            case R.id.ml:
                showMonthChart();
                break;
        }
    }

    /**
     * Highlights Month with drawable co and resets the others to cn, sums slots 0 to DAY_OF_MONTH
     * - 1 for both directions, then redraws with setupChart(…, 200, type). The total shown is the
     * one for the current direction.
     */
    private void showMonthChart() {
        float totalDowload = 0;
        float totalUploadOfMonth = 0;
        txtDay.setBackgroundResource(R.drawable.cn);
        txtWeek.setBackgroundResource(R.drawable.cn);
        txtMonth.setBackgroundResource(R.drawable.co);

        // Same range as computeTotals(). On the 31st this reads indexes 0 to 30.
        for (int i=0;i<Calendar.getInstance().get(Calendar.DAY_OF_MONTH);i++){
            totalDowload=totalDowload+DataStatsUtils.getDailyTotal(i, 1);
        }
        for (int i=0;i<Calendar.getInstance().get(Calendar.DAY_OF_MONTH);i++){
            totalUploadOfMonth=totalUploadOfMonth+DataStatsUtils.getDailyTotal(i, 2);
        }
        // Set before the redraw so that later direction-tab clicks and resets act on the month
        // view.
        selectedPeriod=3;
        dataStats.clear();
        // invalidate followed by clear empties the chart before setupChart draws it again for the
        // chosen type.
        lcChart.invalidate();
        lcChart.clear();

        if (!uploadSelected){
            LineChartUtils.setupChart(lcChart, 200, 1);
            txtTotalDataUse.setText(getString(R.string.j4) + " " + EventLogger.formatSize(totalDowload));
        }else {
            LineChartUtils.setupChart(lcChart, 200, 2);
            txtTotalDataUse.setText(getString(R.string.j4) + " " + EventLogger.formatSize(totalUploadOfMonth));
        }


    }

    /**
     * Follows the same steps as showMonthChart over seven slots: it sums slots 0 to 6 per
     * direction, highlights Week, sets selectedPeriod to 2 and redraws with setupChartWithDates(…,
     * 100, type). Example: a download total of 10 in each of slots 0 to 6 displays formatSize(70).
     */
    private void showWeekChart() {
        float totalDowload = 0;
        float totalUploadOfWeek = 0;
        txtDay.setBackgroundResource(R.drawable.cn);
        txtWeek.setBackgroundResource(R.drawable.co);
        txtMonth.setBackgroundResource(R.drawable.cn);
        for (int i=0;i<=6;i++){
            totalDowload=totalDowload+DataStatsUtils.getDailyTotal(i, 1);
        }
        for (int i=0;i<=6;i++){
            totalUploadOfWeek=totalUploadOfWeek+DataStatsUtils.getDailyTotal(i, 2);
        }
        selectedPeriod=2;
        dataStats.clear();
        lcChart.invalidate();
        lcChart.clear();

        if (!uploadSelected){
            LineChartUtils.setupChartWithDates(lcChart, 100, 1);
            txtTotalDataUse.setText(getString(R.string.j4) + " " + EventLogger.formatSize(totalDowload));
        }else {
            LineChartUtils.setupChartWithDates(lcChart, 100, 2);
            txtTotalDataUse.setText(getString(R.string.j4) + " " + EventLogger.formatSize(totalUploadOfWeek));
        }

    }

    /**
     * The day view reads only slot 0. Unlike week and month, it redraws through initChart with the
     * now-empty dataStats list.
     */
    private void showDayChart() {
        float total = 0f;
        txtDay.setBackgroundResource(R.drawable.co);
        txtWeek.setBackgroundResource(R.drawable.cn);
        txtMonth.setBackgroundResource(R.drawable.cn);
        selectedPeriod=1;
        dataStats.clear();
        lcChart.invalidate();
        lcChart.clear();

        if (!uploadSelected){
            LineChartUtils.initChart(lcChart, dataStats,1);
            total = DataStatsUtils.getDailyTotal(0, 1);
            txtTotalDataUse.setText(getString(R.string.j4) + " " + EventLogger.formatSize(total));
        }else {
            LineChartUtils.initChart(lcChart, dataStats,2);
            total = DataStatsUtils.getDailyTotal(0, 2);
            txtTotalDataUse.setText(getString(R.string.j4) + " " + EventLogger.formatSize(total));
        }
    }

    /**
     * i7 is bound to the download container and iy to the upload container; any other id is
     * ignored.
     */
    public void onViewClickedTab(View view) {
        switch (view.getId()) {
            case R.id.i7:
                selectDownloadTab();
                break;
            case R.id.iy:
                selectUploadTab();
                break;
        }
    }


    /**
     * Colours the active upload tab with aj and the inactive download tab with ai, and sets
     * uploadSelected. It then redraws whichever period selectedPeriod holds, using type 2 and the
     * week or month sum computed above.
     */
    private void selectUploadTab() {
        float total = 0;
        float totalUploadOfWeek = 0;
        float totalUploadOfMonth = 0;
        txtTextDowload.setTextColor(getResources().getColor(R.color.ai));
        viewDowload.setBackgroundColor(getResources().getColor(R.color.ai));
        txtTextUpload.setTextColor(getResources().getColor(R.color.aj));
        viewUpload.setBackgroundColor(getResources().getColor(R.color.aj));
        for (int i=0;i<=6;i++){
            totalUploadOfWeek=totalUploadOfWeek+DataStatsUtils.getDailyTotal(i, 2);
        }

        for (int i=0;i<Calendar.getInstance().get(Calendar.DAY_OF_MONTH);i++){
            totalUploadOfMonth=totalUploadOfMonth+DataStatsUtils.getDailyTotal(i, 2);
        }
        uploadSelected = true;
        dataStats.clear();
        lcChart.invalidate();
        lcChart.clear();
        // A selectedPeriod outside 1 to 3 would leave the chart cleared and the old total text in
        // place.
        if (selectedPeriod==1){
            LineChartUtils.initChart(lcChart, dataStats, 2);
            total = DataStatsUtils.getDailyTotal(0, 2);
            txtTotalDataUse.setText(getString(R.string.j4) + " " + EventLogger.formatSize(total));
        }else if (selectedPeriod==2){
            LineChartUtils.setupChartWithDates(lcChart, 100, 2);
            txtTotalDataUse.setText(getString(R.string.j4) + " " + EventLogger.formatSize(totalUploadOfWeek));
        }else if (selectedPeriod==3){
            LineChartUtils.setupChart(lcChart, 200, 2);
            txtTotalDataUse.setText(getString(R.string.j4) + " " + EventLogger.formatSize(totalUploadOfMonth));
        }


    }

    /**
     * Mirror of selectUploadTab with type 1 and the colours swapped, so aj marks the download tab
     * as active.
     */
    private void selectDownloadTab() {
        float total = 0;
        float totalDowloadOfWeek = 0;
        float totalDowloadOfMonth = 0;
        txtTextDowload.setTextColor(getResources().getColor(R.color.aj));
        viewDowload.setBackgroundColor(getResources().getColor(R.color.aj));
        txtTextUpload.setTextColor(getResources().getColor(R.color.ai));
        viewUpload.setBackgroundColor(getResources().getColor(R.color.ai));
        for (int i=0;i<=6;i++){
            totalDowloadOfWeek=totalDowloadOfWeek+DataStatsUtils.getDailyTotal(i, 1);
        }

        for (int i=0;i<Calendar.getInstance().get(Calendar.DAY_OF_MONTH);i++){
            totalDowloadOfMonth=totalDowloadOfMonth+DataStatsUtils.getDailyTotal(i, 1);
        }
        uploadSelected = false;
        dataStats.clear();
        lcChart.invalidate();
        lcChart.clear();
        if (selectedPeriod==1){
            LineChartUtils.initChart(lcChart, dataStats, 1);
            total = DataStatsUtils.getDailyTotal(0, 1);
            txtTotalDataUse.setText(getString(R.string.j4) + " " + EventLogger.formatSize(total));
        }else if (selectedPeriod==2){
            LineChartUtils.setupChartWithDates(lcChart, 100, 1);
            txtTotalDataUse.setText(getString(R.string.j4) + " " + EventLogger.formatSize(totalDowloadOfWeek));
        }else if (selectedPeriod==3){
            LineChartUtils.setupChart(lcChart, 200, 1);
            txtTotalDataUse.setText(getString(R.string.j4) + " " + EventLogger.formatSize(totalDowloadOfMonth));
        }


    }

    /**
     * Bound to the reset container. It only opens the confirmation dialog; the clearing happens in
     * resetStats once the dialog's listener fires.
     */
    public void onViewClickedResetStats() {
        showResetDialog();
    }

    private void showResetDialog() {
        // Without a context no dialog is created, so nothing can be reset.
        if(getContext() == null)
            return;

        DeleteStatsDialog deleteStatsDialog = new DeleteStatsDialog(getContext());
        try {
            // The listener is attached after show and inside the try. If show throws, the listener
            // is never set and no reset can follow from this dialog.
            deleteStatsDialog.show();
            deleteStatsDialog.setListener(() -> resetStats(deleteStatsDialog));
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the stored slots for the current period and direction, then re-sums those same slots
     * and redraws. Example: on the 12th with Week and download active, slots 6 down to 0 of type 1
     * are cleared and then summed again for the label. The dialog is dismissed only at the end,
     * and not at all when the context check returns early.
     */
    private void resetStats(DeleteStatsDialog deleteStatsDialog) {
        if(getContext() == null)
            return;

        if (!uploadSelected) {
            if (selectedPeriod==1){
                DataStatsUtils.clearStats(0, 1);

                dataStats.clear();
                lcChart.invalidate();
                lcChart.clear();
                float total = 0f;
                LineChartUtils.initChart(lcChart, dataStats, 1);
                total = DataStatsUtils.getDailyTotal(0, 1);
                txtTotalDataUse.setText(getString(R.string.j4) + " " + EventLogger.formatSize(total));
            }else if (selectedPeriod==2){
                float week = 0;
                // The week clear covers slots 6 down to 0, the same seven slots the sum just below
                // reads.
                for (int i = 6; i >= 0; i--) {
                    DataStatsUtils.clearStats(i, 1);
                }
                for (int i = 0; i <= 6; i++) {
                    week = week + DataStatsUtils.getDailyTotal(i, 1);
                }

                dataStats.clear();
                lcChart.invalidate();
                lcChart.clear();
                LineChartUtils.setupChartWithDates(lcChart, 100, 1);
                txtTotalDataUse.setText(getString(R.string.j4) + " " + EventLogger.formatSize(week));
            }else if (selectedPeriod==3){

                // Indexes DAY_OF_MONTH - 1 down to 0 are cleared, the same slots the sum below
                // reads.
                float month = 0;
                // Clear every day slot of the month
                for (int i = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1; i >= 0; i--) {
                    DataStatsUtils.clearStats(i, 1);
                }
                for (int i=0;i<Calendar.getInstance().get(Calendar.DAY_OF_MONTH);i++){
                    month=month+DataStatsUtils.getDailyTotal(i, 1);
                }
                dataStats.clear();
                lcChart.invalidate();
                lcChart.clear();
                LineChartUtils.setupChart(lcChart, 200, 1);
                txtTotalDataUse.setText(getString(R.string.j4) + " " + EventLogger.formatSize(month));
            }
        } else {
            if (selectedPeriod==1){
                DataStatsUtils.resetStats(2);

                dataStats.clear();
                lcChart.invalidate();
                lcChart.clear();
                float total = 0f;
                LineChartUtils.initChart(lcChart, dataStats,2);
                // After the reset, the redraw and label read slot 0 of type 2.
                total = DataStatsUtils.getDailyTotal(0, 2);
                txtTotalDataUse.setText(getString(R.string.j4) + " " + EventLogger.formatSize(total));
            }else if (selectedPeriod==2){
                float week = 0;
                for (int i = 6; i >= 0; i--) {
                    DataStatsUtils.clearStats(i, 2);
                }
                for (int i = 0; i <= 6; i++) {
                    week = week + DataStatsUtils.getDailyTotal(i, 2);
                }
                dataStats.clear();
                lcChart.invalidate();
                lcChart.clear();
                LineChartUtils.setupChartWithDates(lcChart, 100, 2);
                txtTotalDataUse.setText(getString(R.string.j4) + " " + EventLogger.formatSize(week));
            }else if (selectedPeriod==3){

                float month = 0;
                // Clear every day slot of the month
                for (int i = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1; i >= 0; i--) {
                    DataStatsUtils.clearStats(i, 2);
                }
                for (int i=0;i<Calendar.getInstance().get(Calendar.DAY_OF_MONTH);i++){
                    month=month+DataStatsUtils.getDailyTotal(i, 2);
                }

                dataStats.clear();
                lcChart.invalidate();
                lcChart.clear();
                LineChartUtils.setupChart(lcChart, 200, 2);
                txtTotalDataUse.setText(getString(R.string.j4) + " " + EventLogger.formatSize(month));
            }
        }

        // Dismissed only after the chart and label are updated, so an exception from any call
        // above leaves the dialog open.
        deleteStatsDialog.dismiss();
    }
}
