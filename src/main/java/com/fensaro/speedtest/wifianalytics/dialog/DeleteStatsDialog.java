/*
 * Shows a confirmation dialog with Cancel and OK text buttons. Cancel only dismisses, while OK
 * forwards to the ResetOkListener given through setListener and leaves dismissal to that listener.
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

public class DeleteStatsDialog extends Dialog {

    ResetOkListener listener;

    TextView txtCancel;
    TextView txtOk;

    public DeleteStatsDialog(Context context) {
        super(context);
        initView();
    }

    /**
     * requestWindowFeature has to come before setContentView. ButterKnife.bind must run after the
     * layout is set and before the click listeners, because the bound TextView fields stay null
     * until then.
     */
    private void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.bp);
        setCancelable(true);
        ButterKnife.bind(this);
        txtCancel.setOnClickListener(this::onCancelClicked);
        txtOk.setOnClickListener(this::onOkClicked);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onOkClicked(View view) {
        listener.onResetOkClicked();
    }

    public interface ResetOkListener {
        void onResetOkClicked();
    }

    public void setListener(ResetOkListener listener) {
        this.listener = listener;
    }
}
