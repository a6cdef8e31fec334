/*
 * Shows a star-rating dialog with a later button and a submit button. Submitting with at least one
 * star records "btn_rate_clicked" in Hawk; four or five stars calls FeedbackHelper.rateApp and
 * FeedbackSender.send, one to three stars opens a FeedbackDialog with the rating, and zero stars
 * only shows a toast.
 */
package com.fensaro.speedtest.wifianalytics.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.fensaro.speedtest.wifianalytics.R;
import com.willy.ratingbar.ScaleRatingBar;

import unnamed.FeedbackHelper;
import unnamed.FeedbackSender;

public class RateDialog extends Dialog {
    /**
     * Package-private so RateDialog_ViewBinding can fill them; they stay null until setUp binds
     * the layout.
     */
    ImageView imgRate;
    TextView txtLater;
    TextView txtRate;
    ScaleRatingBar ratingBar;
    TextView txtTextRate;
    TextView txtRateUs5Stars;
    public RateDialog(Context context) {
        super(context);
        setUp();
    }

    private void setUp() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.c2);
        // Must follow setContentView, because the binding looks the views up in the inflated
        // layout and fails if they are absent.
        ButterKnife.bind(this);
        setCancelable(true);
        Glide.with(getContext()).load(R.drawable.fx).into(imgRate);
        txtLater.setOnClickListener(this::onLaterClicked);
        txtRate.setOnClickListener(this::onRateClicked);
    }

    private void onLaterClicked(View view) {
        dismiss();
    }

    private void onRateClicked(View view) {
        // The float rating is cast to int for the feedback calls, so 3.5 takes the FeedbackDialog
        // branch and is passed as 3.
        if (ratingBar.getRating()>=1){
            Hawk.put("btn_rate_clicked",true);
            if (ratingBar.getRating()>=4){
                FeedbackHelper.rateApp(getContext());
                FeedbackSender.send(getContext(),(int)ratingBar.getRating(),"");
                dismiss();
            }else{
                FeedbackDialog dialog = new FeedbackDialog(getContext(), (int)ratingBar.getRating());
                // A failure to show the feedback dialog is only logged; this dialog is dismissed
                // either way.
                try{
                    dialog.show();
                }catch (Exception e){
                    e.printStackTrace();
                }
                dismiss();
            }
        }else{
            Toast.makeText(getContext(), "Please rating before submit", Toast.LENGTH_SHORT).show();
        }

    }


}
