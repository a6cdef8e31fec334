/*
 * Holds the ButterKnife view lookups for DetectActivity. The constructor finds ten views by id in
 * the given root, casts each to its field type and stores it on the activity; unbind clears them
 * again. No click listeners are attached here, so only fields are set.
 */
package com.fensaro.speedtest.wifianalytics.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.speedtest.wifianalytics.R;


public class DetectActivity_ViewBinding implements Unbinder {
    private DetectActivity target;

    /**
     * Each lookup throws at once when an id is missing or the view has another type; the quoted
     * text names the field in that error.
     */
    public DetectActivity_ViewBinding(DetectActivity detectActivity, View view) {
        this.target = detectActivity;
        detectActivity.imgDetect1 = Utils.findRequiredViewAsType(view, R.id.img_detect_1, "field 'imgDetect1'", ImageView.class);
        detectActivity.imgDetect2 = Utils.findRequiredViewAsType(view, R.id.dp, "field 'imgDetect2'", ImageView.class);
        detectActivity.imgDetect3 = Utils.findRequiredViewAsType(view, R.id.dq, "field 'imgDetect3'", ImageView.class);
        detectActivity.imgDetect4 = Utils.findRequiredViewAsType(view, R.id.dr, "field 'imgDetect4'", ImageView.class);
        detectActivity.imgDetect5 = Utils.findRequiredViewAsType(view, R.id.ds, "field 'imgDetect5'", ImageView.class);
        detectActivity.imgWifi = Utils.findRequiredViewAsType(view, R.id.et, "field 'imgWifi'", ImageView.class);
        detectActivity.rlContainerSpinAround = Utils.findRequiredViewAsType(view, R.id.it, "field 'rlContainerSpinAround'", RelativeLayout.class);
        detectActivity.rcDetectWifi = Utils.findRequiredViewAsType(view, R.id.gw, "field 'rcDetectWifi'", RecyclerView.class);
        detectActivity.scrollView = Utils.findRequiredViewAsType(view, R.id.jo, "field 'scrollView'", ScrollView.class);
        detectActivity.rlContainerScroll = Utils.findRequiredViewAsType(view, R.id.io, "field 'rlContainerScroll'", RelativeLayout.class);
    }

    /**
     * Clears the target first, so a second call finds it null and reaches the exception instead of
     * clearing again.
     */
    @Override
    public void unbind() {
        DetectActivity detectActivity = this.target;
        if (detectActivity != null) {
            // Nulling the target marks the bindings as cleared before the activity fields are
            // dropped.
            this.target = null;
            detectActivity.imgDetect1 = null;
            detectActivity.imgDetect2 = null;
            detectActivity.imgDetect3 = null;
            detectActivity.imgDetect4 = null;
            detectActivity.imgDetect5 = null;
            detectActivity.imgWifi = null;
            detectActivity.rlContainerSpinAround = null;
            detectActivity.rcDetectWifi = null;
            detectActivity.scrollView = null;
            detectActivity.rlContainerScroll = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
