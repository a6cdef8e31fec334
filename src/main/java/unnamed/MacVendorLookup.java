/*
 * Resolves a MAC address to a short vendor name with a blocking HTTP GET to a lookup service, then
 * trims legal suffixes from the reply. A network failure or an error status yields the string
 * resource R.string.j8 instead.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.fensaro.speedtest.wifianalytics.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MacVendorLookup {
    /**
     * The request runs on the calling thread; on Android's main thread the network call throws,
     * the catch below takes it, and the fallback string comes back.
     */
    public static String lookupVendor(Context context, String mac) {
        try {
            OkHttpClient okHttpClient = new OkHttpClient();
            // The base URL can be replaced through the macvendor.url system property; the MAC is
            // appended as given, without encoding.
            String url = System.getProperty("macvendor.url", "http://api.macvendors.com/") + mac;
            okhttp3.Response response = okHttpClient.newCall(new Request.Builder().url(url).build()).execute();
            // An error status (404: unknown prefix) is a failed lookup too, not a vendor name.
            return response.isSuccessful() ? simplifyVendorName(response.body().string()) : context.getString(R.string.j8);
        } catch (Exception e) {
            e.printStackTrace();
            return context.getString(R.string.j8);
        }
    }

    public static String simplifyVendorName(String vendorName) {
        try {
            // Cuts happen at the first "(", then the first ".", then the first ",". Example: "Foo
            // Bar Co., Ltd." becomes "Foo Bar ., ." after the replacements, is cut at the first
            // "." to "Foo Bar ", and trims to "Foo Bar".
            String stripped = vendorName.replace("Corporation", "").replace("CORPORATION", "").replace("Co.", ".").replace("CO.", ".").replace("Ltd.", ".").replace("LTD.", ".").replace("Ind.", ".").replace("Inc.", ".");
            String beforeParen = substring(stripped, 0, stripped.indexOf("("));
            String beforeDot = substring(beforeParen, 0, beforeParen.indexOf("."));
            return substring(beforeDot, 0, beforeDot.indexOf(",")).trim();
        } catch (Exception e) {
            e.printStackTrace();
            return vendorName;
        }
    }

    /**
     * A negative end means the marker was absent and keeps the whole string; an end of 0 gives an
     * empty string.
     */
    public static String substring(String cs, int start, int end) {
        if (end < 0) {
            return cs;
        }
        return TextUtils.substring(cs, start, end);
    }
}
