/*
 * Labels a chart axis with hour numbers, turning each value into its integer part followed by "h".
 */
package unnamed;

import android.util.Log;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class HoursAxisFormatter implements IAxisValueFormatter {
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        Log.d("HoursAxisValueFormatter", "Hours  " + value + "h");
        // The cast truncates toward zero, so 13.7 shows as "13h" and -0.5 as "0h".
        return ((int) value) + "h";
    }

    @Override
    public int getDecimalDigits() {
        return 0;
    }
}
