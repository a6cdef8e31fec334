/*
 * Shows the devices found on the current Wi-Fi network, with a per-device dialog for naming them.
 * onCreate starts host discovery on a HandlerThread, which delivers hosts through onHostsFound
 * into the shared hosts list. After a 7000 ms wait the loading view is swapped for the list, and a
 * DeviceScanTask looks up each host's vendor. A 1000 ms tick, running between onResume and
 * onPause, redraws the list and the count. Names are kept in Hawk under two keys: the MAC address
 * for the name the user can edit, and the IP address for the label shown in the dialog.
 */
package com.fensaro.speedtest.wifianalytics.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.wang.avi.AVLoadingIndicatorView;
import com.fensaro.speedtest.wifianalytics.R;

import info.lamatricexiste.network.Network.HostBean;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.HostListAdapter;
import unnamed.MacVendorLookup;
import unnamed.NetworkChecker;
import unnamed.NetworkDiscoverUtil;

public class DeviceConnectActivity extends AppCompatActivity implements HostListAdapter.OnHostClickListener, NetworkDiscoverUtil.HostListener {
    /**
     * The task that runs now; each scan replaces it, so Back and the back image cancel only the
     * latest one.
     */
    DeviceScanTask scanTask = new DeviceScanTask();

    RelativeLayout rlContainerBtOnOff;
    RelativeLayout rlTop;
    TextView txtNameWifi;
    TextView txtNumberDeviceConnect;
    RecyclerView rcDevice;
    RelativeLayout rlContainerListDevice;
    RelativeLayout rlContainerLoadingView;
    ImageView imgBack;
    AVLoadingIndicatorView loadingDevice;
    ImageView imgRefresh;

    /**
     * The same list object is handed to the adapter and refilled in place by replaceHosts, so the
     * adapter sees every discovery result without being given a new list.
     */
    List<HostBean> hosts = new ArrayList<>();
    HostListAdapter deviceAdapter;
    private WifiManager wifiManager;
    TextView txtDeviceName, txtDeviceIp, txtDeviceMac;
    EditText edtDeviceName;
    TextView btnSave;
    private Dialog editDialog;
    /**
     * The most recent discovery thread; startScanThread and onDestroy quit it.
     */
    private HandlerThread handlerThread;
    /** Holds the 7000 ms posts, so onDestroy can drop them. */
    private final Handler delayHandler = new Handler();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a8);
        ButterKnife.bind(this);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        setupRecyclerView();
        startScanThread();
        // The vendor scan walks only what hosts holds when it starts. Hosts delivered after this
        // 7000 ms wait get no vendor until the next refresh.
        delayHandler.postDelayed(() -> {
            showListAndScan();
        }, 7000);
        txtNameWifi.setText(NetworkChecker.getWifiDetail(wifiManager.getConnectionInfo(), null, NetworkChecker.NAME));
    }

    private void showListAndScan() {
        rlContainerLoadingView.setVisibility(View.GONE);
        rlContainerListDevice.setVisibility(View.VISIBLE);
        // Kept in scanTask so Back cancels the task that runs.
        scanTask = new DeviceScanTask();
        scanTask.execute();
    }


    @Override
    public void onResume() {
        super.onResume();
        startPeriodicUpdate();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the 1000 ms tick. onResume makes a new Handler and starts it again, so only one
        // tick loop runs while the screen is visible.
        handler.removeCallbacksAndMessages(null);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // d1 is the back image; DeviceConnectActivity_ViewBinding routes its click here with
            // the clicked view.
            case R.id.d1:
                try {
                    scanTask.cancel(true);
                } catch (Exception e) {
                    Log.d("DeviceConnecActivity", "" + e.getMessage());
                }
                onBackPressed();
                break;
        }
    }

    public void onViewClickedRefresh() {
        // While the loading view is shown, a first scan or a refresh is already waiting, so a
        // second tap does nothing.
        if (rlContainerLoadingView.getVisibility() == View.VISIBLE) {
            return;
        }
        rlContainerLoadingView.setVisibility(View.VISIBLE);
        rlContainerListDevice.setVisibility(View.GONE);
        // Stays disabled until finishRefresh runs 7000 ms later.
        imgRefresh.setEnabled(false);
        startScanThread();
        delayHandler.postDelayed(() -> {
            finishRefresh();
        }, 7000);

    }

    private void finishRefresh() {
        scanTask = new DeviceScanTask();
        scanTask.execute();
        rlContainerLoadingView.setVisibility(View.GONE);
        rlContainerListDevice.setVisibility(View.VISIBLE);
        imgRefresh.setEnabled(true);
    }

    private Handler handler;

    public void startPeriodicUpdate() {
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Update the data here
                refreshCount();
                // Reposts itself, so the tick continues until onPause clears the handler.
                handler.postDelayed(this, 1000);
            }
        }, 1000);
    }

    private void refreshCount() {
        // For example, with 3 hosts this shows "3 " plus the c7 string and a trailing space.
        txtNumberDeviceConnect.setText(getHosts().size() + " " + getString(R.string.c7) + " ");
        deviceAdapter.notifyDataSetChanged();
    }

    private void setupRecyclerView() {
        rcDevice.setHasFixedSize(true);
        rcDevice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // getHosts returns the field itself, so this keeps the list object created at
        // construction.
        hosts = getHosts();
        deviceAdapter = new HostListAdapter(this, hosts, this);
        rcDevice.setAdapter(deviceAdapter);
        // Shows only the number; refreshCount adds the c7 label on the first tick.
        txtNumberDeviceConnect.setText(String.format("%d ", hosts.size()));
    }

    @Override
    public void onHostClick(int position) {
        // This must run first, because it creates the dialog and binds the txtDevice and
        // edtDeviceName fields that the code below fills.
        showEditDialog();
        HostBean hostBean = hosts.get(position);
        // A MAC key exists once the scan task or saveDeviceName has written it. The dialog title
        // then reads the IP key, while the edit field reads the MAC key.
        if (Hawk.contains(hosts.get(position).hardwareAddress)) {
            // "Unknow" is the fallback when the IP key is missing.
            String nameDevice = Hawk.get(hostBean.ipAddress, "Unknow");
            Log.d("OnCLICkItem", "Name Device = " + nameDevice);
            String hostBeanName = Hawk.get(hostBean.hardwareAddress, "Unknow");
            // When the host address is this device's IP_ADDRESS, the MAC field shows its
            // MAC_ADDRESS detail instead of the scanned hardwareAddress.
            if (hostBean.ipAddress.equals(NetworkChecker.getWifiDetail(wifiManager.getConnectionInfo(), null, NetworkChecker.IP_ADDRESS))) {
                txtDeviceName.setText(nameDevice);
                txtDeviceIp.setText(hostBean.ipAddress);
                txtDeviceMac.setText(NetworkChecker.getWifiDetail(wifiManager.getConnectionInfo(), null, NetworkChecker.MAC_ADDRESS));

                edtDeviceName.setText(hostBeanName);
                edtDeviceName.setSelection(edtDeviceName.getText().length());
            } else {
                txtDeviceName.setText(nameDevice);
                txtDeviceIp.setText(hostBean.ipAddress);
                txtDeviceMac.setText(hostBean.hardwareAddress);

                edtDeviceName.setText(hostBeanName);
                edtDeviceName.setSelection(edtDeviceName.getText().length());
            }

        } else {
            // No stored name: the title shows the looked-up vendor, and edtDeviceName is left as
            // the layout inflates it.
            if (hostBean.ipAddress.equals(NetworkChecker.getWifiDetail(wifiManager.getConnectionInfo(), null, NetworkChecker.IP_ADDRESS))) {
                txtDeviceName.setText(hostBean.nicVendor);
                txtDeviceIp.setText(hostBean.ipAddress);
                txtDeviceMac.setText(NetworkChecker.getWifiDetail(wifiManager.getConnectionInfo(), null, NetworkChecker.MAC_ADDRESS));
            } else {
                txtDeviceName.setText(hostBean.nicVendor);
                txtDeviceIp.setText(hostBean.ipAddress);
                txtDeviceMac.setText(hostBean.hardwareAddress);
            }

        }

        //Xu ly chuc nang dialog
        edtDeviceName.setOnTouchListener((v, event) -> onEditTouch(v, event));
        // Each click creates a new dialog, so the listener captures this click's hostBean.
        btnSave.setOnClickListener(v -> saveDeviceName(hostBean, v));

    }

    private boolean onEditTouch(View v, MotionEvent event) {
        new Handler().postDelayed(this::moveCursorToEnd, 50);
        // Returning false lets the EditText handle the touch as usual; the delayed post then moves
        // the cursor to the end after the touch has placed it.
        return false;
    }

    private void moveCursorToEnd() {
        edtDeviceName.setSelection(edtDeviceName.getText().length());
    }

    private void saveDeviceName(HostBean hostBean, View v) {
        if (!TextUtils.isEmpty(edtDeviceName.getText())) {
            // Only the MAC key changes. The IP key still holds the vendor, so on the next open the
            // title shows the vendor and the edit field shows this name.
            Hawk.put(hostBean.hardwareAddress, edtDeviceName.getText().toString());
            deviceAdapter.notifyDataSetChanged();
            editDialog.dismiss();
        } else {
            // An empty field closes the dialog without saving anything.
            editDialog.dismiss();
        }
    }

    private void showEditDialog() {
        // A new Dialog is built on every click, and the txtDevice fields point into the newest
        // one.
        editDialog = new Dialog(this);
        editDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editDialog.setContentView(R.layout.bo);
        editDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        txtDeviceName = editDialog.findViewById(R.id.mn);
        txtDeviceIp = editDialog.findViewById(R.id.mf);
        txtDeviceMac = editDialog.findViewById(R.id.mk);
        edtDeviceName = editDialog.findViewById(R.id.c7);
        btnSave = editDialog.findViewById(R.id.mt);

        try {
            editDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public List<HostBean> getHosts() {
        return hosts;
    }

    /**
     * Looks up a vendor for each host off the main thread and refreshes the list after each one.
     */
    class DeviceScanTask extends AsyncTask<Void, String, Void> {

        private DeviceScanTask() {
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Stops between hosts once the task is cancelled.
            for (int i = 0; i < hosts.size() && !isCancelled(); i++) {
                HostBean host = hosts.get(i);
                // Called once per host, in list order, on the AsyncTask's background thread.
                String vendor = MacVendorLookup.lookupVendor(DeviceConnectActivity.this, host.hardwareAddress);

                host.nicVendor = vendor;
                // The vendor is written only when no MAC key exists yet, so a name saved by the
                // user is never overwritten by a later scan.
                if (!Hawk.contains(host.hardwareAddress)) {
                    Hawk.put(host.hardwareAddress, vendor);
                    Hawk.put(host.ipAddress, vendor);
                }

                // The vendor value is not used by onProgressUpdate; each call only redraws the
                // whole list.
                publishProgress(vendor);

            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            deviceAdapter.notifyDataSetChanged();
        }
    }

    public void startScanThread() {
        // Quits the previous thread's looper before a new one starts, so repeated refreshes do not
        // leave old threads running.
        if (handlerThread != null) {
            handlerThread.quit();
        }
        handlerThread = new HandlerThread("MyHandlerThread");
        handlerThread.start();
        // runScan runs on the new thread's looper, not the main thread.
        new Handler(handlerThread.getLooper()).post(
                this::runScan
        );
    }

    private void runScan() {
        Log.d("DeviceConnecActivity", "RUNRUNRUN");
        // The activity is passed as the HostListener, so discovery results arrive in onHostsFound.
        new NetworkDiscoverUtil(this, this).checkDatabases();
    }

    @Override
    public void onHostsFound(List<HostBean> foundHosts) {
        replaceHosts(foundHosts);
    }

    /**
     * Clears and refills the list instead of replacing it, which keeps the object the adapter and
     * getHosts share.
     */
    private void replaceHosts(List<HostBean> foundHosts) {
        hosts.clear();
        hosts.addAll(foundHosts);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            // cancel(true) interrupts the task; doInBackground also checks isCancelled before each
            // host.
            scanTask.cancel(true);
        } catch (Exception e) {
            Log.d("DeviceConnecActivity", "" + e.getMessage());
        }
    }

    /**
     * Drops the pending 7000 ms posts, so no scan task starts after the screen is gone, and quits
     * the last scan thread.
     */
    @Override
    protected void onDestroy() {
        delayHandler.removeCallbacksAndMessages(null);
        if (handlerThread != null) {
            handlerThread.quit();
        }
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy before the activity uses it.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
