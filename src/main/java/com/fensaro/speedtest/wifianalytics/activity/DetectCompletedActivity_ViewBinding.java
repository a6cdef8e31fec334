/*
 * Wires DetectCompletedActivity to its layout. The constructor looks up twenty views by id, stores
 * them on the activity, and gives eight of them click listeners that forward to the activity's two
 * handlers. Six views (back image, animation, analytical, boost, device list, speed test) call
 * onViewClickedDirectActivity, and the rate and feedback buttons call onViewClicked. The clickable
 * views are also kept in this object's own fields, so that unbind can remove their listeners after
 * clearing the activity fields.
 */
package com.fensaro.speedtest.wifianalytics.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fensaro.speedtest.wifianalytics.R;

import unnamed.ClickListener;

public class DetectCompletedActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value marks the bindings as already
     * cleared.
     */
    private DetectCompletedActivity target;
    /**
     * Kept only so unbind can remove the click listener. The listener captures the activity, so
     * while it stays attached the view keeps the activity reachable.
     */
    private View imgBackView;
    private View animationViewClickView;
    private View rlContainerAnalyticalView;
    private View btnBoostNowView;
    private View rlContainerDeviceListView;
    private View rlContainerSpeedtestView;
    private View btnRateNowView;
    private View btnFeedbackView;

    /**
     * The activity parameter is final so the anonymous listeners can capture it. Clickable views
     * are found with findRequiredView and then cast with castView, because the plain view is
     * needed for the listener. The others go through findRequiredViewAsType in one step. A missing
     * id or a wrong type throws during construction, and the quoted text names the field.
     */
    public DetectCompletedActivity_ViewBinding(final DetectCompletedActivity detectCompletedActivity, View view) {
        this.target = detectCompletedActivity;
        View backView = Utils.findRequiredView(view, R.id.d1, "field 'imgBack' and method 'onViewClickedDirectActivity'");
        detectCompletedActivity.imgBack = Utils.castView(backView, R.id.d1, "field 'imgBack'", ImageView.class);
        this.imgBackView = backView;
        // The listener passes on the clicked view itself, and the activity's switch uses its
        // getId(), here d1, to tell the sources apart.
        backView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                detectCompletedActivity.onViewClickedDirectActivity(view);
            }
        });
        // The Lottie animation view is clickable too and shares the same handler, which opens
        // TriggerActivity for id ao.
        View animationClickView = Utils.findRequiredView(view, R.id.ao, "field 'animationView' and method 'onViewClickedDirectActivity'");
        detectCompletedActivity.animationView = Utils.castView(animationClickView, R.id.ao, "field 'animationView'", LottieAnimationView.class);
        this.animationViewClickView = animationClickView;
        animationClickView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                detectCompletedActivity.onViewClickedDirectActivity(view);
            }
        });
        detectCompletedActivity.rlTop = Utils.findRequiredViewAsType(view, R.id.jc, "field 'rlTop'", RelativeLayout.class);
        detectCompletedActivity.imgBottomToolbar = Utils.findRequiredViewAsType(view, R.id.da, "field 'imgBottomToolbar'", ImageView.class);
        detectCompletedActivity.imgAnalytical = Utils.findRequiredViewAsType(view, R.id.d0, "field 'imgAnalytical'", ImageView.class);
        View analyticalView = Utils.findRequiredView(view, R.id.hs, "field 'rlContainerAnalytical' and method 'onViewClickedDirectActivity'");
        detectCompletedActivity.rlContainerAnalytical = Utils.castView(analyticalView, R.id.hs, "field 'rlContainerAnalytical'", RelativeLayout.class);
        this.rlContainerAnalyticalView = analyticalView;
        analyticalView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                detectCompletedActivity.onViewClickedDirectActivity(view);
            }
        });
        // Plain containers for the native ads, which the activity fills in onCreate.
        detectCompletedActivity.rlAd1 = Utils.findRequiredViewAsType(view, R.id.hd, "field 'rlAd1'", RelativeLayout.class);
        detectCompletedActivity.rlAd2 = Utils.findRequiredViewAsType(view, R.id.he, "field 'rlAd2'", RelativeLayout.class);
        // The boost button (aw) is cast to Button here; the activity's handler sends it to
        // WiFiScanningActivity.
        View boostNowView = Utils.findRequiredView(view, R.id.aw, "field 'btnBoostNow' and method 'onViewClickedDirectActivity'");
        detectCompletedActivity.btnBoostNow = Utils.castView(boostNowView, R.id.aw, "field 'btnBoostNow'", Button.class);
        this.btnBoostNowView = boostNowView;
        boostNowView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                detectCompletedActivity.onViewClickedDirectActivity(view);
            }
        });
        detectCompletedActivity.rlContainerBooster = Utils.findRequiredViewAsType(view, R.id.hw, "field 'rlContainerBooster'", LinearLayout.class);
        detectCompletedActivity.rlAd3 = Utils.findRequiredViewAsType(view, R.id.hf, "field 'rlAd3'", RelativeLayout.class);
        detectCompletedActivity.imgDeviceList = Utils.findRequiredViewAsType(view, R.id.du, "field 'imgDeviceList'", ImageView.class);
        View deviceListView = Utils.findRequiredView(view, R.id.i6, "field 'rlContainerDeviceList' and method 'onViewClickedDirectActivity'");
        detectCompletedActivity.rlContainerDeviceList = Utils.castView(deviceListView, R.id.i6, "field 'rlContainerDeviceList'", RelativeLayout.class);
        this.rlContainerDeviceListView = deviceListView;
        deviceListView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                detectCompletedActivity.onViewClickedDirectActivity(view);
            }
        });
        detectCompletedActivity.imgSpeedtest = Utils.findRequiredViewAsType(view, R.id.eo, "field 'imgSpeedtest'", ImageView.class);
        View speedtestView = Utils.findRequiredView(view, R.id.is, "field 'rlContainerSpeedtest' and method 'onViewClickedDirectActivity'");
        detectCompletedActivity.rlContainerSpeedtest = Utils.castView(speedtestView, R.id.is, "field 'rlContainerSpeedtest'", RelativeLayout.class);
        this.rlContainerSpeedtestView = speedtestView;
        speedtestView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                detectCompletedActivity.onViewClickedDirectActivity(view);
            }
        });
        // From here the two buttons go to onViewClicked instead, whose switch handles b2 and b0.
        View rateNowView = Utils.findRequiredView(view, R.id.b2, "field 'btnRateNow' and method 'onViewClicked'");
        detectCompletedActivity.btnRateNow = Utils.castView(rateNowView, R.id.b2, "field 'btnRateNow'", TextView.class);
        this.btnRateNowView = rateNowView;
        rateNowView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                detectCompletedActivity.onViewClicked(view);
            }
        });
        // The rate-us and feedback containers (fn, fk) are looked up plainly, and
        // setupRateOrFeedback toggles their visibility.
        detectCompletedActivity.lnContainerRateUs = Utils.findRequiredViewAsType(view, R.id.fn, "field 'lnContainerRateUs'", LinearLayout.class);
        View feedbackView = Utils.findRequiredView(view, R.id.b0, "field 'btnFeedback' and method 'onViewClicked'");
        detectCompletedActivity.btnFeedback = Utils.castView(feedbackView, R.id.b0, "field 'btnFeedback'", TextView.class);
        this.btnFeedbackView = feedbackView;
        feedbackView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                detectCompletedActivity.onViewClicked(view);
            }
        });
        detectCompletedActivity.lnContainerFeedBack = Utils.findRequiredViewAsType(view, R.id.fk, "field 'lnContainerFeedBack'", LinearLayout.class);
        detectCompletedActivity.img = Utils.findRequiredViewAsType(view, R.id.cy, "field 'img'", ImageView.class);
    }

    /**
     * Checks the target before touching anything, so a second call throws instead of failing on
     * the view fields that are already null. The twenty activity fields are nulled first, then
     * each of the eight kept views loses its listener and is dropped.
     */
    @Override
    public void unbind() {
        DetectCompletedActivity detectCompletedActivity = this.target;
        if (detectCompletedActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        detectCompletedActivity.imgBack = null;
        detectCompletedActivity.animationView = null;
        detectCompletedActivity.rlTop = null;
        detectCompletedActivity.imgBottomToolbar = null;
        detectCompletedActivity.imgAnalytical = null;
        detectCompletedActivity.rlContainerAnalytical = null;

        detectCompletedActivity.rlAd1 = null;
        detectCompletedActivity.rlAd2 = null;
        detectCompletedActivity.btnBoostNow = null;
        detectCompletedActivity.rlContainerBooster = null;
        detectCompletedActivity.rlAd3 = null;
        detectCompletedActivity.imgDeviceList = null;
        detectCompletedActivity.rlContainerDeviceList = null;
        detectCompletedActivity.imgSpeedtest = null;
        detectCompletedActivity.rlContainerSpeedtest = null;
        detectCompletedActivity.btnRateNow = null;
        detectCompletedActivity.lnContainerRateUs = null;
        detectCompletedActivity.btnFeedback = null;
        detectCompletedActivity.lnContainerFeedBack = null;
        detectCompletedActivity.img = null;
        this.imgBackView.setOnClickListener(null);
        this.imgBackView = null;
        this.animationViewClickView.setOnClickListener(null);
        this.animationViewClickView = null;
        this.rlContainerAnalyticalView.setOnClickListener(null);
        this.rlContainerAnalyticalView = null;
        this.btnBoostNowView.setOnClickListener(null);
        this.btnBoostNowView = null;
        this.rlContainerDeviceListView.setOnClickListener(null);
        this.rlContainerDeviceListView = null;
        this.rlContainerSpeedtestView.setOnClickListener(null);
        this.rlContainerSpeedtestView = null;
        this.btnRateNowView.setOnClickListener(null);
        this.btnRateNowView = null;
        this.btnFeedbackView.setOnClickListener(null);
        this.btnFeedbackView = null;
    }
}
