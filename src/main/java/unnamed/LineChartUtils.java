/*
 * Sets up MPAndroidChart line charts and fills them with speed or traffic data. setupBareChart and
 * addEntry form a live mode: the bare chart starts with empty LineData, and each addEntry call
 * appends one point to data set 0 and scrolls so the latest points stay in view. initChart,
 * setupChart and setupChartWithDates style the axes (byte-valued y axis; hour, day or date labels
 * on x) and then load history from DataStatsUtils through setSpeedData, setWeekData or
 * setMonthData. Each loader replaces the values of an existing first data set, or builds a styled
 * one when the chart has none.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.fensaro.speedtest.wifianalytics.R;
import com.fensaro.speedtest.wifianalytics.model.DataStats;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LineChartUtils {

  // 初始化设置
  public static void setupBareChart(LineChart chart) {

    // Hides every label, grid line, border, description and legend, so only the line itself is
    // drawn, and turns off touch.
    chart.setBackgroundResource(0);
    chart.setTouchEnabled(false);
    chart.setPinchZoom(true);
    chart.getAxisLeft().setDrawLabels(false);
    chart.getAxisRight().setDrawLabels(false);
    chart.getXAxis().setDrawLabels(false);
    // 设置是否显示图表描述
    chart.getDescription().setEnabled(false);
    // 设置是否显示边框
    chart.setDrawBorders(false);
    // 设置是否显示表注
    chart.getLegend().setEnabled(false);
    // 设置是否绘制主网格线
    chart.getAxisLeft().setDrawGridLines(false);
    // 网格
    chart.getXAxis().setDrawGridLines(false);
    chart.getXAxis().setEnabled(false);
    chart.getAxisRight().setDrawGridLines(false);
    YAxis leftAxis = chart.getAxisLeft();
    YAxis rightAxis = chart.getAxisRight();
    leftAxis.setDrawAxisLine(false);
    leftAxis.setDrawGridLines(false);   //左部表格的线
    rightAxis.setDrawAxisLine(false);
    rightAxis.setDrawGridLines(false);  //右部表格的线

    // Starts with an empty LineData, so addEntry finds non-null data and creates its data set
    // lazily on the first point.
    chart.setData(new LineData());
  }




  // 添加实时的数据点
  public static void addEntry(Context context,LineChart chart, float speedValue) {
    // Nothing happens when the chart has no data, so setupBareChart or another data setter must
    // run first.
    LineData data = chart.getData();
    if(data != null) {

    // Only data set 0 is used. It is created from createDataSet the first time a point arrives.
    LineDataSet set = (LineDataSet) data.getDataSetByIndex(0);
      if(set == null) {
        Log.e("LineChartutils", "addEntry: createSet" );
        set = createDataSet(context);
        data.addDataSet(set);

      }

      // The x value is the current entry count, so points get x = 0, 1, 2, ... in arrival order,
      // one per call.
      data.addEntry(new Entry(set.getEntryCount(), speedValue), 0);
      chart.notifyDataSetChanged();
      chart.invalidate();
      final int visibleXRange = 30; // 现在显示30个点
      chart.setVisibleXRangeMaximum(visibleXRange);
      // Once x max is 40, the left edge moves to 40 - 30 + 1 = 11, which keeps the newest point
      // inside the 30-point window.
      chart.moveViewToX(data.getXMax() - visibleXRange + 1); // 滚动到最新的点
    }
  }

  // 创建LineDataSet
  public static LineDataSet createDataSet(Context context) {
    // The set starts with no entries; addEntry fills it. It draws a smooth cubic line in a color
    // resource, with no dots, values, fill or highlight.
    LineDataSet set = new LineDataSet(null, "Database");
    set.setHighlightEnabled(false);
    set.setDrawFilled(false);  //是否填充折线
    set.setDrawValues(false);  //折线上是否显示值
    set.setDrawCircles(false); //是否显示点
    set.setColor(context.getResources().getColor(R.color.ax));
    set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    return set;
  }


  /**
   * Styles a non-touch chart with hour labels on x (HoursAxisFormatter) and byte labels on a left
   * y axis starting at 0, hides the right axis, and then loads today's data through setSpeedData.
   */
  public static void initChart(LineChart lineChart, List<DataStats> stats, int type) {

    lineChart.setDrawGridBackground(false);
    lineChart.getDescription().setEnabled(false);
    lineChart.setTouchEnabled(false);
    lineChart.setDragEnabled(true);
    lineChart.setScaleEnabled(true);
    lineChart.setGridBackgroundColor(lineChart.getResources().getColor(R.color.ax));
    lineChart.getLegend().setEnabled(false);   // Hide the legend
    lineChart.setPinchZoom(true);
    HoursAxisFormatter xAxisFormatter = new HoursAxisFormatter();
    XAxis xAxis = lineChart.getXAxis();
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setGridColor(lineChart.getResources().getColor(R.color.an));
    xAxis.setAxisLineWidth(1.0f);
    xAxis.setAxisMinimum(0);
    xAxis.setTextColor(Color.WHITE);
    xAxis.setValueFormatter(xAxisFormatter);
    ByteValueFormatter yAxisFormatter = new ByteValueFormatter();
    YAxis leftAxis = lineChart.getAxisLeft();
    leftAxis.setTextColor(Color.WHITE);
    leftAxis.setGridColor(lineChart.getResources().getColor(R.color.an));
    leftAxis.removeAllLimitLines();
    leftAxis.setAxisMinimum(0);

    leftAxis.setAxisLineWidth(1.0f);

    leftAxis.setValueFormatter(yAxisFormatter);
    YAxis rightAxis = lineChart.getAxisRight();
    rightAxis.setEnabled(false);
    setSpeedData( lineChart, stats, type);
  }

  /**
   * Builds today's points from DataStatsUtils.getTodayStats() with x equal to the list index. Mode
   * 1 plots download values and mode 2 plots upload values. Any other mode with a non-empty list
   * gives no points. When today has no stats, a single point (0, 0) is plotted instead.
   */
  public static void setSpeedData(LineChart lineChart, List<DataStats> stats ,int mode) {

    ArrayList<Entry> values = new ArrayList<>();

    List<DataStats> dataStatsList = DataStatsUtils.getTodayStats() ;
    if(dataStatsList.size() != 0){
      if(mode==1){
        for (int i = 0; i < dataStatsList.size(); i++) {
          values.add(new Entry(i, dataStatsList.get(i).getValueDowload()));
        } }else if(mode == 2){
        for (int i = 0; i < dataStatsList.size(); i++) {
          values.add(new Entry(i, dataStatsList.get(i).getValueUpload()));
        }
      }
    }else{ values.add(new Entry(0, 0));}


    // Reusing the first data set keeps its styling. LineData.notifyDataChanged recomputes the data
    // bounds, and chart.notifyDataSetChanged then rescales the axes to those bounds.
    if (lineChart.getData() != null &&
        lineChart.getData().getDataSetCount() > 0) {
      ((LineDataSet)lineChart.getData().getDataSetByIndex(0)).setValues(values);
      lineChart.getData().notifyDataChanged();
      lineChart.notifyDataSetChanged();
    } else {
      // Used only when the chart has no data set yet: fixed color, smooth cubic line, no dots,
      // values, fill or highlight.
      LineDataSet set1 = new LineDataSet(values, "DataSet 1");
      set1.setHighlightEnabled(false);
      set1.setDrawFilled(false);
      set1.setDrawValues(false);
      set1.setDrawCircles(false);
      set1.setColor(Color.parseColor("#0a6ece"));
      set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
      ArrayList<ILineDataSet> dataSets = new ArrayList<>();
      dataSets.add(set1);
      LineData data = new LineData(dataSets);
      lineChart.setData(data);
    }
  }

  /**
   * Styles a touch-enabled chart with DayAxisFormatter labels on x and byte labels on y. range 100
   * loads the last seven days, 200 loads the current month, and any other value leaves the chart's
   * data unchanged.
   */
  public static void setupChart(LineChart lineChart,int range,int type) {
    lineChart.setDrawGridBackground(false);
    lineChart.getDescription().setEnabled(false);
    lineChart.setTouchEnabled(true);
    lineChart.setDragEnabled(true);
    lineChart.setScaleEnabled(true);
    lineChart.setGridBackgroundColor(lineChart.getResources().getColor(R.color.ax));


    lineChart.getLegend().setEnabled(false);   // Hide the legend
    lineChart.setPinchZoom(true);

    DayAxisFormatter xAxisFormatter = new DayAxisFormatter();

    XAxis xAxis = lineChart.getXAxis();
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setGridColor(lineChart.getResources().getColor(R.color.an));
    xAxis.setAxisLineWidth(1.0f);
    xAxis.setAxisMinimum(0);
    xAxis.setTextColor(Color.WHITE);
    xAxis.setValueFormatter(xAxisFormatter);

    ByteValueFormatter yAxisFormatter = new ByteValueFormatter();

    YAxis leftAxis = lineChart.getAxisLeft();
    leftAxis.setTextColor(Color.WHITE);
    leftAxis.setGridColor(lineChart.getResources().getColor(R.color.an));
    leftAxis.removeAllLimitLines();
    leftAxis.setAxisMinimum(0);

    leftAxis.setAxisLineWidth(1.0f);

    leftAxis.setValueFormatter(yAxisFormatter);
    YAxis rightAxis = lineChart.getAxisRight();
    rightAxis.setEnabled(false);

    // The type argument is passed straight through to the DataStatsUtils totals.
    if(range==100)
      setWeekData( lineChart ,type);
    else if(range == 200)
      setMonthData( lineChart ,type);
  }
  /**
   * Same styling and range handling as setupChart, but the x axis is labeled with MM/dd dates
   * counted back from today.
   */
  public static void setupChartWithDates(LineChart lineChart,int range,int type) {
    lineChart.setDrawGridBackground(false);
    lineChart.getDescription().setEnabled(false);
    lineChart.setTouchEnabled(true);
    lineChart.setDragEnabled(true);
    lineChart.setScaleEnabled(true);
    lineChart.setGridBackgroundColor(lineChart.getResources().getColor(R.color.ax));


    lineChart.getLegend().setEnabled(false);   // Hide the legend
    lineChart.setPinchZoom(true);
    XAxis xAxis = lineChart.getXAxis();
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setGridColor(lineChart.getResources().getColor(R.color.an));
    xAxis.setAxisLineWidth(1.0f);
    xAxis.setAxisMinimum(0);
    xAxis.setTextColor(Color.WHITE);
    // X轴显示为日期：距离今天的天数
    xAxis.setValueFormatter(new IAxisValueFormatter() {
      @Override
      public String getFormattedValue(float value, AxisBase axis) {
        Log.e("LineChartutils", "value: " + value);

        // Day offset = |value - last x|, the last point being today. Week data (x = 0..6) at
        // x = 6 gives offset 0 and x = 0 gives offset 6 (six days ago); month data alike.
        long daysAgo = (long) value - (lineChart.getData().getDataSetByIndex(0).getEntryCount() - 1);
        daysAgo = Math.abs(daysAgo);
        // daysAgo is long, so the millisecond product stays in long arithmetic. Whole 24-hour
        // spans are subtracted from the current time.
        return new SimpleDateFormat("MM/dd").format(new Date(System.currentTimeMillis()-daysAgo*24*60*60*1000));
      }

      @Override
      public int getDecimalDigits() {
        return 0;
      }
    });

    ByteValueFormatter yAxisFormatter = new ByteValueFormatter();

    YAxis leftAxis = lineChart.getAxisLeft();
    leftAxis.setTextColor(Color.WHITE);
    leftAxis.setGridColor(lineChart.getResources().getColor(R.color.an));
    leftAxis.removeAllLimitLines();
    leftAxis.setAxisMinimum(0);

    leftAxis.setAxisLineWidth(1.0f);

    leftAxis.setValueFormatter(yAxisFormatter);
    YAxis rightAxis = lineChart.getAxisRight();
    rightAxis.setEnabled(false);

    if(range==100)
      setWeekData( lineChart ,type);
    else if(range == 200)
      setMonthData( lineChart ,type);
  }

  /**
   * Adds seven entries in ascending x. The argument to getDailyTotal runs from 6 down to 0 while x
   * = |i - 6| runs from 0 up to 6, e.g. i = 6 gives x = 0 and i = 0 gives x = 6.
   */
  public static void setWeekData(LineChart lineChart   ,int type){

    ArrayList<Entry> values = new ArrayList<>();

    for (int i = 6; i >= 0; i --) {
      float val = DataStatsUtils.getDailyTotal(i, type);
      values.add(new Entry(Math.abs(i-6), val));
    }

    // As in setSpeedData, an existing first data set keeps its styling and only its values are
    // swapped.
    if (lineChart.getData() != null &&
        lineChart.getData().getDataSetCount() > 0) {
      ((LineDataSet)lineChart.getData().getDataSetByIndex(0)).setValues(values);
      lineChart.getData().notifyDataChanged();
      lineChart.notifyDataSetChanged();
    } else {
      LineDataSet set1 = new LineDataSet(values, "DataSet 1");
      set1.setHighlightEnabled(false);
      set1.setDrawFilled(false);
      set1.setDrawValues(false);
      set1.setDrawCircles(false);
      set1.setColor(Color.parseColor("#0a6ece"));
      set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
      ArrayList<ILineDataSet> dataSets = new ArrayList<>();
      dataSets.add(set1);
      LineData data = new LineData(dataSets);
      lineChart.setData(data);
    }
  }
  public static void setMonthData(LineChart lineChart   ,int type){
    ArrayList<Entry> values = new ArrayList<>();
    // One point per elapsed day of the current month, x = i for day i + 1 (as DayAxisFormatter
    // labels it). On the 1st that is a single point at x = 0; on the 15th it is x = 0..14.
    int dayofMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

    for (int i = 0; i < dayofMonth; i++) {
      // The argument counts down as x rises: on the 15th, x = 0 passes 14 and x = 14 passes 0.
      float val = DataStatsUtils.getTotalStats(dayofMonth - 1 - i ,type);
      values.add(new Entry(i, val));
    }

    // Same reuse-or-create step as the other loaders. Here the create path also notifies the chart
    // and redraws it.
    if (lineChart.getData() != null &&
        lineChart.getData().getDataSetCount() > 0) {
      ((LineDataSet)lineChart.getData().getDataSetByIndex(0)).setValues(values);
      lineChart.getData().notifyDataChanged();
      lineChart.notifyDataSetChanged();
    } else {
      LineDataSet set1 = new LineDataSet(values, "DataSet 1");
      set1.setHighlightEnabled(false);
      set1.setDrawFilled(false);
      set1.setDrawValues(false);
      set1.setDrawCircles(false);
      set1.setColor(Color.parseColor("#0a6ece"));
      set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
      ArrayList<ILineDataSet> dataSets = new ArrayList<>();
      dataSets.add(set1);
      LineData data = new LineData(dataSets);
      lineChart.setData(data);
      lineChart.notifyDataSetChanged();
      lineChart.invalidate();
    }
  }
}
