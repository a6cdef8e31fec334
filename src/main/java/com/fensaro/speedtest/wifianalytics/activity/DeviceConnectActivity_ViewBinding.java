/*
 * Binds DeviceConnectActivity's fields to the views in its layout, and wires two click handlers.
 * The constructor looks up each view id, and findRequired fails when a view is missing or has a
 * different type. Clicks on the back image go to onViewClicked, and clicks on the refresh image go
 * to onViewClickedRefresh. unbind undoes everything, and may be called only once.
 */
package com.fensaro.speedtest.wifianalytics.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.fensaro.speedtest.wifianalytics.R;

import unnamed.ClickListener;

public class DeviceConnectActivity_ViewBinding implements Unbinder {
    private DeviceConnectActivity target;

    /**
     * Kept so unbind can remove the listener that the constructor set.
     */
    private View imgBackView;

    private View imgRefreshView;

    public DeviceConnectActivity_ViewBinding(final DeviceConnectActivity target, View source) {
        this.target = target;

        View view;
        target.rlContainerBtOnOff = Utils.findRequiredViewAsType(source, R.id.hy, "field 'rlContainerBtOnOff'", RelativeLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.jc, "field 'rlTop'", RelativeLayout.class);
        target.txtNameWifi = Utils.findRequiredViewAsType(source, R.id.mp, "field 'txtNameWifi'", TextView.class);
        target.txtNumberDeviceConnect = Utils.findRequiredViewAsType(source, R.id.ms, "field 'txtNumberDeviceConnect'", TextView.class);
        target.rcDevice = Utils.findRequiredViewAsType(source, R.id.gx, "field 'rcDevice'", RecyclerView.class);
        target.rlContainerListDevice = Utils.findRequiredViewAsType(source, R.id.gy, "field 'rlContainerListDevice'", RelativeLayout.class);
        target.rlContainerLoadingView = Utils.findRequiredViewAsType(source, R.id.ig, "field 'rlContainerLoadingView'", RelativeLayout.class);
        // The description string names both the field and the method, so a lookup failure reports
        // both uses of d1.
        view = Utils.findRequiredView(source, R.id.d1, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.d1, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // Passes the clicked view on, so onViewClicked can switch on its id d1.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.loadingDevice = Utils.findRequiredViewAsType(source, R.id.fz, "field 'loadingDevice'", AVLoadingIndicatorView.class);
        view = Utils.findRequiredView(source, R.id.ec, "field 'imgRefresh' and method 'onViewClickedRefresh'");
        target.imgRefresh = Utils.castView(view, R.id.ec, "field 'imgRefresh'", ImageView.class);
        imgRefreshView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void onClick(View p0) {
                // Unlike the back click, the refresh handler receives no view.
                target.onViewClickedRefresh();
            }
        });
    }

    @Override
    public void unbind() {
        DeviceConnectActivity target = this.target;
        // A second unbind throws because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rlContainerBtOnOff = null;
        target.rlTop = null;
        target.txtNameWifi = null;
        target.txtNumberDeviceConnect = null;
        target.rcDevice = null;
        target.rlContainerListDevice = null;
        target.rlContainerLoadingView = null;
        target.imgBack = null;
        target.loadingDevice = null;
        target.imgRefresh = null;

        // Removes the listeners so the views no longer call into the activity after unbinding.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgRefreshView.setOnClickListener(null);
        imgRefreshView = null;
    }
}
