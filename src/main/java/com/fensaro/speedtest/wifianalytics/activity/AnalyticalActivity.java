/*
 * Shows data-usage totals for two directions on a line chart, with three period views, a reset
 * action and an ad slot. onViewClicked is the one click handler. The i7 and iy views set
 * isUploadSelected. The m8, np and ml views set periodType. The fo view clears stored stats for
 * the chosen direction and period. Each path clears dataStatsList and the chart, rebuilds the
 * chart through LineChartUtils and writes a total from DataStatsUtils.getDailyTotal into
 * txtTotalDataUse. Views must be bound in onCreate before any chart call. A Wi-Fi receiver, active
 * between onResume and onPause, requests the ad when Wi-Fi is enabled and none is shown.
 */
package com.fensaro.speedtest.wifianalytics.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.LineChart;
import com.fensaro.speedtest.wifianalytics.R;
import com.fensaro.speedtest.wifianalytics.model.DataStats;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.AdHelper;
import unnamed.AdLoadCallback;
import unnamed.DataStatsUtils;
import unnamed.LineChartUtils;

public class AnalyticalActivity extends AppCompatActivity {

    ImageView imgBack;
    LottieAnimationView animationView;
    RelativeLayout rlTop;
    ImageView imgBottomToolbar;
    RelativeLayout rlContainerDowload;
    RelativeLayout rlContainerUpload;
    LinearLayout lnContainerTextDowUpLoad;
    LineChart lcChart;
    TextView txtTotalDataUse;
    LinearLayout lnContainerResetStats;
    RelativeLayout rlContainerTotalUseData;
    RelativeLayout rlContainerStats;
    RelativeLayout rlAd;
    TextView txtDay;
    TextView txtWeek;
    TextView txtMonth;
    TextView txtTextDowload;
    View viewDowload;
    TextView txtTextUpload;
    View viewUpload;
    /**
     * This class only ever clears the list and hands it to LineChartUtils.initChart for the day
     * view; it never adds entries itself.
     */
    List<DataStats> dataStatsList = new ArrayList<>();
    /**
     * Selects the direction: false means direction 1, which the i7 handler selects, and true means
     * direction 2, which the iy handler selects. Starts false to match the direction-1 chart that
     * onCreate draws. The period tabs and the reset action branch on it.
     */
    boolean isUploadSelected = false;
    /**
     * Always one decimal place and at least one integer digit. For example, 500 prints as 500.0
     * and 1.25 prints as 1.2 under DecimalFormat's default half-even rounding.
     */
    DecimalFormat sizeFormat = new DecimalFormat("#0.0");
    /**
     * computeTotals adds to these four fields each time it runs; nothing in this class sets them
     * back to zero.
     */
    float weekDownload = 0f;
    float weekUpload = 0f;
    float monthDownload = 0f;
    float monthUpload = 0f;
    /**
     * Holds 1, 2 or 3, set by the m8, np and ml handlers. It picks the chart builder and which
     * total is shown. Starts at 1, the day view that refreshChart draws in onCreate.
     */
    int periodType = 1;

    /**
     * Registered in onResume and unregistered in onPause, so it only receives Wi-Fi state
     * broadcasts while the activity is in the foreground.
     */
    BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // If the extra is missing, the value defaults to WIFI_STATE_UNKNOWN, so the enabled
            // check fails and nothing is requested.
            int wifiState = intent.getIntExtra("wifi_state", WifiManager.WIFI_STATE_UNKNOWN);
            if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                // Requests an ad only when AdHelper reports none shown for the "n_analytic" slot,
                // so repeated enable broadcasts do not stack requests once one is displayed.
                if (AdHelper.isAdShown(context,"n_analytic") == false){
                    loadAd(context);
                }

            }
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a4);
        // Binding must follow setContentView, because it looks up views in the inflated layout. It
        // must also come before refreshChart, which uses lcChart and txtTotalDataUse.
        ButterKnife.bind(this);
        refreshChart();
        // Requests the ad at once; the Wi-Fi receiver may request again later if AdHelper still
        // reports none shown.
        loadAd(this);

    }

    /**
     * Draws the starting view: day period, direction 1, with the total taken from offset 0. These
     * are the same steps the m8 handler takes when isUploadSelected is false.
     */
    private void refreshChart() {
        LineChartUtils.initChart(lcChart, dataStatsList, 1);
        float todayDownload = DataStatsUtils.getDailyTotal(0, 1);
        txtTotalDataUse.setText(getString(R.string.j4) + " " + formatDataSize(todayDownload));
    }

    public String formatDataSize(float bytes) {
        // Values above 0 and below 1048576 use KB. Zero, negatives and anything from 1048576 up
        // use MB, so 0 prints as 0.0 MB. For example, 512000 gives 512000 / 1024 = 500.0 KB, and
        // 3145728 gives 3145728 / 1024 / 1024 = 3.0 MB.
        if (bytes > 0 && bytes < 1024 * 1024) {
            return sizeFormat.format(bytes / 1024f) + " KB";
        } else {
            return sizeFormat.format(bytes / 1024f / 1024f) + " MB";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // WIFI_STATE_CHANGED_ACTION is a sticky broadcast, so on registration the receiver is
        // likely to get the current state at once, not only later changes.
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(wifiStateReceiver, filter);
        // Runs on every resume, not only the first, so the four total fields grow by one full sum
        // per resume.
        computeTotals();
    }

    /**
     * Adds offsets 0 to 6 (seven entries) to the week fields, and offsets 0 to DAY_OF_MONTH - 1 to
     * the month fields, for both directions. On the 1st, the month loop reads only offset 0.
     */
    private void computeTotals() {
        int i;
        for (i = 0; i <= 6; i++) {
            weekDownload += DataStatsUtils.getDailyTotal(i, 1);
            weekUpload += DataStatsUtils.getDailyTotal(i, 2);
        }

        Calendar now = Calendar.getInstance();
        int todayDayOfMonth = now.get(Calendar.DAY_OF_MONTH);

        // The days of this month: on the 5th this sums offsets 0 to 4, which is five entries.
        for (i = 0; i < todayDayOfMonth; i++) {
            monthDownload += DataStatsUtils.getDailyTotal(i, 1);
            monthUpload += DataStatsUtils.getDailyTotal(i, 2);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pairs with registerReceiver in onResume. Android throws IllegalArgumentException when
        // unregistering a receiver that is not registered, so these two calls must stay balanced.
        unregisterReceiver(wifiStateReceiver);
    }


    /**
     * The binding class wires this to animationView's click; it opens TriggerActivity.
     */
    public void clickToAd(){
        startActivity(new Intent(this,TriggerActivity.class));
    }

    /**
     * One handler for seven bound views, dispatched on view id. Every branch that redraws first
     * clears dataStatsList and lcChart, so data from the previous selection does not remain. An id
     * with no case does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.d1:
                finish();
                break;
            // Selects direction 1: gives this side color aj and the other side ai. It computes
            // both the seven-offset and the month sums before branching, though only the one for
            // the current periodType is shown.
            case R.id.i7: {
                txtTextDowload.setTextColor(getResources().getColor(R.color.aj));
                viewDowload.setBackgroundColor(getResources().getColor(R.color.aj));
                txtTextUpload.setTextColor(getResources().getColor(R.color.ai));
                viewUpload.setBackgroundColor(getResources().getColor(R.color.ai));

                // tính tổng download tuần
                float totalDownloadWeek = 0;
                for (int i = 0; i <= 6; i++) {
                    totalDownloadWeek += DataStatsUtils.getDailyTotal(i, 1);
                }

                // tính tổng download tháng
                float totalDowloadMonth = 0;
                Calendar now = Calendar.getInstance();
                int todayDayOfMonth = now.get(Calendar.DAY_OF_MONTH);

                for (int i = 0; i < todayDayOfMonth; i++) {
                    totalDowloadMonth += DataStatsUtils.getDailyTotal(i, 1);
                }

                // Set before the redraw so that later period-tab clicks and resets use direction
                // 1.
                isUploadSelected = false;
                dataStatsList.clear();
                lcChart.invalidate();
                lcChart.clear();

                // Each period has its own builder: initChart with the list for 1,
                // setupChartWithDates with 100 for 2, setupChart with 200 for 3. Any other value
                // leaves the chart cleared and the text unchanged.
                if (periodType == 1) {
                    LineChartUtils.initChart(lcChart, dataStatsList, 1);
                    float todayDownload = DataStatsUtils.getDailyTotal(0, 1);
                    txtTotalDataUse.setText(getString(R.string.j4) + " " + formatDataSize(todayDownload));

                } else if (periodType == 2) {
                    LineChartUtils.setupChartWithDates(lcChart, 100, 1);
                    txtTotalDataUse.setText(getString(R.string.j4) + " " + formatDataSize(totalDownloadWeek));

                } else if (periodType == 3) {
                    LineChartUtils.setupChart(lcChart, 200, 1);
                    txtTotalDataUse.setText(getString(R.string.j4) + " " + formatDataSize(totalDowloadMonth));
                }

                break;
            }

            // Mirror of the i7 branch for direction 2, with the colors swapped and every
            // DataStatsUtils and LineChartUtils call passing 2.
            case R.id.iy: {
                txtTextDowload.setTextColor(getResources().getColor(R.color.ai));
                viewDowload.setBackgroundColor(getResources().getColor(R.color.ai));
                txtTextUpload.setTextColor(getResources().getColor(R.color.aj));
                viewUpload.setBackgroundColor(getResources().getColor(R.color.aj));

                float totalUploadWeek = 0;
                for (int i = 0; i <= 6; i++) {
                    totalUploadWeek += DataStatsUtils.getDailyTotal(i, 2);
                }
                // tính tổng upload tháng
                float totalUploadMonth = 0;
                Calendar now = Calendar.getInstance();
                int todayDayOfMonth = now.get(Calendar.DAY_OF_MONTH);

                for (int i = 0; i < todayDayOfMonth; i++) {
                    totalUploadMonth += DataStatsUtils.getDailyTotal(i, 2);
                }

                isUploadSelected = true;
                dataStatsList.clear();
                lcChart.invalidate();
                lcChart.clear();

                if (periodType == 1) {
                    LineChartUtils.initChart(lcChart, dataStatsList, 2);
                    float todayUpload = DataStatsUtils.getDailyTotal(0, 2);
                    txtTotalDataUse.setText(getString(R.string.j4) + " " + formatDataSize(todayUpload));
                } else if (periodType == 2) {
                    LineChartUtils.setupChartWithDates(lcChart, 100, 2);
                    txtTotalDataUse.setText(getString(R.string.j4) + " " + formatDataSize(totalUploadWeek));
                } else if (periodType == 3) {
                    LineChartUtils.setupChart(lcChart, 200, 2);
                    txtTotalDataUse.setText(getString(R.string.j4) + " " + formatDataSize(totalUploadMonth));
                }
                break;
            }
            // Reset: clears stored stats for the selected direction over the current period. It
            // then reads the total back from DataStatsUtils instead of assuming zero, so the text
            // shows whatever the store now holds.
            case R.id.fo:

                if (!isUploadSelected) {
                    if (periodType == 1) {
                        // The day reset clears offset 0 only; the log line reads that offset back
                        // right after clearing.
                        DataStatsUtils.clearStats(0,1);
                        Log.d("AnlyticalActivity","Data Day  = " + DataStatsUtils.getDailyTotal(0,1));
                        dataStatsList.clear();
                        lcChart.invalidate();
                        lcChart.clear();

                        LineChartUtils.initChart(lcChart, dataStatsList, 1);
                        float todayDownload = DataStatsUtils.getDailyTotal(0, 1);
                        txtTotalDataUse.setText(getString(R.string.j4) + " " + formatDataSize(todayDownload));


                    } else if (periodType == 2) {
                        // Clears the same seven offsets, 6 down to 0, that the week total sums.
                        for (int i=6;i>=0;i--){
                            DataStatsUtils.clearStats(i,1);
                        }

                        float totalDownloadWeek = 0;
                        for (int i = 0; i <= 6; i++) {
                            totalDownloadWeek += DataStatsUtils.getDailyTotal(i, 1);
                        }

                        dataStatsList.clear();
                        lcChart.invalidate();
                        lcChart.clear();


                        LineChartUtils.setupChartWithDates(lcChart, 100, 1);
                        txtTotalDataUse.setText(getString(R.string.j4) + " " + formatDataSize(totalDownloadWeek));
                    } else if (periodType== 3){
                        // Clears the days of this month, offsets DAY_OF_MONTH - 1 down to 0,
                        // the same offsets the month total sums.
                        for (int i=Calendar.getInstance().get(Calendar.DAY_OF_MONTH)-1;i>=0;i--){
                            DataStatsUtils.clearStats(i,1);
                        }
                        float totalDowloadMonth = 0;
                        Calendar now = Calendar.getInstance();
                        int todayDayOfMonth = now.get(Calendar.DAY_OF_MONTH);

                        for (int i = 0; i < todayDayOfMonth; i++) {
                            totalDowloadMonth += DataStatsUtils.getDailyTotal(i, 1);
                        }
                        dataStatsList.clear();
                        lcChart.invalidate();
                        lcChart.clear();

                        LineChartUtils.setupChart(lcChart, 200, 1);
                        txtTotalDataUse.setText(getString(R.string.j4) + " " + formatDataSize(totalDowloadMonth));
                    }
                }else {
                    if(periodType == 1) {
                        // For direction 2's day view, the reset calls resetStats(2) rather than
                        // clearStats(0, 2). Which entries that clears is decided inside
                        // DataStatsUtils.
                        DataStatsUtils.resetStats(2);
                        dataStatsList.clear();
                        lcChart.invalidate();
                        lcChart.clear();

                        LineChartUtils.initChart(lcChart, dataStatsList, 2);
                        float todayUpload = DataStatsUtils.getDailyTotal(0, 2);
                        txtTotalDataUse.setText(getString(R.string.j4) + " " + formatDataSize(todayUpload));
                    } else if (periodType==2){
                        // Direction-2 version of the week reset: clears offsets 6 down to 0, then
                        // sums the same seven.
                        for (int i=6;i>=0;i--){
                            DataStatsUtils.clearStats(i,2);
                        }
                        float totalUploadWeek = 0;
                        for (int i = 0; i <= 6; i++) {
                            totalUploadWeek += DataStatsUtils.getDailyTotal(i, 2);
                        }

                        dataStatsList.clear();
                        lcChart.invalidate();
                        lcChart.clear();


                        LineChartUtils.setupChartWithDates(lcChart, 100, 2);
                        txtTotalDataUse.setText(getString(R.string.j4) + " " + formatDataSize(totalUploadWeek));
                    } else if (periodType==3){
                        // Direction-2 version of the month reset. It clears offsets DAY_OF_MONTH -
                        // 1 down to 0, matching the month sum below it.
                        for (int i=Calendar.getInstance().get(Calendar.DAY_OF_MONTH)-1;i>=0;i--){
                            DataStatsUtils.clearStats(i,2);
                        }
                        float totalUploadMonth = 0;
                        Calendar now = Calendar.getInstance();
                        int todayDayOfMonth = now.get(Calendar.DAY_OF_MONTH);

                        for (int i = 0; i < todayDayOfMonth; i++) {
                            totalUploadMonth += DataStatsUtils.getDailyTotal(i, 2);
                        }
                        dataStatsList.clear();
                        lcChart.invalidate();
                        lcChart.clear();


                        LineChartUtils.setupChart(lcChart, 200, 2);
                        txtTotalDataUse.setText(getString(R.string.j4) + " " + formatDataSize(totalUploadMonth));
                    }
                }

                break;

            case R.id.m8:
                // The selected tab gets drawable co and the other two get cn. The np and ml
                // handlers use the same scheme.
                txtDay.setBackgroundResource(R.drawable.co);
                txtWeek.setBackgroundResource(R.drawable.cn);
                txtMonth.setBackgroundResource(R.drawable.cn);
                // Set before the redraw so that later direction switches and resets use the day
                // builder.
                periodType = 1;
                dataStatsList.clear();
                lcChart.invalidate();
                lcChart.clear();
                if (!isUploadSelected) {
                    LineChartUtils.initChart(lcChart, dataStatsList, 1);
                    float todayDownload = DataStatsUtils.getDailyTotal(0, 1);
                    txtTotalDataUse.setText(getString(R.string.j4) + " " + formatDataSize(todayDownload));
                } else {
                    LineChartUtils.initChart(lcChart, dataStatsList, 2);
                    float todayUpload = DataStatsUtils.getDailyTotal(0, 2);
                    txtTotalDataUse.setText(getString(R.string.j4) + " " + formatDataSize(todayUpload));
                }
                break;
            // Computes both directions' seven-offset sums and then sets periodType to 2. Only the
            // sum matching isUploadSelected is displayed.
            case R.id.np:
                txtDay.setBackgroundResource(R.drawable.cn);
                txtWeek.setBackgroundResource(R.drawable.co);
                txtMonth.setBackgroundResource(R.drawable.cn);

                float totalDownloadWeek = 0;
                for (int i = 0; i <= 6; i++) {
                    totalDownloadWeek += DataStatsUtils.getDailyTotal(i, 1);
                }
                // tính tổng upload tuần
                float totalUploadWeek = 0;
                for (int i = 0; i <= 6; i++) {
                    totalUploadWeek += DataStatsUtils.getDailyTotal(i, 2);
                }
                periodType = 2;
                dataStatsList.clear();
                lcChart.invalidate();
                lcChart.clear();

                if (!isUploadSelected) {
                    LineChartUtils.setupChartWithDates(lcChart, 100, 1);
                    txtTotalDataUse.setText(getString(R.string.j4) + " " + formatDataSize(totalDownloadWeek));
                } else {
                    LineChartUtils.setupChartWithDates(lcChart, 100, 2);
                    txtTotalDataUse.setText(getString(R.string.j4) + " " + formatDataSize(totalUploadWeek));
                }

                break;
            // Month tab. Each direction sums offsets 0 to DAY_OF_MONTH - 1, the days of this month.
            case R.id.ml:
                txtDay.setBackgroundResource(R.drawable.cn);
                txtWeek.setBackgroundResource(R.drawable.cn);
                txtMonth.setBackgroundResource(R.drawable.co);


                // tính tổng download tháng
                float totalDowloadMonth = 0;
                Calendar now = Calendar.getInstance();
                int todayDayOfMonth = now.get(Calendar.DAY_OF_MONTH);

                for (int i = 0; i < todayDayOfMonth; i++) {
                    totalDowloadMonth += DataStatsUtils.getDailyTotal(i, 1);
                }
                // tính tổng upload tháng
                float totalUploadMonth = 0;
                Calendar calendar = Calendar.getInstance();
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                for (int i = 0; i < dayOfMonth; i++) {
                    totalUploadMonth += DataStatsUtils.getDailyTotal(i, 2);
                }


                // Set before the redraw so that later direction switches and resets use the month
                // builder, setupChart with 200.
                periodType = 3;
                dataStatsList.clear();
                lcChart.invalidate();
                lcChart.clear();

                if (!isUploadSelected) {
                    LineChartUtils.setupChart(lcChart, 200, 1);
                    txtTotalDataUse.setText(getString(R.string.j4) + " " + formatDataSize(totalDowloadMonth));
                } else {
                    LineChartUtils.setupChart(lcChart, 200, 2);
                    txtTotalDataUse.setText(getString(R.string.j4) + " " + formatDataSize(totalUploadMonth));
                }

                break;
        }
    }



    /**
     * Requests an ad for the "n_analytic" slot. On success, AdHelper.showAd renders it into rlAd
     * with layout bd; on failure, only a debug log line is written. The callback captures the
     * passed context, which is either this activity or the receiver's context.
     */
    public void loadAd(Context context){
        AdHelper.requestAd(context, "n_analytic", new AdLoadCallback() {
            @Override
            public void onAdLoaded() {
                AdHelper.showAd(context,"n_analytic",rlAd,R.layout.bd);
            }

            @Override
            public void onAdFailed() {
                Log.d("AnlyticalActivity","AD ERrOR");
            }
        });
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy before onCreate inflates any layout, so views
        // inflated here go through Calligraphy's wrapped context.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

}
