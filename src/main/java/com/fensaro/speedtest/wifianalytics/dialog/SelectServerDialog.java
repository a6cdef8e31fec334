/*
 * Builds a title-less loading dialog on a transparent window that cannot be cancelled by the user.
 * Its spinner is started inside the constructor, so the dialog is animating before show is called.
 */
package com.fensaro.speedtest.wifianalytics.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gmail.samehadar.iosdialog.CamomileSpinner;
import com.fensaro.speedtest.wifianalytics.R;

/**
 * A spinner shown while the speed test picks its server. SpeedTestActivity dismisses it.
 */
public class SelectServerDialog extends Dialog {
    CamomileSpinner loadingView;
    RelativeLayout rlLoading;
    TextView txtLoading;

    public SelectServerDialog(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // requestWindowFeature must run before setContentView, or the window throws; hence the
        // order in initView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent background leaves only the layout's own shapes visible, without the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_select_server);
        // Back and outside taps do not close it; only a dismiss call does.
        setCancelable(false);
        ButterKnife.bind(this);
        loadingView.start();
    }
}
