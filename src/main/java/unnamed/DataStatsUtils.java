/*
 * Keeps hourly download and upload totals in Hawk storage and reads them back per hour or per day.
 * Keys are DOWNLOAD_ or UPLOAD_ plus a local-time hour stamp. Writers either overwrite or add to
 * the current hour's pair. Readers rebuild the same keys from a day stamp and a two-digit hour,
 * and treat a missing key as 0. Methods that take an int type act on download for 1, on upload for
 * 2, and on neither for any other value.
 */
package unnamed;

import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.fensaro.speedtest.wifianalytics.model.DataStats;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataStatsUtils {
    /**
     * dayFormat output followed by a %02d hour must match simpleDateFormat output exactly, since
     * writers use the latter and readers build keys from the former.
     */
    static SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
    static SimpleDateFormat hourFormat = new SimpleDateFormat("HH");
    static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHH");

    public static void putCurrentHourStats(float download, float upload) {
        // Keys here are DOWNLOAD_ or UPLOAD_ followed by yyyyMMddHH, the hour key the readers use.
        String date = simpleDateFormat.format(Long.valueOf(System.currentTimeMillis()));
        // Overwrites whatever this hour already held, unlike addCurrentHourStats.
        Hawk.put("DOWNLOAD_" + date, Float.valueOf(download));
        Hawk.put("UPLOAD_" + date, Float.valueOf(upload));
    }

    public static void addCurrentHourStats(float download, float upload) {
        String date = simpleDateFormat.format(Long.valueOf(System.currentTimeMillis()));
        // Read then write: two calls in the same hour add up, e.g. 3.5 then 1.5 leaves 5.0 stored.
        float savedDownload = Hawk.get("DOWNLOAD_" + date, Float.valueOf(0.0f)).floatValue();
        float savedUpload = Hawk.get("UPLOAD_" + date, Float.valueOf(0.0f)).floatValue();
        Hawk.put("DOWNLOAD_" + date, Float.valueOf(savedDownload + download));
        Hawk.put("UPLOAD_" + date, Float.valueOf(savedUpload + upload));
    }

    public static List<DataStats> getTodayStats() {
        List<DataStats> list = new ArrayList<>();
        Date startDate = new Date(System.currentTimeMillis());
        String start = dayFormat.format(startDate);
        // h is the current local hour, 0 to 23, so the list has h + 1 entries with index i holding
        // hour i; at 14:xx it holds 15.
        int h = Integer.parseInt(hourFormat.format(startDate));
        for (int i = 0; i <= h; i++) {
            String date = start + String.format("%02d", Integer.valueOf(i));
            list.add(new DataStats(Hawk.get("DOWNLOAD_" + date, Float.valueOf(0.0f)).floatValue(), Hawk.get("UPLOAD_" + date, Float.valueOf(0.0f)).floatValue()));
        }
        return list;
    }

    public static void resetStats(int type) {
        Date startDate = new Date(System.currentTimeMillis());
        String start = dayFormat.format(startDate);
        int h = Integer.parseInt(hourFormat.format(startDate));
        // Hours 00 through h, as getTodayStats. Type 1 zeroes download, type 2 zeroes upload, and
        // any other type does nothing.
        for (int i = 0; i <= h; i++) {
            String date = start + String.format("%02d", Integer.valueOf(i));
            Log.d("DataStatsUtils", String.format("%02d", Integer.valueOf(i)));
            Log.e("DataStatsUtils", "RESET_STATS" + date);
            if (type == 1) {
                Hawk.put("DOWNLOAD_" + date, Float.valueOf(0.0f));
            } else if (type == 2) {
                Hawk.put("UPLOAD_" + date, Float.valueOf(0.0f));
            }
        }
    }

    public static float getDailyTotal(int dayAgo, int type) {
        // dayAgo * 24 * 60 * 60 is computed in int before the long multiply, which stays exact up
        // to dayAgo = 24855; 0 picks today and 1 the calendar day of this moment minus 24 hours.
        long daysAgoMs = dayAgo * 24 * 60 * 60 * 1000L;
        String start = dayFormat.format(new Date(System.currentTimeMillis() - daysAgoMs));
        float res = 0.0f;
        // All 24 hours are summed, and hours still ahead today add 0; a type other than 1 or 2
        // returns 0.
        for (int i = 0; i < 24; i++) {
            String date = start + String.format("%02d", Integer.valueOf(i));
            float d = Hawk.get("DOWNLOAD_" + date, Float.valueOf(0.0f)).floatValue();
            float u = Hawk.get("UPLOAD_" + date, Float.valueOf(0.0f)).floatValue();
            if (type == 1) {
                res += d;
            } else if (type == 2) {
                res += u;
            }
        }
        Log.e("DataStatsUtils", "onCreate: sum= " + res);
        return res;
    }

    public static void clearStats(int dayAgo, int type) {
        // Unlike resetStats, this deletes the whole day's keys instead of writing 0, so later
        // reads fall back to the 0 default.
        String start = dayFormat.format(new Date(System.currentTimeMillis() - dayAgo * 24 * 60 * 60 * 1000L));
        for (int i = 0; i < 24; i++) {
            String date = start + String.format("%02d", Integer.valueOf(i));
            Log.d("DataStatsUtils", String.format("%02d", Integer.valueOf(i)));
            Log.e("DataStatsUtils", "onCreate: hourKey=" + date);
            if (type == 1) {
                Hawk.delete("DOWNLOAD_" + date);
            } else if (type == 2) {
                Hawk.delete("UPLOAD_" + date);
            }
        }
    }

    /**
     * Same sum as getDailyTotal, but it logs each hour key instead of the final total.
     */
    public static float getTotalStats(int dayAgo, int type) {
        long daysAgoMs = dayAgo * 24 * 60 * 60 * 1000L;
        String start = dayFormat.format(new Date(System.currentTimeMillis() - daysAgoMs));
        float res = 0.0f;
        for (int i = 0; i < 24; i++) {
            String date = start + String.format("%02d", Integer.valueOf(i));
            Log.d("DataStatsUtils", String.format("%02d", Integer.valueOf(i)));
            Log.e("DataStatsUtils", "onCreate: hourKey=" + date);
            float d = Hawk.get("DOWNLOAD_" + date, Float.valueOf(0.0f)).floatValue();
            float u = Hawk.get("UPLOAD_" + date, Float.valueOf(0.0f)).floatValue();
            if (type == 1) {
                res += d;
            } else if (type == 2) {
                res += u;
            }
        }
        return res;
    }
}
