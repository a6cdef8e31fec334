/*
 * Two shared constants: a default timeout of 120000 ms (two minutes), and a flag that is true when
 * the device runs below API level 23.
 */
package unnamed;

import android.os.Build;

public class AppConstants {
    public static final Long DEFAULT_TIMEOUT_MS = 120000L;
    public static final boolean IS_LEGACY_ANDROID = (Build.VERSION.SDK_INT < Build.VERSION_CODES.M);
}
