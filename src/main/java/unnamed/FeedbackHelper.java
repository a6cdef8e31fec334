/*
 * Static helpers with no state of their own: each builds an Intent or a text from the package and
 * the device and hands it to the system. The ones that start an intent differ in how they handle a
 * missing target app: one checks first and does nothing, one swaps in a web address, and one goes
 * through a chooser.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import com.fensaro.speedtest.wifianalytics.R;

/**
 * Version text, links, the app's store page and the feedback mail.
 */
public class FeedbackHelper {
    /**
     * Fills textView with the installed versionName; if the lookup fails, the view keeps its old
     * text.
     */
    public static void showVersion(Context context, TextView textView) {
        try {
            // Flag 0 asks for no extra package details; only versionName is read.
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            // version_name is a format string, and the version fills its placeholder.
            textView.setText(context.getString(R.string.version_name, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the address in a browser; with no address, or no app to open it, nothing happens.
     */
    public static void openLink(Context context, String url) {
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Callers may pass the application context, which needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity returns null when no app takes the intent; starting it anyway would
        // throw ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Updating and rating both lead to the same store page.
     */
    public static void openUpdate(Context context) {
        rateApp(context);
    }

    /**
     * Opens the app's page in the store app, or in the browser when no store app is there.
     */
    public static void rateApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName()));
        }
        context.startActivity(intent);
    }

    /**
     * Opens a mail app with the addresses and the subject; the subject, which ends with the
     * device info, is also the body.
     */
    public static void sendEmail(Activity activity, String[] to, String subject) {
        // ACTION_SENDTO with a bare mailto: limits the choice to mail apps, and the addresses go
        // in EXTRA_EMAIL.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, subject);
        // The chooser shows a message instead of failing when no mail app is installed.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Device and Android version, e.g. " Google Pixel 7, Android 14 (API 34)"; callers put it
     * after "... on".
     */
    public static String getFeedbackInfo() {
        return " " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + ")";
    }
}
