/*
 * Returns the current local hour on a 12-hour clock with no leading zero, e.g. "3" at 15:00 and
 * "12" at noon.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class HourUtils {


    public static String getCurrentHour() {

        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        return new SimpleDateFormat("h").format(date);
    }

}
