/*
 * Returns the policy_url string resource, the address of the policy page.
 */
package unnamed;

import android.content.Context;

import com.fensaro.speedtest.wifianalytics.R;

public class PolicyHelper {
    public static String getPolicyUrl(Context context) {
        return context.getString(R.string.policy_url);
    }
}
