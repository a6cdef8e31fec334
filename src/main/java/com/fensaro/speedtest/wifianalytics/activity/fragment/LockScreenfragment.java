/*
 * Runs a lock-screen fragment that shows the clock and date, a wifi on/off toggle ringed by three
 * pulsing circles, an ad slot, and shortcuts to the dialer, the camera and the app's splash
 * screen. onCreateView binds the views through ButterKnife, paints the first time, date and wifi
 * state, starts the endless ring animations and requests the ad, and onDestroyView cancels the
 * animations and then unbinds. Between onResume and onPause two broadcast receivers are
 * registered: one refreshes the hour each minute, the other repaints the wifi views once the radio
 * settles. All taps go to one handler that switches on the view id, and the settings popup stores
 * false under "smart_lock" in Hawk before finishing the host activity.
 */
package com.fensaro.speedtest.wifianalytics.activity.fragment;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.view.ContextThemeWrapper;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.orhanobut.hawk.Hawk;
import com.bumptech.glide.Glide;
import com.github.florent37.viewanimator.ViewAnimator;
import unnamed.AdLoadCallback;
import unnamed.AdHelper;
import com.fensaro.speedtest.wifianalytics.R;
import com.fensaro.speedtest.wifianalytics.util.TimeFormatter;
import com.fensaro.speedtest.wifianalytics.util.WifiSwitcher;
import com.fensaro.speedtest.wifianalytics.activity.SplashActivity;

/**
 * The bound view fields are set in onCreateView and nulled by unbinder in onDestroyView, so code
 * that touches them has to run inside that span, as the receivers do because they live only from
 * onResume to onPause.
 */
public class LockScreenfragment extends Fragment {


    @BindView(R.id.img_setting)
    ImageView imgSetting;
    @BindView(R.id.txt_start_activity)
    TextView txtStartActivity;
    @BindView(R.id.txt_hour)
    TextView txtHour;
    @BindView(R.id.txt_date_time)
    TextView txtDateTime;
    @BindView(R.id.rl_container_date_time)
    RelativeLayout rlContainerDateTime;
    /**
     * Set by ButterKnife.bind; calling unbind on it a second time throws, so onDestroyView must
     * call it only once per bind.
     */
    Unbinder unbinder;
    @BindView(R.id.circle_view1)
    View circleView1;
    @BindView(R.id.circle_view2)
    View circleView2;
    @BindView(R.id.circle_view3)
    View circleView3;
    @BindView(R.id.img_wifi_on)
    ImageView imgWifiOn;
    @BindView(R.id.img_wifi_off)
    ImageView imgWifiOff;
    @BindView(R.id.rl_container_image)
    RelativeLayout rlContainerImage;
    @BindView(R.id.img_call)
    ImageView imgCall;
    @BindView(R.id.img_camera)
    ImageView imgCamera;
    @BindView(R.id.rl_container_camera_call)
    RelativeLayout rlContainerCameraCall;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_ad)
    RelativeLayout rlAd;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.img_background)
    ImageView imgBackground;

    /**
     * Kept so onDestroyView can cancel the repeating animations.
     */
    ViewAnimator circleAnimator1;
    ViewAnimator circleAnimator2;
    ViewAnimator circleAnimator3;
    WifiManager wifiManager;

    /**
     * ACTION_TIME_TICK arrives once a minute and changes only the hour text; the date line is set
     * in onCreateView and nowhere else.
     */
    BroadcastReceiver timeTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateHourText();
        }
    };
    // Only the settled states repaint, so the icons swapped at a tap stay while the radio changes.
    BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as WIFI_STATE_UNKNOWN, which matches neither settled state, so
            // nothing repaints.
            int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
            if (state == WifiManager.WIFI_STATE_ENABLED || state == WifiManager.WIFI_STATE_DISABLED) {
                updateWifiViews();
            }
        }
    };
    private boolean wifiWasEnabled;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_lockscreen, container, false);

        unbinder = ButterKnife.bind(this, v);
        wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Holds the radio state as it was when the view was built.
        wifiWasEnabled = wifiManager.isWifiEnabled();
        Glide.with(this).load(R.drawable.bg_lockscreen).into(imgBackground);
        // Set when the view is built; while resumed, timeTickReceiver updates it every minute.
        updateHourText();
        txtDateTime.setText(TimeFormatter.formatDate(getActivity(),System.currentTimeMillis()));
        // First paint of the wifi icons and rings; after this, wifiStateReceiver repaints them.
        updateWifiViews();

        // Pulsing rings around the wifi icon, started one second apart
        circleAnimator1 = ViewAnimator
                .animate(circleView1)
                .scale(1.0f, 1.7f)
                .alpha(1.0f, 0.0f)
                .duration(2000)
                .repeatCount(ValueAnimator.INFINITE)
                .interpolator(new LinearInterpolator())
                .start();
        // Ring 1 starts at 0 ms, ring 2 at 1000 ms and ring 3 at 2000 ms, and each grows from
        // scale 1.0 to 1.7 while fading from opaque to clear over 2000 ms, then restarts.
        circleAnimator2 = ViewAnimator
                .animate(circleView2)
                .scale(1.0f, 1.7f)
                .alpha(1.0f, 0.0f)
                .duration(2000)
                .repeatCount(ValueAnimator.INFINITE)
                .interpolator(new LinearInterpolator())
                .startDelay(1000)
                .start();
        circleAnimator3 = ViewAnimator
                .animate(circleView3)
                .scale(1.0f, 1.7f)
                .alpha(1.0f, 0.0f)
                .duration(2000)
                .repeatCount(ValueAnimator.INFINITE)
                .interpolator(new LinearInterpolator())
                .startDelay(2000)
                .start();
        // Uses the activity as the context and keeps it for the later show call.
        loadAd(getActivity());
        return v;
    }

    /**
     * Reads the live radio state rather than the broadcast extra. The rings become INVISIBLE, so
     * they keep their layout space and their animators keep running, while the icon that is not
     * shown is GONE.
     */
    private void updateWifiViews() {
        if (wifiManager.isWifiEnabled()) {
            imgWifiOn.setVisibility(View.VISIBLE);
            imgWifiOff.setVisibility(View.GONE);
            circleView1.setVisibility(View.VISIBLE);
            circleView2.setVisibility(View.VISIBLE);
            circleView3.setVisibility(View.VISIBLE);
        } else {
            imgWifiOff.setVisibility(View.VISIBLE);
            imgWifiOn.setVisibility(View.GONE);
            circleView1.setVisibility(View.INVISIBLE);
            circleView2.setVisibility(View.INVISIBLE);
            circleView3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The 24-hour setting is read on every call, so a change to it shows at the next minute tick.
     */
    public void updateHourText() {
        if (DateFormat.is24HourFormat(getContext())) {
            txtHour.setText(TimeFormatter.formatTime24());
        } else {
            txtHour.setText(TimeFormatter.formatTime12());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The rings repeat forever, so they end with the view.
        circleAnimator1.cancel();
        circleAnimator2.cancel();
        circleAnimator3.cancel();
        // Runs after the animators are cancelled, since it nulls every bound view field.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here is paired with unregistration in onPause, so each resume adds exactly
        // one registration per receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        getActivity().registerReceiver(timeTickReceiver, intentFilter);

        IntentFilter intentFilterWifi = new IntentFilter();
        intentFilterWifi.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // WIFI_STATE_CHANGED_ACTION is a sticky broadcast, so registering delivers the current
        // state at once and the icons are repainted on each resume.
        getActivity().registerReceiver(wifiStateReceiver, intentFilterWifi);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // relies on onResume having run before.
        getActivity().unregisterReceiver(timeTickReceiver);
        getActivity().unregisterReceiver(wifiStateReceiver);
    }

    /**
     * AdHelper loads the "n_lock" placement and later calls back into the callback, which shows it
     * in rlAd using the lockscreen ad layout.
     */
    public void loadAd(Context context) {
        AdHelper.load(context, "n_lock", new AdLoadCallback() {

            @Override
            public void onAdLoaded() {
                // The ad may arrive after the view is destroyed (rlAd is then unbound) or the
                // fragment detached. Showing it then is skipped.
                if (getView() != null) {
                    AdHelper.show(context, "n_lock", rlAd, R.layout.layout_ad_lockscreen);
                }
            }

            @Override
            public void onAdFailed() {
                // A failure is only logged, and rlAd stays as the layout left it.
                Log.d("LockScreenActivity", "AD ERROR");
            }
        });
    }

    @OnClick({R.id.img_wifi_on, R.id.img_wifi_off, R.id.img_setting, R.id.txt_start_activity, R.id.img_call, R.id.img_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_wifi_on:
                // The icons swap before WifiSwitcher is called and the rings are left alone;
                // wifiStateReceiver sets both once the radio reaches a settled state.
                imgWifiOn.setVisibility(View.GONE);
                imgWifiOff.setVisibility(View.VISIBLE);
                WifiSwitcher.disableWifi(view.getContext());
                break;
            case R.id.img_wifi_off:
                Toast.makeText(view.getContext(), getString(R.string.turning), Toast.LENGTH_SHORT).show();
                imgWifiOff.setVisibility(View.GONE);
                imgWifiOn.setVisibility(View.VISIBLE);
                WifiSwitcher.enableWifi(view.getContext());
                break;
            case R.id.img_setting:
                showSettingsMenu(view.getContext());
                break;
            case R.id.txt_start_activity:
                Intent intent = new Intent(view.getContext(), SplashActivity.class);
                // CLEAR_TASK with NEW_TASK empties the current task and starts SplashActivity as
                // its root; the lock screen's activity is then finished too.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                getActivity().finish();
                break;
            case R.id.img_call:
                // ACTION_DIAL with no number opens the dialer empty.
                startActivity(new Intent(Intent.ACTION_DIAL));
                break;
            case R.id.img_camera:
                // Started without asking for a result, so no picture comes back to this fragment.
                startActivity(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
                break;
        }
    }

    public void showSettingsMenu(Context context) {
        // The theme wrapper gives the popup PopupMenuStyle, and the menu is anchored under the
        // settings icon.
        Context wrapper = new ContextThemeWrapper(context, R.style.PopupMenuStyle);
        PopupMenu popup = new PopupMenu(wrapper, imgSetting);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.disable_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            // The item is not checked, so every entry in disable_menu turns the lock screen off.
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Turns the smart lock screen off and leaves it
                Hawk.put("smart_lock", false);
                closeScreen();
                return true;
            }
        });
        popup.show();
    }

    /**
     * Finishes the host activity, which closes the lock screen.
     */
    private void closeScreen() {
        getActivity().finish();
    }
}
