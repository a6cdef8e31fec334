/*
 * Asks the user to open settings. Cancel dismisses, while the settings button first calls
 * GotoSettingListener.onGotoSettingClicked and then dismisses.
 */
package com.fensaro.speedtest.wifianalytics.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fensaro.speedtest.wifianalytics.R;

public class GotoSettingDialog extends Dialog {
    /**
     * Must be set through setListener before the settings button is pressed, since the handler
     * calls it without a check.
     */
    private GotoSettingListener listener;

    TextView txtTitle;
    View view;
    TextView txtContent;
    TextView txtCancel;
    TextView txtGotoSetting;

    public GotoSettingDialog(Context context) {
        super(context);
        initView();
    }

    /**
     * Follows the same order as the other dialogs: window feature, then layout, then bind, then
     * listeners on the bound fields.
     */
    private void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.c3);
        setCancelable(true);
        ButterKnife.bind(this);
        txtCancel.setOnClickListener(this::onCancelClicked);
        txtGotoSetting.setOnClickListener(this::onGotoSettingButtonClicked);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onGotoSettingButtonClicked(View view) {
        // The listener runs before dismiss, so it acts while the dialog is still showing.
        listener.onGotoSettingClicked();
        dismiss();
    }

    public interface GotoSettingListener {
        void onGotoSettingClicked();
    }


    public void setListener(GotoSettingListener listener) {
        this.listener = listener;
    }
}
