package unnamed;

import android.util.Log;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DayAxisFormatter implements IAxisValueFormatter {
    @Override
    public String getFormattedValue(float f, AxisBase axisBase) {
        String dateTime = "";
        Log.e("DayAxisValueFormatter", "value: " + f);
        // Only whole values get a label. Fractional ticks return an empty string.
        if (f % 1.0f == 0.0f) {
            // Field 5 is DAY_OF_MONTH, so 0 maps to the 1st. On the 10th, f = 3 gives 9 − 3 = 6
            // days ago, the 4th.
            long endTime = System.currentTimeMillis() - (((long) (Calendar.getInstance().get(5) - 1)) - ((long) f)) * 24 * 60 * 60 * 1000;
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
