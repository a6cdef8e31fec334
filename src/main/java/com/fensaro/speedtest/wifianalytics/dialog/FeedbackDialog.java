/*
 * Collects free-text feedback. Submit hands non-empty text, together with the type given at
 * construction, to FeedbackSender, then dismisses and thanks the user; Later just dismisses.
 */
package com.fensaro.speedtest.wifianalytics.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fensaro.speedtest.wifianalytics.R;

import unnamed.FeedbackSender;

public class FeedbackDialog extends Dialog {
    ImageView imgFeedback;
    TextView txtTitle;
    EditText edtFeedback;
    TextView txtSubmit;
    TextView txtLater;
    RelativeLayout rlParent;

    /**
     * Passed unchanged to FeedbackSender with the text.
     */
    int type;

    public FeedbackDialog(Context context, int type) {
        super(context);
        this.type = type;

        initView();
    }

    private void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.bt);
        // bind must follow setContentView and precede the click listeners below, which use the
        // bound fields.
        ButterKnife.bind(this);
        setCancelable(true);

        Glide.with(getContext()).load(R.drawable.fv).into(imgFeedback);

        txtSubmit.setOnClickListener(this::onSubmitClicked);
        txtLater.setOnClickListener(this::onLaterClicked);
    }

    private void onSubmitClicked(View view) {
        // TextUtils.isEmpty is true only for "", so a text of spaces counts as written and is
        // sent.
        if (TextUtils.isEmpty(edtFeedback.getText().toString()) == false) {
            // The text is sent before dismiss, and the toast is shown with the dialog's context
            // after the dialog closes.
            FeedbackSender.send(getContext(), type, edtFeedback.getText().toString());
            dismiss();
            Toast.makeText(getContext(), "Thank for your feedback.", Toast.LENGTH_SHORT).show();
        } else {
            // Empty input keeps the dialog open and shows a prompt.
            Toast.makeText(getContext(), "Please write your feedback before submit", Toast.LENGTH_SHORT).show();
        }
    }

    private void onLaterClicked(View view) {
        dismiss();
    }
}
