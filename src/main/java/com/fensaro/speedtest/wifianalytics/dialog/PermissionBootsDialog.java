/*
 * Shows a permission prompt with an image loaded by Glide and a single OK button. Its click goes
 * to PermissionListener.onButtonOkClicked, and the dialog does not dismiss itself on OK.
 */
package com.fensaro.speedtest.wifianalytics.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fensaro.speedtest.wifianalytics.R;

import me.itangqi.waveloadingview.WaveLoadingView;

public class PermissionBootsDialog extends Dialog {
    /**
     * Package-private and set through setListener. It must be set before OK is pressed, because
     * onOkClicked calls it directly.
     */
    PermissionListener listener;
    WaveLoadingView waveLoadingView;
    TextView texTitle;
    TextView texContent;
    RelativeLayout rlContentDialog;
    RelativeLayout rlDialogBottom;
    ImageView imgPermission;
    TextView btnOk;

    public PermissionBootsDialog(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.c1);
        // bind follows setContentView, so the fields are filled before the image load and the
        // btnOk listener use them.
        ButterKnife.bind(this);
        setCancelable(true);

        // Glide loads into imgPermission, which is null until bind has run.
        Glide.with(getContext()).load(R.drawable.fw).into(imgPermission);
        btnOk.setOnClickListener(this::onOkClicked);
    }

    private void onOkClicked(View view) {
        this.listener.onButtonOkClicked();
    }

    public interface PermissionListener {
        void onButtonOkClicked();
    }

    public void setListener(PermissionListener listener) {
        this.listener = listener;
    }
}
