/*
 * Runs a network speed test against the nearest server and shows its ping, download and upload
 * figures on a rotating gauge. onCreate binds the views and starts a SpeedTestThread, whose
 * results (server list and own position) are polled by a worker thread that startTest creates.
 * That worker picks the closest server, then runs ping, download and upload one after another,
 * reading live values every pass and posting each screen update through runOnUiThread. The worker
 * and the UI thread share speedTestThread, gaugeAngle and serverDialog, and when all three tests
 * are finished a DoneDialog closes the screen.
 */
package com.fensaro.speedtest.wifianalytics.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.florent37.viewanimator.ViewAnimator;
import com.fensaro.speedtest.wifianalytics.R;
import com.fensaro.speedtest.wifianalytics.dialog.DoneDialog;
import com.fensaro.speedtest.wifianalytics.dialog.SelectServerDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import unnamed.AdHelper;
import unnamed.DownloadTest;
import unnamed.EventLogger;
import unnamed.PingTest;
import unnamed.SpeedTestThread;
import unnamed.SpeedTester;

/**
 * Runs on the UI thread apart from the Runnable inside startTest, which does all polling and
 * measuring off it.
 */
public class SpeedTestActivity extends AppCompatActivity {
    private long lastUpdateTime = 0;
    private long elapsedTime = 0;
    /**
     * Written by the worker from each download or upload reading and read later by UI-thread
     * lambdas, so a lambda may use a newer angle than the one read when it was posted.
     */
    private float gaugeAngle;

    TextView btnBeginTest;
    ImageView imgMetter;
    TextView txtCheckingwifi;
    TextView txtPing;
    TextView txtDownload;
    TextView txtUpload;
    ImageView imgPing;
    ImageView imgDownload;
    ImageView imgUpload;
    ImageView imgBgSpeed;
    LinearLayout llContainPingDownUp;

    private DecimalFormat decimalFormat;
    private SpeedTestThread speedTestThread;
    /**
     * Checked against element 5 of each server's details to skip servers; a server whose value is
     * in this set is never chosen.
     */
    private HashSet<Object> excludedServers;
    /**
     * Created on the UI thread by the worker's showServerDialog and closed by dismissServerDialog
     * from several paths, including onDestroy.
     */
    private SelectServerDialog serverDialog;
    TextView txtValue;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad);

        // Must come before any view field is used; ButterKnife.bind fills them through
        // SpeedTestActivity_ViewBinding.
        ButterKnife.bind(this);
        Glide.with(this).load(R.drawable.gd).into(imgBgSpeed);
        Glide.with(this).load(R.drawable.ge).into(imgMetter);
        decimalFormat = new DecimalFormat("#.##");
        btnBeginTest.setText("Begin Test");
        excludedServers = new HashSet<>();

        // Starts fetching the server list at once, so the first startTest call below finds it
        // already running.
        speedTestThread = new SpeedTestThread();
        speedTestThread.start();


        startTest();

        EventLogger.logEvent(getApplicationContext(), "v2_ad_rs_speed");
        AdHelper.loadAd(this, "it_speedtest");

    }

    /**
     * Bound to the begin button by SpeedTestActivity_ViewBinding; the button is disabled while a
     * run is in progress.
     */
    public void onViewClicked() {
        startTest();
    }

    private void startTest() {
        // The button stays disabled for the whole run. showConnectionError, showTimeout and
        // showFinalResult enable it again.
        btnBeginTest.setEnabled(false);
        // The field is nulled only by the worker's 60 s timeout, so this restarts the fetch after
        // a failed wait.
        if (speedTestThread == null) {
            speedTestThread = new SpeedTestThread();
            speedTestThread.start();
        }
        // Each call starts a new worker thread that owns one full run, from choosing a server to
        // the final dialog.
        new Thread(new Runnable() {
            // Used only from UI-thread lambdas, so each gauge animation can be cancelled before
            // the next one starts.
            ViewAnimator animator;

            @Override
            public void run() {
                // Posted rather than called, so the dialog appears on the UI thread while this
                // thread goes on to poll.
                runOnUiThread(this::showServerDialog);

                // wait up to 600 x 100 ms for the server list
                int remainingPolls = 600;
                // Each pass sleeps 100 ms, so 600 passes give about 60 s before giving up. An
                // interrupt is only printed, and the count still drops.
                while (!speedTestThread.isFinished()) {
                    remainingPolls--;
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (remainingPolls <= 0) {
                        runOnUiThread(this::showConnectionError);
                        // Nulling the thread makes the next startTest create and start a fresh
                        // fetch.
                        speedTestThread = null;
                        return;
                    }
                }

                HashMap<Integer, String> serverUrls = speedTestThread.getServerUrls();
                HashMap<Integer, List<String>> serverDetails = speedTestThread.getServerInfo();
                double selfLat = speedTestThread.getSelfLatitude();
                double selfLon = speedTestThread.getSelfLongitude();
                // minDistance starts at a fixed large bound, so any server closer than that
                // replaces it.
                double minDistance = 19349458;
                double dist = 0;
                int closestServerIndex = 0;
                // finish() is called from this worker thread; the toast is posted first so it
                // still shows.
                if (serverDetails == null) {
                    runOnUiThread(() -> Toast.makeText(SpeedTestActivity.this, "Something error, try again", Toast.LENGTH_SHORT).show());
                    SpeedTestActivity.this.finish();
                    return;
                }
                // pick the closest server that is not excluded
                for (int index : serverUrls.keySet()) {
                    // Element 5 is the key compared with excludedServers; elements 0 and 1 below
                    // are parsed as latitude and longitude.
                    if (excludedServers.contains(serverDetails.get(index).get(5))) {
                        continue;
                    }
                    Location source = new Location("Source");
                    source.setLatitude(selfLat);
                    source.setLongitude(selfLon);

                    List<String> details = serverDetails.get(index);
                    Location dest = new Location("Dest");
                    if (details == null) {
                        return;
                    }
                    dest.setLatitude(Double.parseDouble(details.get(0)));
                    dest.setLongitude(Double.parseDouble(details.get(1)));

                    // Location.distanceTo gives metres; for example, 12345.6 m is later shown as
                    // 12.35 by showResult.
                    double distance = source.distanceTo(dest);

                    // A strict greater-than keeps the first server seen when two are at the same
                    // distance.
                    if (minDistance > distance) {
                        minDistance = distance;
                        dist = distance;
                        closestServerIndex = index;
                    }
                }
                // If no server was picked, closestServerIndex is still 0, so key 0 is used. Without
                // a key 0, distInfo is null and the run ends in showTimeout.
                String downloadAddress = serverUrls.get(closestServerIndex);
                List<String> distInfo = serverDetails.get(closestServerIndex);
                if (distInfo == null) {
                    runOnUiThread(this::showTimeout);
                    return;
                }
                // Copied into a final local so the lambda can capture it.
                double closestDistance = dist;
                runOnUiThread(() -> showResult(distInfo, closestDistance));

                runOnUiThread(this::resetStats);

                List<Double> pingValues = new ArrayList<>();
                List<Double> downloadValues = new ArrayList<>();
                List<Double> uploadValues = new ArrayList<>();
                Boolean pingTested = false;
                Boolean pingTestDone = false;
                Boolean downloadTested = false;
                Boolean downloadTestDone = false;
                Boolean uploadTested = false;
                Boolean uploadTestDone = false;
                // The ping host comes from element 6 with the ":8080" text taken out; 6 is passed
                // to PingTest as given.
                PingTest pingTest = new PingTest(distInfo.get(6).replace(":8080", ""), 6);

                // Drops the last path segment: for "a/b/up.x" the split gives "up.x", and removing
                // it leaves "a/b/". Every match of that segment text is removed, not only the one
                // at the end.
                DownloadTest downloadTest = new DownloadTest(downloadAddress.replace(downloadAddress.split("/")[downloadAddress.split("/").length - 1], ""));

                // The upload test gets the full address, last segment included.
                SpeedTester uploadTest = new SpeedTester(downloadAddress);
                // ping, then download, then upload, one after another, until the screen is left
                while (!isFinishing()) {
                    // Ping starts on the first pass; download and upload each wait for the
                    // previous test's done flag.
                    if (!pingTested) {
                        pingTest.start();
                        pingTested = true;
                    }
                    if (pingTestDone && !downloadTested) {
                        downloadTest.start();
                        downloadTested = true;
                    }
                    // The needle is sent back to -120 over 400 ms, and the 2000 ms pause outlasts
                    // that animation before upload readings move the gauge again.
                    if (downloadTestDone && !uploadTested) {
                        runOnUiThread(this::resetNeedle);
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        uploadTest.start();
                        uploadTested = true;
                    }
                    if (!pingTestDone) {
                        pingValues.add(pingTest.getCurrentPing());
                        runOnUiThread(() -> showPingProgress(pingTest));
                    } else {
                        // After ping ends, the result is posted every pass, but only when it is
                        // non-zero; a zero leaves the last live value on screen.
                        if (pingTest.getResultPing() != 0) {
                            runOnUiThread(() -> showPingResult(pingTest));
                        }
                    }

                    if (pingTestDone) {
                        if (!downloadTestDone) {
                            double current = downloadTest.getCurrentRate();
                            downloadValues.add(current);
                            // For example, a reading that speedToAngle maps to 60 makes
                            // showDownloadProgress rotate the needle to 60 - 120 = -60.
                            gaugeAngle = EventLogger.speedToAngle(current);
                            runOnUiThread(() -> showDownloadProgress(downloadTest));

                        } else {
                            if (downloadTest.getResultRate() != 0) {
                                runOnUiThread(() -> showDownloadResult(downloadTest));
                            }
                        }
                    }
                    if (downloadTestDone) {
                        if (!uploadTestDone) {
                            double current = uploadTest.getDownloadSpeed();
                            uploadValues.add(current);
                            gaugeAngle = EventLogger.speedToAngle(current);
                            runOnUiThread(() -> showUploadProgress(uploadTest));

                        } else {
                            if (uploadTest.getMeasuredSpeed() != 0) {
                                runOnUiThread(() -> showUploadResult(uploadTest));
                            }
                        }
                    }

                    // This check runs before the flags below are refreshed, so ping and download
                    // use the previous pass's flags while upload completion is read live.
                    if (pingTestDone && downloadTestDone && uploadTest.isFinished()) {
                        runOnUiThread(() -> showFinalResult(downloadTest, uploadTest));
                        break;
                    }
                    if (pingTest.isFinished()) {
                        pingTestDone = true;
                    }
                    if (downloadTest.isFinished()) {
                        downloadTestDone = true;
                    }
                    if (uploadTest.isFinished()) {
                        uploadTestDone = true;
                    }
                    // While ping runs, the loop polls every 300 ms and the continue skips the 100
                    // ms sleep; after that it polls every 100 ms.
                    if (pingTested && !pingTestDone) {
                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException ignored) {
                        }
                        continue;
                    }

                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException ignored) {
                    }
                }

            }

            // Also sets the button to a waiting text while the server list loads; a failure to
            // show the dialog is only printed.
            private void showServerDialog() {
                btnBeginTest.setText(getString(R.string.hs));
                serverDialog = new SelectServerDialog(SpeedTestActivity.this);
                try {
                    serverDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Reached after the 60 s wait; it re-enables the button so the user can try again.
            private void showConnectionError() {
                Toast.makeText(getApplicationContext(), getString(R.string.eq), Toast.LENGTH_LONG).show();
                btnBeginTest.setEnabled(true);
                btnBeginTest.setTextSize(16);
                btnBeginTest.setText(getString(R.string.h5));
                dismissServerDialog();
            }

            // Reached when no details exist for the chosen key; the button is re-enabled with a
            // smaller text size than the error path uses.
            private void showTimeout() {
                btnBeginTest.setEnabled(true);
                btnBeginTest.setTextSize(12);
                btnBeginTest.setText(getString(R.string.im));
                dismissServerDialog();
            }

            private void showResult(List<String> distInfo, double dist) {
                dismissServerDialog();
                btnBeginTest.setTextSize(13);
                // The format string gets element 2 of the server details and the distance in km,
                // e.g. 12345.6 m gives "12.35".
                btnBeginTest.setText(String.format(getString(R.string.dh), distInfo.get(2), new DecimalFormat("#.##").format(dist / 1000)));
            }

            private void resetStats() {
                txtPing.setText("0");
                txtDownload.setText("0");
                txtUpload.setText("0");
            }

            // Cancels any running needle animation so the two don't fight over the rotation.
            private void resetNeedle() {
                if (animator != null) {
                    animator.cancel();
                }
                animator = ViewAnimator.animate(imgMetter)
                        .rotation(-120)
                        .interpolator(new LinearInterpolator())
                        .duration(400)
                        .start();
            }

            private void showPingResult(PingTest pingTest) {
                txtPing.setText(decimalFormat.format(pingTest.getResultPing()));
            }

            private void showPingProgress(PingTest pingTest) {
                txtPing.setText(decimalFormat.format(pingTest.getCurrentPing()));
            }

            private void showDownloadResult(DownloadTest downloadTest) {
                txtDownload.setText(decimalFormat.format(downloadTest.getResultRate()));
                txtValue.setText(decimalFormat.format(downloadTest.getResultRate()));
            }

            private void showDownloadProgress(DownloadTest downloadTest) {
                if (animator != null) {
                    animator.cancel();
                }
                // The needle's rest position is -120, so gaugeAngle is an offset from there; the
                // 100 ms duration matches the loop's poll interval.
                animator = ViewAnimator.animate(imgMetter)
                        .rotation(gaugeAngle - 120)
                        .interpolator(new LinearInterpolator())
                        .duration(100)
                        .start();
                txtDownload.setText(decimalFormat.format(downloadTest.getCurrentRate()));
                txtValue.setText(decimalFormat.format(downloadTest.getCurrentRate()));
            }

            private void showUploadResult(SpeedTester uploadTest) {
                txtUpload.setText(decimalFormat.format(uploadTest.getMeasuredSpeed()));
                txtValue.setText(decimalFormat.format(uploadTest.getMeasuredSpeed()));
            }

            // The live upload figure comes from getDownloadSpeed, while the final one comes from
            // getMeasuredSpeed.
            private void showUploadProgress(SpeedTester uploadTest) {
                animator = ViewAnimator.animate(imgMetter)
                        .rotation(gaugeAngle - 120)
                        .interpolator(new LinearInterpolator())
                        .duration(100)
                        .start();
                txtUpload.setText(decimalFormat.format(uploadTest.getDownloadSpeed()));
                txtValue.setText(decimalFormat.format(uploadTest.getDownloadSpeed()));
            }

            // The final download and upload rates go to the done dialog; the button is re-enabled,
            // though the dialog's actions both finish the activity.
            private void showFinalResult(DownloadTest downloadTest, SpeedTester uploadTest) {
                btnBeginTest.setEnabled(true);
                btnBeginTest.setTextSize(16);
                btnBeginTest.setText(getString(R.string.h5));
                showDoneDialog(downloadTest.getResultRate(), uploadTest.getMeasuredSpeed());
            }
        }).start();
    }

    /**
     * Safe to call from any path: it checks for null and for showing, and catches exceptions from
     * dismissing.
     */
    private void dismissServerDialog() {
        try {
            if (serverDialog != null && serverDialog.isShowing())
                serverDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the dialog before the window goes away; the worker thread itself stops only through
     * isFinishing().
     */
    @Override
    public void onDestroy() {
        dismissServerDialog();
        super.onDestroy();
    }

    private void showDoneDialog(double download, double upload) {
        // The values 3 and 0 are passed to DoneDialog as given.
        final DoneDialog done = new DoneDialog(SpeedTestActivity.this, 3, 0, download, upload);
        try {
            done.show();
            // The listener is set after show(); either action dismisses the dialog and finishes
            // the activity, and the first one also opens WiFiScanningActivity with the
            // "open_booster" action.
            done.setListener(new DoneDialog.DoneListener() {
                @Override
                public void onActionClicked(int action) {
                    startActivity(new Intent(SpeedTestActivity.this, WiFiScanningActivity.class).setAction("open_booster"));
                    done.dismiss();
                    SpeedTestActivity.this.finish();
                }

                @Override
                public void onCloseRequested() {
                    done.dismiss();
                    SpeedTestActivity.this.finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when showing the dialog throws, since it sits outside the try.
        AdHelper.showAd(getApplicationContext(), "it_speedtest");
    }
}
