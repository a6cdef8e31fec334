/*
 * Builds a result dialog for one of three finished actions, chosen by the type argument. It fills
 * the title, body, button text, icon and an optional ad slot, then shows the current Wi-Fi name
 * and whether it is open. Views come from DoneDialog_ViewBinding, whose click listeners call
 * onViewClicked and onViewClickedClose. Both of those, like the back key, report to the
 * DoneListener set through setListener, so setListener must be called before any click or back
 * press.
 */
package com.fensaro.speedtest.wifianalytics.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fensaro.speedtest.wifianalytics.R;

import unnamed.AdHelper;
import unnamed.NetworkChecker;

public class DoneDialog extends Dialog {
    ImageView imgClose;
    ImageView imgDone;
    TextView txtTitle;
    TextView txtBody;
    ImageView imgIconType;
    TextView txtClick;
    TextView txtWifiName;
    TextView txtWifiState;
    RelativeLayout rlContent;
    RelativeLayout rlAd;
    View view;
    private Context context;
    TextView txtDowload;
    TextView txtUpload;
    RelativeLayout rlContentSpped;
    private DoneListener listener;
    /**
     * Overwritten by the constructor; only the values 1, 2 and 3 pick content in initView.
     */
    int type = 1;
    int boost = 0;
    /**
     * Shown only for type 3, through String.valueOf, so 12.5 appears as "12.5" and 10 as "10.0".
     */
    double downloadSpeed = 0;
    double uploadSpeed = 0;

    public DoneDialog(Context context, int type, int boost, double downloadSpeed,double uploadSpeed) {
        super(context);
        this.context = context;
        this.type = type;
        this.boost = boost;
        this.downloadSpeed = downloadSpeed;
        this.uploadSpeed = uploadSpeed;

        initView();
    }

    private void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.bq);
        setCancelable(true);
        ButterKnife.bind(this);

        Glide.with(context).load(R.drawable.fu).into(imgDone);
        // Any other type leaves every view as the layout defines it and loads no ad.
        switch (type) {
            case 1:
                txtTitle.setText(context.getString(R.string.em));
                // For boost 35 the body reads "35 " followed by the string resource.
                txtBody.setText(boost + " " + context.getString(R.string.bt));
                txtClick.setText(context.getString(R.string.c0));
                imgIconType.setImageResource(R.drawable.fb);
                showAd("v2_ad_rs_boost");
                break;
            case 2:
                txtTitle.setText(context.getString(R.string.c5));
                txtBody.setVisibility(View.GONE);
                txtClick.setText(context.getString(R.string.i2));
                imgIconType.setImageResource(R.drawable.fd);
                showAd("v2_ad_rs_detect");
                break;
            case 3:
                txtTitle.setVisibility(View.GONE);
                txtBody.setVisibility(View.GONE);
                txtClick.setText(context.getString(R.string.ay));
                // The speed block is made visible only in this case, while the title and body are
                // hidden.
                rlContentSpped.setVisibility(View.VISIBLE);
                txtDowload.setText(String.valueOf(downloadSpeed));
                txtUpload.setText(String.valueOf(uploadSpeed));
                imgIconType.setImageResource(R.drawable.f_);
                showAd("v2_ad_rs_speed");
                break;
        }

        updateWifiInfo();
    }

    public void updateWifiInfo() {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);

        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        // A fresh, empty WifiConfiguration is passed alongside the live connection info to both
        // lookups.
        WifiConfiguration configuration = new WifiConfiguration();
        txtWifiName.setText(NetworkChecker.getWifiDetail(connectionInfo, configuration, NetworkChecker.NAME));
        String wifiSecurity = NetworkChecker.getWifiDetail(connectionInfo, configuration, NetworkChecker.SECURITY);
        // Any security text containing "OPEN" selects the first string; every other value selects
        // the second.
        txtWifiState.setText(wifiSecurity.contains("OPEN") ? context.getString(R.string.br) : context.getString(R.string.bs));
    }

    public void onViewClicked() {
        listener.onActionClicked(type);
    }

    /**
     * The close icon itself does not dismiss the dialog; dismissal is up to onCloseRequested.
     */
    public void onViewClickedClose() {
        listener.onCloseRequested();
    }

    public interface DoneListener {
        void onActionClicked(int type);

        void onCloseRequested();
    }

    public void setListener(DoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        listener.onCloseRequested();
    }

    /**
     * Loads an ad into rlAd only when AdHelper reports one available for the key. Otherwise rlAd
     * keeps its layout content.
     */
    void showAd(String keyName) {
        if (AdHelper.isAdAvailable(context, keyName)) {
            AdHelper.loadAd(context, keyName, rlAd, R.layout.be);

        }
    }

}
