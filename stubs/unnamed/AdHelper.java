package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Stands for the ad SDK. No ad is ever available here: every load fails at once, the splash step
 * ends at once, and showing, preloading and releasing do nothing.
 */
public class AdHelper {

    public static Object createConfig(Context context) {
        return null;
    }

    public static void attach(Activity activity) {
    }

    // The app's promoted link comes from the ad service: there is none.
    public static String getLink(Context context) {
        return "";
    }

    public static boolean isAdAvailable(Context context, String key) {
        return false;
    }

    public static boolean isAdShown(Context context, String key) {
        return false;
    }

    public static void loadAd(Context context, String key) {
    }

    // The splash step: with no ad it ends at once.
    public static void loadAd(Context context, String key, Runnable onDone) {
        onDone.run();
    }

    public static void loadAd(Context context, String key, AdLoadCallback callback) {
        callback.onAdFailed();
    }

    public static void loadAd(Context context, String key, ViewGroup container, int layoutId) {
    }

    public static void load(Context context, String key, AdLoadCallback callback) {
        callback.onAdFailed();
    }

    public static void requestAd(Context context, String key, AdLoadCallback callback) {
        callback.onAdFailed();
    }

    public static void show(Context context, String key) {
    }

    public static void show(Context context, String key, ViewGroup container, int layoutId) {
    }

    public static void showAd(Context context, String key) {
    }

    public static void showAd(Context context, String key, ViewGroup container, int layoutId) {
    }

    public static void loadInterstitial(Context context, String key) {
    }

    public static void showInterstitial(Context context, String key) {
    }

    public static void preload(Context context, String key) {
    }

    public static void releaseAd(Context context, String key) {
    }

    public static void loadNativeAd(Context context, String key, ViewGroup container, int layoutId) {
    }

    public static void loadAdInContainer(Context context, String key, ViewGroup container, int layoutId) {
    }
}
