/*
 * Formats byte counts on a chart axis as KB or MB with one decimal place, and shows a plain "0"
 * for zero.
 */
package unnamed;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class ByteValueFormatter implements IAxisValueFormatter {

  DecimalFormat decimalFormat = new DecimalFormat("0.0");

  @Override
  public String getFormattedValue(float value, AxisBase axis) {
    if(value == 0){
      return "0";
    }
    // Values from just above 0 up to 1048575 show as KB, e.g. 512000 gives "500.0KB". Negative
    // values and 1048576 or more take the MB branch, e.g. 2097152 gives "2.0MB".
    if(value > 0 && value < 1024 * 1024) {
      return decimalFormat.format(value / 1024) + "KB";
    } else {
      return decimalFormat.format(value / 1024 / 1024) + "MB";
    }
  }

  @Override
  public int getDecimalDigits() {
    return 0;
  }
}
