/*
 * Shows the current Wi-Fi connection (name, security type and signal bar) above a list of other
 * scanned networks, with a switch that turns Wi-Fi on or off. onCreate fills the header and
 * creates the list adapter. onResume subscribes to three ReactiveWifi streams (signal level,
 * access point changes and Wi-Fi state), which run on io and are delivered on the main thread; if
 * Wi-Fi is on, it also registers scanReceiver and starts a scan. onPause unregisters the receiver
 * and disposes the streams. The receiver and the access-point handler both feed
 * refreshScanResults, which drops the connected network and rebuilds the adapter. The
 * scanRequested flag gates the receiver.
 */
package com.fensaro.speedtest.wifianalytics.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.pwittchen.reactivewifi.ReactiveWifi;
import com.github.pwittchen.reactivewifi.WifiSignalLevel;
import com.github.pwittchen.reactivewifi.WifiState;
import com.gmail.samehadar.iosdialog.CamomileSpinner;
import com.suke.widget.SwitchButton;
import com.fensaro.speedtest.wifianalytics.R;
import com.fensaro.speedtest.wifianalytics.adapter.WiFiAccessAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.EventLogger;
import unnamed.NetworkChecker;

public class WifiAccessActivity extends AppCompatActivity implements WiFiAccessAdapter.OnConnectListener {
    RelativeLayout rlTop;
    TextView txtTitleWifiName;
    TextView txtTextChooseANetwork;
    RelativeLayout rlContainerPercentSignal;
    RelativeLayout rlContainerSeekbar;
    RelativeLayout rlContainWifiConnnected;
    RelativeLayout rlContainerRight;
    ImageView imgBack;
    SwitchButton sbOnOffWifi;
    TextView txtProtocol;
    LinearLayout lnContainerLeft;
    RelativeLayout rlBackgroundSeekbar;
    TextView txtPercentSignal;
    RecyclerView rcWifiList;
    RelativeLayout rlContainLoading;
    ImageView imgWifi;
    CamomileSpinner loadingView;
    private WifiManager wifiManager;
    /**
     * refreshScanResults replaces this list on each refresh, so the adapter is rebuilt to follow
     * it.
     */
    List<ScanResult> scanResults = new ArrayList<>();
    private Disposable signalDisposable;
    private Disposable accessPointDisposable;
    private Disposable wifiStateDisposable;
    WiFiAccessAdapter adapter;
    /**
     * Set whenever a scan is started and cleared after a non-empty result, so later broadcasts are
     * ignored until the next scan is requested.
     */
    private boolean scanRequested;
    /**
     * A blank configuration passed to every NetworkChecker.getWifiDetail call.
     */
    private WifiConfiguration wifiConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ah);
        ButterKnife.bind(this);
        // Taken from the application context, which outlives this activity.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiConfig = new WifiConfiguration();
        // Also creates the adapter, which must exist before onWifiStateChanged calls
        // notifyDataSetChanged on it.
        refreshConnectionInfo();
        bindSwitch();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribed here and disposed in onPause, so updates arrive only while the screen is in
        // the foreground.
        observeSignalLevel();
        observeAccessPoints();
        observeWifiState();
        // The receiver is registered only when Wi-Fi is on here or is switched on later, which is
        // why onPause may try to unregister a receiver that was never registered.
        if (wifiManager.isWifiEnabled()) {
            scanRequested = true;
            registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            loadingView.setVisibility(View.VISIBLE);
            loadingView.start();
            wifiManager.startScan();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (scanReceiver != null) {
            try {
                unregisterReceiver(scanReceiver);
            } catch (IllegalArgumentException e) {
                // The receiver is only registered once Wi-Fi was on at resume or switched on.
            }
        }
        disposeAll(signalDisposable, accessPointDisposable, wifiStateDisposable);
    }

    private void observeSignalLevel() {
        signalDisposable = ReactiveWifi.observeWifiSignalLevel(getApplicationContext()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(level -> onSignalLevel(level));
    }

    private void onSignalLevel(WifiSignalLevel wifiSignalLevel) throws Exception {
        // When the level description contains the R.string.er text, the header shows R.string.eu
        // and the protocol and right panel are hidden.
        if (wifiSignalLevel.description.contains(getString(R.string.er))) {
            txtTitleWifiName.setText(getString(R.string.eu));
            txtProtocol.setVisibility(View.GONE);
            rlContainerRight.setVisibility(View.GONE);
            rlContainWifiConnnected.setVisibility(View.VISIBLE);
        } else {
            // Any other level reveals them. The early return makes repeat emissions do nothing
            // once the panel is visible.
            if (rlContainerRight.getVisibility() == View.VISIBLE) return;
            rlContainerRight.setVisibility(View.VISIBLE);
            txtProtocol.setVisibility(View.VISIBLE);
        }
    }

    private void observeAccessPoints() {
        accessPointDisposable = ReactiveWifi.observeWifiAccessPointChanges(getApplicationContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(info -> onAccessPointChanged(info));
    }

    private void onAccessPointChanged(WifiInfo info) throws Exception {
        String wifiName = NetworkChecker.getWifiDetail(info, wifiConfig, NetworkChecker.NAME);
        txtTitleWifiName.setText(wifiName);
        // The RSSI is turned into a percentage that sets the signal bar's fill.
        EventLogger.showSignalBar(rlContainerSeekbar, rlBackgroundSeekbar, EventLogger.getSignalPercent(info.getRssi()));
        String protocol = NetworkChecker.getWifiDetail(info, wifiConfig, NetworkChecker.SECURITY);
        // With no security value the header keeps its old protocol text and the list is not
        // refreshed.
        if (protocol == null) return;
        // Any security string containing "OPEN" selects R.string.br; all others select
        // R.string.bs.
        txtProtocol.setText(getString(protocol.contains("OPEN") ? R.string.br : R.string.bs));
        refreshScanResults(wifiName);
    }

    private void observeWifiState() {
        wifiStateDisposable = ReactiveWifi.observeWifiStateChange(getApplicationContext()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(state -> onWifiStateChanged(state));
    }

    private void onWifiStateChanged(WifiState state) throws Exception {
        String stateDescription = state.description;
        // The three checks are separate substring tests on the state description; none of the
        // three words contains another, so a state triggers at most one branch.
        if (stateDescription.contains("enabled")) {
            rlContainWifiConnnected.setVisibility(View.VISIBLE);
            rcWifiList.setVisibility(View.VISIBLE);
            txtTextChooseANetwork.setText(getString(R.string.bj));
            // The RSSI is bucketed into five levels; level 0, the weakest, replaces the title with
            // R.string.eu.
            if (WifiManager.calculateSignalLevel(wifiManager.getConnectionInfo().getRssi(), 5) == 0) {
                txtTitleWifiName.setText(getString(R.string.eu));
            }
            Log.d("WifiState", " enable");
        }
        if (stateDescription.contains("enabling")) {
            rlContainWifiConnnected.setVisibility(View.GONE);
            txtTitleWifiName.setText(getString(R.string.bu));
            txtProtocol.setVisibility(View.GONE);
            rlContainerRight.setVisibility(View.GONE);
        }
        if (stateDescription.contains("disabled")) {
            rlContainWifiConnnected.setVisibility(View.GONE);
            rcWifiList.setVisibility(View.GONE);
            // The spinner shown when the switch turned Wi-Fi off ends here.
            loadingView.setVisibility(View.GONE);
            // Emptying the shared list and notifying clears the rows when Wi-Fi is off.
            scanResults.clear();
            adapter.notifyDataSetChanged();
            txtTextChooseANetwork.setText(getString(R.string.ju));
        }
    }

    private void bindSwitch() {
        sbOnOffWifi.setOnCheckedChangeListener((view, isChecked) -> {
            onSwitchChanged(view, isChecked);
        });
    }

    private void onSwitchChanged(SwitchButton view, boolean isChecked) {
        if (isChecked) {
            // The request is sent only when the current state differs from the switch, so a switch
            // that already matches the state has no effect.
            if (wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
                wifiManager.setWifiEnabled(true);
                loadingView.setVisibility(View.VISIBLE);
                // Wi-Fi may have been off at resume, when the receiver was left unregistered.
                registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
                scanRequested = true;
                wifiManager.startScan();
            }
        } else {
            if (wifiManager.getWifiState() != WifiManager.WIFI_STATE_DISABLED) {
                wifiManager.setWifiEnabled(false);
                loadingView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handles null entries and ones already disposed, since a stream may never have been
     * subscribed.
     */
    private void disposeAll(Disposable... disposables) {
        for (final Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    @Override
    public void onConnected(ScanResult result) {
    }

    public void refreshConnectionInfo() {
        // The connection info is read separately for the name and for the security text.
        txtTitleWifiName.setText(NetworkChecker.getWifiDetail(wifiManager.getConnectionInfo(), wifiConfig, NetworkChecker.NAME));
        txtProtocol.setText(NetworkChecker.getWifiDetail(wifiManager.getConnectionInfo(), wifiConfig, NetworkChecker.SECURITY));
        setupAdapter();
    }

    private void setupAdapter() {
        // The adapter is given the scanResults reference current at this moment; because refreshes
        // replace that list, this method runs again after each one.
        adapter = new WiFiAccessAdapter(this, scanResults, this);
        rcWifiList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcWifiList.setAdapter(adapter);
    }

    BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast with no intent or no action is ignored.
            if (intent == null || intent.getAction() == null) return;
            // Only scan-result broadcasts count, and only while a scan this screen started is
            // pending.
            if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION) && scanRequested) {
                refreshScanResults(NetworkChecker.getWifiDetail(wifiManager.getConnectionInfo(), wifiConfig, NetworkChecker.NAME));
            }
        }
    };

    // Shows the scan results without the network currently connected to.
    private void refreshScanResults(String connected) {
        // The previous list is emptied before getScanResults supplies a new one.
        scanResults.clear();
        scanResults = wifiManager.getScanResults();
        // A null or empty result leaves the spinner running and scanRequested set, so the next
        // broadcast tries again.
        if (scanResults != null && scanResults.size() > 0) {
            rcWifiList.setVisibility(View.VISIBLE);
            for (int i = 0; i < scanResults.size(); i++) {
                // Only the first match is removed; the break also keeps the loop from running on
                // after the list shifted. For example, with [A, B, C] and connected network B, the
                // list becomes [A, C].
                if (scanResults.get(i).SSID.equals(connected)) {
                    scanResults.remove(i);
                    Log.d("WifiAccessActivity", "contain");
                    break;
                }
            }
            loadingView.setVisibility(View.GONE);
            setupAdapter();
            scanRequested = false;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void onViewClickedBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
