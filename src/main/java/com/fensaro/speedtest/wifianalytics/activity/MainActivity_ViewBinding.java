/*
 * Connects MainActivity's view fields and two click handlers to the inflated layout. The
 * constructor looks up each id in the source view, casts the view to the field's type and assigns
 * it on the target. For the navigation icon and the wifi-off image container it also installs
 * click listeners that call back into the activity. Every lookup is required, so a missing id or a
 * view of the wrong class makes the constructor fail. unbind reverses all of this and can succeed
 * only once.
 */
package com.fensaro.speedtest.wifianalytics.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.suke.widget.SwitchButton;
import com.fensaro.speedtest.wifianalytics.R;
import com.fensaro.speedtest.wifianalytics.view.ViewPagerNotSwipe;

import unnamed.ClickListener;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private MainActivity target;

    /**
     * Kept so that unbind can detach the click listener after the activity's own field has been
     * nulled.
     */
    private View imgNaviView;

    private View wifiOffContainerView;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the error message for a missing view. The found view
        // is reused for both the cast and the listener.
        view = Utils.findRequiredView(source, R.id.img_navi, "field 'imgNavi' and method 'onViewClickedNavi'");
        target.imgNavi = Utils.castView(view, R.id.img_navi, "field 'imgNavi'", ImageView.class);
        imgNaviView = view;
        // Forwards the click to the activity and ignores the clicked view.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickedNavi();
            }
        });
        target.rlContainerIcNavi = Utils.findRequiredViewAsType(source, R.id.rl_container_ic_navi, "field 'rlContainerIcNavi'", RelativeLayout.class);
        target.ltTrigger = Utils.findRequiredViewAsType(source, R.id.lt_trigger, "field 'ltTrigger'", LottieAnimationView.class);
        target.rlContainerBtOnOff = Utils.findRequiredViewAsType(source, R.id.rl_container_bt_on_off, "field 'rlContainerBtOnOff'", RelativeLayout.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerNotSwipe.class);
        target.imgHeaderDrawer = Utils.findRequiredViewAsType(source, R.id.img_header_drawer, "field 'imgHeaderDrawer'", ImageView.class);
        target.txtAppName = Utils.findRequiredViewAsType(source, R.id.txt_app_name, "field 'txtAppName'", TextView.class);
        target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txtVersion'", TextView.class);
        target.rlHeaderNavi = Utils.findRequiredViewAsType(source, R.id.rl_header_navi, "field 'rlHeaderNavi'", RelativeLayout.class);
        target.rcDrawItem = Utils.findRequiredViewAsType(source, R.id.rc_draw_item, "field 'rcDrawItem'", RecyclerView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        // The id sb_notifi, not the field name, decides which view fills sbWifi.
        target.sbWifi = Utils.findRequiredViewAsType(source, R.id.sb_notifi, "field 'sbWifi'", SwitchButton.class);
        target.llTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout, "field 'llTabLayout'", LinearLayout.class);
        // circleInside is declared as a plain View, so no cast is needed.
        target.circleInside = Utils.findRequiredView(source, R.id.circle_inside, "field 'circleInside'");
        view = Utils.findRequiredView(source, R.id.rl_container_image_wifi_off, "field 'rlContainerImageWifiOff' and method 'onViewClickedWifiOff'");
        target.rlContainerImageWifiOff = Utils.castView(view, R.id.rl_container_image_wifi_off, "field 'rlContainerImageWifiOff'", RelativeLayout.class);
        wifiOffContainerView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickedWifiOff();
            }
        });
        target.imgHand = Utils.findRequiredViewAsType(source, R.id.img_hand, "field 'imgHand'", ImageView.class);
        target.txtTextWifiOff = Utils.findRequiredViewAsType(source, R.id.txt_text_wifi_off, "field 'txtTextWifiOff'", TextView.class);
        target.rlContainerWifiOff = Utils.findRequiredViewAsType(source, R.id.rl_container_wifi_off, "field 'rlContainerWifiOff'", RelativeLayout.class);
        target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rlBackground'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second call throws here because the target reference is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgNavi = null;
        target.rlContainerIcNavi = null;
        target.ltTrigger = null;
        target.rlContainerBtOnOff = null;
        target.txtTitle = null;
        target.rlTop = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.imgHeaderDrawer = null;
        target.txtAppName = null;
        target.txtVersion = null;
        target.rlHeaderNavi = null;
        target.rcDrawItem = null;
        target.drawerLayout = null;
        target.sbWifi = null;
        target.llTabLayout = null;
        target.circleInside = null;
        target.rlContainerImageWifiOff = null;
        target.imgHand = null;
        target.txtTextWifiOff = null;
        target.rlContainerWifiOff = null;
        target.rlBackground = null;

        // Listeners come off the stored views because the target's fields have already been nulled
        // above.
        imgNaviView.setOnClickListener(null);
        imgNaviView = null;
        wifiOffContainerView.setOnClickListener(null);
        wifiOffContainerView = null;
    }
}
