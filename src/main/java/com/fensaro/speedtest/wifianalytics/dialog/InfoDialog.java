/*
 * Shows the app version through FeedbackHelper.showVersion. An update button calls
 * FeedbackHelper.openUpdate and dismisses, and a later button only dismisses.
 */
package com.fensaro.speedtest.wifianalytics.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fensaro.speedtest.wifianalytics.R;

import unnamed.FeedbackHelper;

public class InfoDialog extends Dialog {
    TextView txtVersion;
    TextView txtCopyRight;
    RelativeLayout layout;
    TextView txtUpdate;
    TextView txtLater;

    public InfoDialog(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.bc);
        // bind comes after setContentView so that its lookups find the inflated views.
        setCancelable(true);

        ButterKnife.bind(this);
        // R.id.nn is the id the binding assigns to txtVersion, so this finds that same TextView.
        TextView textView = findViewById(R.id.nn);

        FeedbackHelper.showVersion(getContext(), textView);

        txtUpdate.setOnClickListener(this::onUpdateClicked);
        txtLater.setOnClickListener(this::onLaterClicked);
    }

    private void onUpdateClicked(View view) {
        // openUpdate runs before dismiss, using the dialog's context.
        FeedbackHelper.openUpdate(getContext());
        dismiss();
    }

    private void onLaterClicked(View view) {
        dismiss();
    }
}
