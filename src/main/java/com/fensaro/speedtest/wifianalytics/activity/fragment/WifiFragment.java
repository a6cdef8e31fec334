/*
 * Shows the current Wi‑Fi connection: name, security, signal, IP, MAC and link speed, plus
 * download and upload rates sampled about once a second and drawn on two line charts. onCreateView
 * binds the views, reads the connection, sets up the charts and ripple animations, then subscribes
 * to an app-wide event bus. Bus events switch between the connected and disconnected layouts,
 * refresh the details, or enable and disable the action buttons. onResume rereads the connection
 * and restarts the rate sampler, onPause stops it, and onDestroyView ends the bus subscription
 * before unbinding views. Tap handlers require location permission before the Wi‑Fi change screen
 * and usage access before the boost screen; a permanent location denial is stored in Hawk so later
 * taps offer the app settings instead.
 */
package com.fensaro.speedtest.wifianalytics.activity.fragment;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.florent37.viewanimator.ViewAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.orhanobut.hawk.Hawk;
import com.fensaro.speedtest.wifianalytics.R;
import com.fensaro.speedtest.wifianalytics.activity.DeviceConnectActivity;
import com.fensaro.speedtest.wifianalytics.activity.SpeedTestActivity;
import com.fensaro.speedtest.wifianalytics.activity.WiFiScanningActivity;
import com.fensaro.speedtest.wifianalytics.activity.WifiAccessActivity;
import com.fensaro.speedtest.wifianalytics.dialog.GotoSettingDialog;
import com.fensaro.speedtest.wifianalytics.dialog.PermissionBootsDialog;
import com.fensaro.speedtest.wifianalytics.model.DataStats;
import com.fensaro.speedtest.wifianalytics.model.PubRxBus;

import io.reactivex.observers.DisposableObserver;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConstants;
import unnamed.DisableActionsEvent;
import unnamed.EnableActionsEvent;
import unnamed.EventLogger;
import unnamed.LineChartUtils;
import unnamed.NameHolder;
import unnamed.NetworkChecker;
import unnamed.SignalNormalEvent;
import unnamed.UsageAccessGuide;
import unnamed.WifiEnablingEvent;
import unnamed.UsageAccessUtils;
import unnamed.ValueHolder;
import unnamed.WifiInfoHolder;

public class WifiFragment extends Fragment {
    @BindView(R.id.rlContainerContentOn)
    RelativeLayout rlContainerContentOn;
    @BindView(R.id.rlContainerChangeWifi)
    RelativeLayout rlContainerChangeWifi;
    @BindView(R.id.rlContainerClickToSeeDevice)
    RelativeLayout rlContainerClickToSeeDevice;
    @BindView(R.id.txtTextClickToSeeDevice)
    TextView txtTextClickToSeeDevice;
    @BindView(R.id.iconChangeWifiLeft)
    ImageView imgChangeWifiLeft;
    @BindView(R.id.btnChangeWifiRight)
    TextView btnChangeWifiRight;
    ///////////////////////////BOOST/////////////////////////////
    @BindView(R.id.iconBoostWifi)
    ImageView imgBootWifi;
    @BindView(R.id.txt_name_wifi)
    TextView txtNameWifi;
    @BindView(R.id.text_wifi_state)
    TextView textWifiState;
    @BindView(R.id.rl_container_image_wifi_on)
    RelativeLayout rlContainerImageWifiOn;
    ///////////////////////////SPEED/////////////////////////////
    @BindView(R.id.ln_container_text_upload)
    LinearLayout lnContainerTextUpload;
    @BindView(R.id.ln_container_up_down_load)
    LinearLayout lnContainerUpDowLoad;
    @BindView(R.id.ln_container_text_dowload)
    LinearLayout lnContainerTextDowload;
    @BindView(R.id.txt_value_dowload)
    TextView txtValueDowload;
    @BindView(R.id.txt_value_upload)
    TextView txtValueUpload;
    @BindView(R.id.lc_dowload)
    LineChart lcDowload;
    @BindView(R.id.lc_upload)
    LineChart lcUpload;
    @BindView(R.id.rl_container_info_wifi)
    RelativeLayout rlContainerInfoWifi;
    @BindView(R.id.rl_container_Signal)
    RelativeLayout rlContainerSignal;
    @BindView(R.id.txt_percent_signal)
    TextView txtPercentSignal;
    @BindView(R.id.rl_container_ip)
    RelativeLayout rlContainerIp;
    @BindView(R.id.txt_ip_address)
    TextView txtIpAddress;
    @BindView(R.id.rl_container_mac)
    RelativeLayout rlContainerMac;
    @BindView(R.id.txt_mac_address)
    TextView txtMacAddress;
    @BindView(R.id.rl_container_link_speed)
    RelativeLayout rlContainerLinkSpeed;
    @BindView(R.id.txt_link_speed)
    TextView txtLinkSpeed;
    @BindView(R.id.rl_container_security)
    RelativeLayout rlContainerSecurity;
    @BindView(R.id.txt_security)
    TextView txtSecurity;
    /**
     * Although the id is ln_container_info_wifi, this is a ScrollView; updateWifiVisibility hides
     * it together with rlContainerContentOn when Wi‑Fi is off.
     */
    @BindView(R.id.ln_container_info_wifi)
    ScrollView svCrollView;
    View view1, view2, view4, view5;
    /**
     * The five ripple rings. startRippleAnimations loops them, the show methods toggle their
     * visibility, and showConnectedViews treats a null animView1 as nothing to show.
     */
    View animView1, animView2, animView3, animView4, animView5;
    //////////////////////wifi manager //////////////////////////////////////
    private WifiManager wifiManager;
    private WifiInfo wifiInfo;
    private WifiConfiguration wifiConfiguration;
    /**
     * Runs the traffic sampling loop that updateTrafficStats posts; onPause clears every pending
     * post on it.
     */
    Handler handler = new Handler();
    /**
     * rxBaseline and txBaseline hold the previous cumulative Wi‑Fi byte counts, so each sample is
     * the difference from the last one; uploadKb and downloadKb hold the latest rates in KB.
     */
    private float rxBaseline, txBaseline, uploadKb, downloadKb;
    private DisposableObserver<Object> busSubscription;
    /**
     * Always two decimals with at least one integer digit, e.g. 0.5 gives "0.50" and 1536/1024
     * gives "1.50".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#0.00");
    /**
     * Every sample is appended; the display and charts read only the last element.
     */
    List<DataStats> dataStats = new ArrayList<>();
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wifi, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Without a context there is no WifiManager, so the bound view is returned unconfigured;
        // later methods guard on getContext for the same reason.
        if (getContext() == null){
            return view;
        }
        wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        this.wifiInfo = wifiManager.getConnectionInfo();
        this.wifiConfiguration = new WifiConfiguration();
        setupViews();
        // Subscribes only after setupViews, so the views are bound and initialised before any bus
        // event reaches them.
        subscribeToBus();
        return view;
    }

    private void subscribeToBus() {
        // Each event is tested against every type in separate ifs rather than else-if, so dispatch
        // is by runtime type and any matching branch runs.
        this.busSubscription = PubRxBus.getSubject().subscribeWith(new DisposableObserver<Object>() {
            @Override
            public void onNext(Object event) {
                if (event instanceof ValueHolder) {
                    showDisconnectedViews(event);
                }
                if (event instanceof SignalNormalEvent) {
                    showConnectedViews();
                }
                if (event instanceof WifiInfoHolder) {
                    // This local WifiInfo shadows the field and is not stored, so the next
                    // onResume shows the manager's own reading again.
                    WifiInfo wifiInfo = ((WifiInfoHolder) event).getWifiInfo();
                    updateWifiInfo(wifiInfo);
                    textWifiState.setVisibility(View.VISIBLE);
                }
                if (event instanceof NameHolder) {
                    NameHolder nameHolder = (NameHolder) event;
                    // Replaces the open/secured label with the name carried by the event.
                    textWifiState.setText(nameHolder.getName());
                }
                if (event instanceof WifiEnablingEvent) {
                    // Shows the no-connection text and hides the state label until a
                    // WifiInfoHolder makes it visible again.
                    txtNameWifi.setText(getString(R.string.no_wifi_connected));
                    textWifiState.setVisibility(View.GONE);
                }
                if (event instanceof DisableActionsEvent) {
                    imgBootWifi.setEnabled(false);
                    rlContainerChangeWifi.setEnabled(false);
                    rlContainerClickToSeeDevice.setEnabled(false);

                }
                if (event instanceof EnableActionsEvent) {
                    imgBootWifi.setEnabled(true);
                    // Stays disabled from API 28 (P), as setupViews leaves it.
                    rlContainerChangeWifi.setEnabled(Build.VERSION.SDK_INT < Build.VERSION_CODES.P);
                    rlContainerClickToSeeDevice.setEnabled(true);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void showConnectedViews() {
        // Returns early when the rings are absent or already visible, so repeated
        // SignalNormalEvents and resumes don't reset the icon and layout.
        if (animView1 == null) return;
        if (animView1.getVisibility() == View.VISIBLE) return;
        imgBootWifi.setImageResource(R.drawable.ic_boost_wifi_active);
        animView1.setVisibility(View.VISIBLE);
        animView2.setVisibility(View.VISIBLE);
        animView3.setVisibility(View.VISIBLE);
        animView4.setVisibility(View.VISIBLE);
        animView5.setVisibility(View.VISIBLE);
        lnContainerUpDowLoad.setVisibility(View.VISIBLE);
        rlContainerInfoWifi.setVisibility(View.VISIBLE);
    }

    private void showDisconnectedViews(Object event) {
        // Unchecked cast; the bus handler calls this only after its instanceof ValueHolder test.
        ValueHolder valueHolder = (ValueHolder) event;
        txtNameWifi.setText(valueHolder.getValue());
        textWifiState.setVisibility(View.GONE);
        imgBootWifi.setImageResource(R.drawable.ic_boost_wifi_inactive);
        animView1.setVisibility(View.INVISIBLE);
        animView2.setVisibility(View.INVISIBLE);
        animView3.setVisibility(View.INVISIBLE);
        animView4.setVisibility(View.INVISIBLE);
        animView5.setVisibility(View.INVISIBLE);
        lnContainerUpDowLoad.setVisibility(View.GONE);
        rlContainerInfoWifi.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a context, onCreateView never set wifiManager, so reading the connection below
        // could not work.
        if (getContext() == null) return;
        // Read again, since the phone may have joined another network while paused.
        wifiInfo = wifiManager.getConnectionInfo();
        // Resets the byte baselines and restarts the one-second sampler that onPause cancelled.
        updateTrafficStats();
        showConnectedViews();
        txtNameWifi.setText(NetworkChecker.getWifiDetail(wifiInfo, wifiConfiguration, NetworkChecker.NAME));
        txtSecurity.setText(NetworkChecker.getWifiDetail(wifiInfo, wifiConfiguration, NetworkChecker.SECURITY));
        // Substring test on the security text: any value containing "OPEN" gets the open label,
        // everything else the secured label.
        textWifiState.setText(getString(txtSecurity.getText().toString().contains("OPEN") ? R.string.wifi_state_open : R.string.wifi_state_secured));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getContext() == null) return;
        // A null token removes every pending callback and message, which ends the self-reposting
        // sampler loop.
        handler.removeCallbacksAndMessages(null);
    }

    private void setupViews() {
        // From API 28 (P) the change-Wi‑Fi button is hidden and its container disabled; the
        // EnableActionsEvent branch keeps that rule.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            btnChangeWifiRight.setVisibility(View.GONE);
            rlContainerChangeWifi.setEnabled(false);
        } else {
            btnChangeWifiRight.setVisibility(View.VISIBLE);
            rlContainerChangeWifi.setEnabled(true);
        }
        updateWifiVisibility();
        startRippleAnimations();
        LineChartUtils.setupBareChart(lcDowload);
        LineChartUtils.setupBareChart(lcUpload);
    }

    private void startRippleAnimations() {
        // Each ring scales from 1x to 2.4x while fading from opaque to clear over 4000 ms,
        // linearly and forever. Start delays of 0, 1000, 2000, 3000 and 4000 ms mean a new ring
        // starts every second, and animView5 begins just as animView1 starts its second cycle.
        ViewAnimator.animate(animView1)
                .scale(1f, 2.4f)
                .alpha(1, 0)
                .interpolator(new LinearInterpolator())
                .duration(4000)
                .repeatCount(ValueAnimator.INFINITE)
                .start();
        ViewAnimator.animate(animView2)
                .scale(1f, 2.4f)
                .alpha(1, 0)
                .interpolator(new LinearInterpolator())
                .duration(4000)
                .repeatCount(ValueAnimator.INFINITE)
                .startDelay(1000).start();

        ViewAnimator.animate(animView3)
                .scale(1f, 2.4f)
                .alpha(1, 0)
                .interpolator(new LinearInterpolator())
                .duration(4000)
                .repeatCount(ValueAnimator.INFINITE)
                .startDelay(2000).start();

        ViewAnimator.animate(animView4)
                .scale(1f, 2.4f)
                .alpha(1, 0)
                .interpolator(new LinearInterpolator())
                .duration(4000)
                .repeatCount(ValueAnimator.INFINITE)
                .startDelay(3000).start();

        ViewAnimator.animate(animView5)
                .scale(1f, 2.4f)
                .alpha(1, 0)
                .interpolator(new LinearInterpolator())
                .duration(4000)
                .repeatCount(ValueAnimator.INFINITE)
                .startDelay(4000).start();
    }

    public void updateTrafficStats() {
        if (getContext() == null) return;
        // Wi‑Fi traffic is taken as total bytes minus mobile bytes since boot, the same formula
        // the sampler uses each tick.
        rxBaseline = (TrafficStats.getTotalRxBytes() - TrafficStats.getMobileRxBytes());
        txBaseline = (TrafficStats.getTotalTxBytes() - TrafficStats.getMobileTxBytes());
        // When either value equals TrafficStats.UNSUPPORTED, only a warning dialog appears and no
        // sampler is posted; a failure to show the dialog is only logged.
        if (rxBaseline == TrafficStats.UNSUPPORTED || txBaseline == TrafficStats.UNSUPPORTED) {
            AlertDialog.Builder dlgAlert = new AlertDialog.Builder(getContext());
            dlgAlert.setTitle("Warn");
            dlgAlert.setMessage("Your device does not support traffic stat monitoring.");
            try {
                dlgAlert.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The first run is posted with no delay, right after the baselines were read, so the
            // first sample is close to zero.
            handler.post(new Runnable() {
                public void run() {
                    float rxBytes = (TrafficStats.getTotalRxBytes() - TrafficStats.getMobileRxBytes());
                    float txBytes = (TrafficStats.getTotalTxBytes() - TrafficStats.getMobileTxBytes());
                    // convert rx_rate KB/sec
                    downloadKb = ((rxBytes - rxBaseline) / 1024);
                    uploadKb = ((txBytes - txBaseline) / 1024);
                    dataStats.add(new DataStats(downloadKb, uploadKb));
                    // The charts get the values just appended, so chart and text always show the
                    // same sample.
                    LineChartUtils.addEntry(getContext(), lcDowload, dataStats.get(dataStats.size() - 1).getValueDowload());
                    LineChartUtils.addEntry(getContext(), lcUpload, dataStats.get(dataStats.size() - 1).getValueUpload());
                    float uploadKB = dataStats.get(dataStats.size() - 1).getValueUpload();
                    float downloadKB = dataStats.get(dataStats.size() - 1).getValueDowload();
                    // The threshold is strictly above 1024: exactly 1024 KB still shows as
                    // "1024.00" with the KB unit.
                    if (uploadKB > 1024) {
                        String upFormatFull = decimalFormat.format(uploadKB / 1024);
                        txtValueUpload.setText(" " + upFormatFull + getString(R.string.unit_mb_per_second));
                    } else {
                        String upFormatKB = decimalFormat.format(uploadKB);
                        txtValueUpload.setText(" " + upFormatKB + getString(R.string.unit_kb_per_second));
                    }

                    if (downloadKB > 1024) {
                        String dowFormatFull = decimalFormat.format(downloadKB / 1024);
                        txtValueDowload.setText(" " + dowFormatFull + getString(R.string.unit_mb_per_second));
                    } else {
                        String dowFormatKB = decimalFormat.format(downloadKB);
                        txtValueDowload.setText(" " + dowFormatKB + getString(R.string.unit_kb_per_second));
                    }

                    // Reposts itself every 1000 ms until onPause clears the handler; the baselines
                    // move to the current counts afterwards, so the next delta covers only one
                    // interval.
                    handler.postDelayed(this, 1000);
                    rxBaseline = rxBytes;
                    txBaseline = txBytes;
                }
            });
        }

    }

    public void updateWifiVisibility() {
        if (getContext() == null) return;
        // Relies on wifiManager from onCreateView; it is called from setupViews, after that
        // assignment.
        if (wifiManager.isWifiEnabled()) {
            svCrollView.setVisibility(View.VISIBLE);
            rlContainerContentOn.setVisibility(View.VISIBLE);
            // Uses the WifiInfo field read in onCreateView.
            updateWifiInfo(wifiInfo);
        } else {
            svCrollView.setVisibility(View.GONE);
            rlContainerContentOn.setVisibility(View.GONE);
        }
    }

    /**
     * The code picks which detail getWifiDetail returns for each field. The same empty
     * WifiConfiguration is passed every time.
     */
    public void updateWifiInfo(WifiInfo wifiInfo) {
        txtNameWifi.setText(NetworkChecker.getWifiDetail(wifiInfo, wifiConfiguration, NetworkChecker.NAME));
        txtSecurity.setText(NetworkChecker.getWifiDetail(wifiInfo, wifiConfiguration, NetworkChecker.SECURITY));
        textWifiState.setText(getString(txtSecurity.getText().toString().contains("OPEN") ? R.string.wifi_state_open : R.string.wifi_state_secured));
        // The signal detail gets the localized percent suffix; the link speed below gets a fixed "
        // Mbps".
        txtPercentSignal.setText(NetworkChecker.getWifiDetail(wifiInfo, wifiConfiguration, NetworkChecker.SIGNAL_PERCENT) + getString(R.string.percent_suffix));
        txtIpAddress.setText(NetworkChecker.getWifiDetail(wifiInfo, wifiConfiguration, NetworkChecker.IP_ADDRESS));
        txtMacAddress.setText(NetworkChecker.getWifiDetail(wifiInfo, wifiConfiguration, NetworkChecker.MAC_ADDRESS));
        txtLinkSpeed.setText(NetworkChecker.getWifiDetail(wifiInfo, wifiConfiguration, NetworkChecker.LINK_SPEED) + " Mbps");
    }

    //////////////////////////////// click Button change Wifi_ ON ,//////////////////////////
    @OnClick(R.id.rlContainerChangeWifi)
    public void onViewClickedChangeWifi() {
        requestLocationPermission();
    }

    public void requestLocationPermission() {
        if (getActivity() == null) return;
        // With the legacy flag set, the permission check is skipped and the screen opens directly.
        if (AppConstants.IS_LEGACY_ANDROID) {
            openWifiAccess();
            return;
        }
        // Below API 23 without the legacy flag, a tap does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int fineLocationPermission = getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            int coarseLocationPermission = getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            // Both fine and coarse location must be granted before the Wi‑Fi access screen opens.
            if (fineLocationPermission == PackageManager.PERMISSION_GRANTED && coarseLocationPermission == PackageManager.PERMISSION_GRANTED) {
                openWifiAccess();
            } else {
                // Set by onRequestPermissionsResult once a denial is permanent; after that, asking
                // again could show no system prompt, so the settings dialog is offered.
                boolean neverShowAgain = Hawk.get("never_show_again_location", false);
                if (neverShowAgain) {
                    GotoSettingDialog gotoDialog = new GotoSettingDialog(getActivity());
                    try {
                        gotoDialog.show();
                        // The listener is set after show, inside the try, so if show throws the
                        // dialog never gets its listener.
                        gotoDialog.setListener(() -> openAppSettings());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        1000);
            }
        }
    }

    private void openAppSettings() {
        EventLogger.openAppSettings(getActivity());
    }

    @OnClick(R.id.iconBoostWifi)
    public void onViewClickedBoostWifi() {
        // SDK above LOLLIPOP means API 22 and up; usage access is checked only there, and older
        // versions go straight to scanning.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP && !UsageAccessUtils.hasUsageAccess(getContext())) {
            final PermissionBootsDialog dialog = new PermissionBootsDialog(getContext());
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The listener is set outside the try, so it is attached even when show failed.
            dialog.setListener(() -> this.handleBoostPermission(dialog));
        } else {
            startActivity(new Intent(getContext(), WiFiScanningActivity.class));
        }
    }

    private void handleBoostPermission(PermissionBootsDialog dialog) {
        // Opens the system usage access settings, closes the dialog, then shows the guide over the
        // settings screen.
        UsageAccessUtils.openUsageAccessSettings(getActivity());
        dialog.dismiss();
        UsageAccessGuide.show(getContext());
    }

    @OnClick(R.id.rlContainerClickToSeeDevice)
    public void onViewClickedToSeeDevice() {
        startActivity(new Intent(getContext(), DeviceConnectActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scanning starts only for request code 5000 when usage access is granted by then; any
        // other result does nothing here.
        if (requestCode == 5000 && UsageAccessUtils.hasUsageAccess(getContext())) {
            startActivity(new Intent(getContext(), WiFiScanningActivity.class));
        }
    }

    private void openWifiAccess() {
        Intent intent = new Intent(getContext(), WifiAccessActivity.class);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (getActivity() == null) return;
                switch (requestCode) {
                    case 1000:
                        // Only the first result is checked, which for request 1000 is fine
                        // location; the coarse result is not read.
                        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            openWifiAccess();
                        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(permissions[0])) {
                            Hawk.put("never_show_again_location", true);
                        } else Log.d("ActivityCompat", "denied");
                        break;
                    case 2000:
                        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            // A grant for request 2000 opens the speed test and finishes the host
                            // activity.
                            startActivity(new Intent(getContext(), SpeedTestActivity.class));
                            getActivity().finish();
                        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(permissions[0])) {
                            Hawk.put("never_show_again_write_external", true);
                        } else Toast.makeText(getContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound here, so the bus subscription ends too; onCreateView subscribes again.
        if (this.busSubscription != null)
            this.busSubscription.dispose();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers the case where onDestroy runs without onDestroyView having disposed the
        // subscription; RxJava's dispose on an already disposed observer does nothing.
        if (this.busSubscription != null)
            this.busSubscription.dispose();
    }
}
