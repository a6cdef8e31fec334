/*
 * Labels a chart's x-axis with MM/dd dates, where an integer value counts days from the 1st of the
 * current month. Fractional values get an empty label, so only whole-day ticks show text.
 */
package unnamed;

import android.util.Log;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DayAxisFormatter implements IAxisValueFormatter {
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        String dateTime = "";
        Log.e("DayAxisValueFormatter", "value: " + value);
        if (value % 1.0f == 0.0f) {
            // 0 maps to the 1st of the month. On the 10th, value = 3 gives 9 − 3 = 6 days ago, the
            // 4th.
            long endTime = System.currentTimeMillis() - (((long) (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1)) - ((long) value)) * 24 * 60 * 60 * 1000;
            // A value past today's offset lands ahead of now: on the 10th, value 12 gives 9 − 12 =
            // −3, the 13th. Negative values reach back into the previous month.
            dateTime = new SimpleDateFormat("MM/dd").format(new Date(endTime));
            Log.e("DayAxisValueFormatter", "dateTime: " + dateTime);
        }
        return dateTime;
    }

    @Override
    public int getDecimalDigits() {
        return 0;
    }
}
