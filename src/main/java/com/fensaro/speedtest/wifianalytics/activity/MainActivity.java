/*
 * Hosts the main screen, which has a five-page tab pager, a navigation drawer and a Wi-Fi on/off
 * switch that follow the live Wi-Fi state. onCreate binds the views, wires up the switch, drawer
 * and tabs, syncs the views with the radio state and then acts on the launch intent's action.
 * While the activity is resumed, three ReactiveWifi streams are subscribed on an IO thread and
 * delivered on the main thread. Signal-level and access-point results are republished on the
 * PubRxBus subject, and state changes refresh the on/off views. onPause disposes those streams,
 * and each onResume subscribes them afresh.
 */
package com.fensaro.speedtest.wifianalytics.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.github.pwittchen.reactivewifi.ReactiveWifi;
import com.github.pwittchen.reactivewifi.WifiSignalLevel;
import com.github.pwittchen.reactivewifi.WifiState;
import com.suke.widget.SwitchButton;
import com.fensaro.speedtest.wifianalytics.R;
import com.fensaro.speedtest.wifianalytics.activity.fragment.AnalyticalFragment;
import com.fensaro.speedtest.wifianalytics.activity.fragment.BoostFragment;
import com.fensaro.speedtest.wifianalytics.activity.fragment.DetectFragment;
import com.fensaro.speedtest.wifianalytics.activity.fragment.SpeedTestFragment;
import com.fensaro.speedtest.wifianalytics.activity.fragment.WifiFragment;
import com.fensaro.speedtest.wifianalytics.dialog.FeedbackDialog;
import com.fensaro.speedtest.wifianalytics.dialog.InfoDialog;
import com.fensaro.speedtest.wifianalytics.dialog.PermissionBootsDialog;
import com.fensaro.speedtest.wifianalytics.dialog.RateDialog;
import com.fensaro.speedtest.wifianalytics.model.DrawerItem;
import com.fensaro.speedtest.wifianalytics.model.PubRxBus;
import com.fensaro.speedtest.wifianalytics.view.ViewPagerNotSwipe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.AdHelper;
import unnamed.DrawerAdapter;
import unnamed.EventLogger;
import unnamed.FeedbackHelper;
import unnamed.FragmentListPagerAdapter;
import unnamed.SignalNormalEvent;
import unnamed.UsageAccessGuide;
import unnamed.UsageAccessUtils;
import unnamed.ValueHolder;
import unnamed.WifiEnablingEvent;
import unnamed.WifiInfoHolder;

public class MainActivity extends AppCompatActivity implements TabLayout.BaseOnTabSelectedListener, DrawerAdapter.OnItemClickListener {

    /**
     * Obtained from the application context in onCreate and read by the switch handler,
     * refreshWifiViews and the wifi-off click handler.
     */
    private WifiManager wifiManager;
    /**
     * The three subscriptions are created in onResume and disposed in onPause, and each onResume
     * overwrites the previous references.
     */
    private Disposable signalLevelDisposable;
    private Disposable accessPointDisposable;
    private Disposable wifiStateDisposable;

    ImageView imgNavi;

    RelativeLayout rlContainerIcNavi;

    LottieAnimationView ltTrigger;

    RelativeLayout rlContainerBtOnOff;

    TextView txtTitle;

    RelativeLayout rlTop;

    TabLayout tabLayout;

    ViewPagerNotSwipe viewPager;

    ImageView imgHeaderDrawer;

    TextView txtAppName;

    TextView txtVersion;

    RelativeLayout rlHeaderNavi;

    RecyclerView rcDrawItem;

    /**
     * The same list is handed to DrawerAdapter, and onItemClick indexes into it by adapter
     * position, so its order is the drawer's row order.
     */
    private List<DrawerItem> drawerItems;

    DrawerLayout drawerLayout;
    DrawerAdapter drawerAdapter;

    /**
     * Mirrors the radio state through refreshWifiViews, and toggling it by hand turns the radio on
     * or off.
     */
    SwitchButton sbWifi;

    LinearLayout llTabLayout;

    View circleInside;

    RelativeLayout rlContainerImageWifiOff;

    ImageView imgHand;

    TextView txtTextWifiOff;

    RelativeLayout rlContainerWifiOff;

    RelativeLayout rlBackground;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Fills the view fields through MainActivity_ViewBinding, so it must run before any setup
        // call below touches them.
        ButterKnife.bind(this);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        setupSwitchListener();

        setupDrawer();
        setupTabsAndPager();
        refreshWifiViews();
        // Runs after the pager is set up, so "open_stats" can select its page. The "open_main"
        // action finishes this activity and hands over to SplashActivity.
        handleLaunchIntent();
        EventLogger.logEvent(getApplicationContext(), "v2_ad_fr_speed");

        // Page changes come from tab selection, the back press and the open_stats launch action.
        viewPager.setNotSwipe(true);
        AdHelper.attach(MainActivity.this);
    }

    private void observeWifiSignalLevel() {
        // Each level update posts exactly one bus event from handleSignalLevel.
        signalLevelDisposable = ReactiveWifi.observeWifiSignalLevel(getApplicationContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(signalLevel -> handleSignalLevel(signalLevel));
    }

    private void handleSignalLevel(WifiSignalLevel signalLevel) throws Exception {
        // Matches the level's description by substring against the signal_alert_level resource. A
        // match posts a ValueHolder carrying the alert message, and any other level posts
        // SignalNormalEvent.
        if (signalLevel.description.contains(getString(R.string.signal_alert_level))) {
            PubRxBus.getSubject().onNext(new ValueHolder(getString(R.string.signal_alert_message)));
        } else {
            PubRxBus.getSubject().onNext(new SignalNormalEvent());
        }
    }

    private void observeAccessPointChanges() {
        accessPointDisposable = ReactiveWifi.observeWifiAccessPointChanges(getApplicationContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wifiInfo -> handleAccessPointChange(wifiInfo));
    }

    /**
     * Static because it uses no activity state. It wraps each access-point change and posts it on
     * the bus.
     */
    private static void handleAccessPointChange(WifiInfo wifiInfo) throws Exception {
        PubRxBus.getSubject().onNext(new WifiInfoHolder(wifiInfo));
    }

    private void observeWifiState() {
        wifiStateDisposable = ReactiveWifi.observeWifiStateChange(getApplicationContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wifiState -> handleWifiState(wifiState));
    }

    private void handleWifiState(WifiState wifiState) throws Exception {
        // The two checks are independent. A description containing "enabled" or "disabled" makes
        // refreshWifiViews re-read WifiManager rather than trust the event, and one containing
        // "enabling" posts WifiEnablingEvent so listeners hear before the radio is up.
        String stateDescription = wifiState.description;
        if (stateDescription.contains("enabled") || stateDescription.contains("disabled")) {
            refreshWifiViews();
        }
        if (stateDescription.contains("enabling")) {
            PubRxBus.getSubject().onNext(new WifiEnablingEvent());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        disposeAll(signalLevelDisposable, accessPointDisposable, wifiStateDisposable);
    }

    /**
     * Skips null references, which exist before the first onResume, and ones already disposed. The
     * fields keep the disposed objects until onResume reassigns them.
     */
    private void disposeAll(Disposable... disposables) {
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        observeWifiSignalLevel();
        observeAccessPointChanges();
        observeWifiState();
    }



    private void refreshWifiViews() {
        // When the radio is off, the wifi-off panel replaces both the tab strip and the pager;
        // when it is on, the reverse holds. Called from onCreate and on every enabled or disabled
        // state event.
        if (wifiManager.isWifiEnabled()) {
            sbWifi.setChecked(true);
            rlContainerWifiOff.setVisibility(View.GONE);
            llTabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        } else {
            sbWifi.setChecked(false);
            rlContainerWifiOff.setVisibility(View.VISIBLE);
            llTabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        }
    }

    private void setupSwitchListener() {
        sbWifi.setOnCheckedChangeListener((view, isChecked) -> onWifiSwitchChanged(view, isChecked));
    }

    /**
     * The isWifiEnabled guards matter because refreshWifiViews also calls setChecked. If that
     * reports back through this listener, the switch already matches the radio and the guard turns
     * the callback into a no-op instead of another toggle.
     */
    private void onWifiSwitchChanged(SwitchButton view, boolean isChecked) {
        if (isChecked) {
            if (!wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
            }
        } else {
            if (wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(false);
            }
        }
    }

    /**
     * Tab order and fragment order must match, because tab index i selects page i in
     * onTabSelected, and the TabLayoutOnPageChangeListener moves the tab strip when the page
     * changes. The titles in onTabSelected and open_stats selecting page 4 rely on the order 0
     * Wifi, 1 Boost, 2 Detect, 3 Speed, 4 Analytical.
     */
    private void setupTabsAndPager() {
        tabLayout.addTab(tabLayout.newTab().setText("Wifi").setIcon(R.drawable.ic_tab_wifi));
        tabLayout.addTab(tabLayout.newTab().setText("Boost").setIcon(R.drawable.ic_tab_boost));
        tabLayout.addTab(tabLayout.newTab().setText("Detect").setIcon(R.drawable.ic_tab_detect));
        tabLayout.addTab(tabLayout.newTab().setText("Speed").setIcon(R.drawable.ic_tab_speed));
        tabLayout.addTab(tabLayout.newTab().setText("Analytical").setIcon(R.drawable.ic_tab_analytical));

        Fragment wifiFragment = new WifiFragment();
        Fragment boostFragment = new BoostFragment();
        Fragment detectFragment = new DetectFragment();
        Fragment speedTestFragment = new SpeedTestFragment();
        Fragment analyticalFragment = new AnalyticalFragment();

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(wifiFragment);
        fragments.add(boostFragment);
        fragments.add(detectFragment);
        fragments.add(speedTestFragment);
        fragments.add(analyticalFragment);
        // A limit of 5 with five pages keeps every fragment attached once created, so switching
        // tabs does not tear down their views.
        viewPager.setOffscreenPageLimit(5);

        viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));

        tabLayout.addOnTabSelectedListener(this);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    /**
     * onItemClick matches items by these same string resources, so the labels must stay
     * distinct from one another.
     */
    public List<DrawerItem> createDrawerItems() {
        List<DrawerItem> drawerItems = new ArrayList<>();
        drawerItems.add(new DrawerItem(getString(R.string.setting), R.drawable.ic_drawer_setting));
        drawerItems.add(new DrawerItem(getString(R.string.info), R.drawable.ic_drawer_info));
        drawerItems.add(new DrawerItem(getString(R.string.drawer_link), R.drawable.ic_drawer_link));
        drawerItems.add(new DrawerItem(getString(R.string.share), R.drawable.ic_drawer_share));
        drawerItems.add(new DrawerItem(getString(R.string.feedback), R.drawable.ic_drawer_feedback));
        drawerItems.add(new DrawerItem(getString(R.string.rate), R.drawable.ic_drawer_rate));
        return drawerItems;
    }

    private void setupDrawer() {
        FeedbackHelper.showVersion(this, txtVersion);
        drawerItems = createDrawerItems();
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
        rcDrawItem.setHasFixedSize(true);
        rcDrawItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // This activity is passed as the click listener, so taps reach onItemClick with the tapped
        // row's position.
        drawerAdapter = new DrawerAdapter(this, this.drawerItems, this);
        rcDrawItem.setAdapter(drawerAdapter);
    }


    @Override
    public void onItemClick(int position) {
        // Dispatches on the item's label string, compared with the same resources used in
        // createDrawerItems. A label that matches none only closes the drawer.
        String itemName = this.drawerItems.get(position).getItemName();
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        if (itemName.equals(getString(R.string.setting))) {
            startActivity(new Intent(MainActivity.this, SettingActivity.class));
        } else if (itemName.equals(getString(R.string.info))) {
            InfoDialog dialog = new InfoDialog(MainActivity.this);
            // A failure inside show() is printed, and the drawer action ends there.
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (itemName.equals(getString(R.string.drawer_link))) {
            FeedbackHelper.openLink(getApplicationContext(), AdHelper.getLink(this));
        } else if (itemName.equals(getString(R.string.share))) {
            shareApp();
        } else if (itemName.equals(getString(R.string.feedback))) {
            FeedbackDialog dialog = new FeedbackDialog(MainActivity.this, 0);
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (itemName.equals(getString(R.string.rate))) {
            RateDialog dialog = new RateDialog(MainActivity.this);
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void shareApp() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The shared text is the store details URL built from this app's package name, and the
        // chooser lets the user pick the receiving app.
        intent.putExtra(Intent.EXTRA_TEXT, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()).toString());
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, getResources().getText(R.string.share_title)));
    }


    @Override
    public void onBackPressed() {
        // Back first returns to page 0, then closes an open drawer, and only then leaves. For
        // example, on the Speed page with the drawer open, the first press goes to page 0 with the
        // drawer still open, the second closes the drawer, and the third exits.
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
        } else {
            try {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    super.onBackPressed();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply the default font that MainApplication
        // configures to views this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tabs get icons in setupTabsAndPager. A tab without one is neither tinted nor scrolled
        // to, does not move the pager and does not change the title.
        if (tab.getIcon() == null) {
            return;
        }
        tab.getIcon().setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.tab_selected), PorterDuff.Mode.SRC_IN);
        tabLayout.setScrollPosition(tab.getPosition(), 0f, true);
        // The tab drives the pager, and the pager's page listener reports back to the tab strip,
        // which keeps the two in step.
        viewPager.setCurrentItem(tab.getPosition());

        // A position outside 0 to 4 leaves the title unchanged.
        switch (tab.getPosition()) {
            case 0:
                txtTitle.setText(getString(R.string.title_wifi));
                break;
            case 1:
                txtTitle.setText(getString(R.string.title_boost));
                break;
            case 2:
                txtTitle.setText(getString(R.string.title_detect));
                break;
            case 3:
                txtTitle.setText(getString(R.string.title_speed_test));
                break;
            case 4:
                txtTitle.setText(getString(R.string.title_analytical));
                break;
        }
    }

    private void handleLaunchIntent() {
        Intent intent = this.getIntent();
        if (intent == null) {
            return;
        }
        Log.e("MainActivity", "NAVIGATION=" + intent.getStringExtra("NAVIGATION"));
        // A launch without an action stops here and stays on the pager's first page.
        if (intent.getAction() == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        // Maps the launch action to the screen it should open
        int tab = -1;
        switch (intent.getAction()) {
            case "open_speed":
                tab = 3;
                break;
            case "open_stats":
                tab = 4;
                break;
            case "open_booster":
                tab = 1;
                break;
            case "open_detect":
                tab = 2;
                break;
            case "open_main":
                tab = 0;
                break;
        }
        // An unknown action leaves -1, which matches no case, so nothing happens. For example,
        // "open_detect" gives 2 and starts DetectActivity on top of this screen.
        switch (tab) {
            case 0:
                // finish() removes this screen, so backing out of SplashActivity does not return
                // here.
                startActivity(new Intent(this, SplashActivity.class));
                finish();
                break;
            case 1:
                openWifiScanningOrPermission();
                break;
            case 2:
                startActivity(new Intent(this, DetectActivity.class));
                break;
            case 3:
                startActivity(new Intent(this, SpeedTestActivity.class));
                break;
            case 4:
                viewPager.setCurrentItem(4);
                break;
        }
    }

    private void openWifiScanningOrPermission() {
        // Above API 21, the scanning screen opens only when usage access is already granted.
        // Otherwise the permission dialog is shown, and accepting it leads to the usage-access
        // settings, not to the scanning screen.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP && !UsageAccessUtils.hasUsageAccess(this)) {
            PermissionBootsDialog dialog = new PermissionBootsDialog(this);
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.setListener(() -> onPermissionDialogAccepted(dialog));
        } else {
            startActivity(new Intent(MainActivity.this, WiFiScanningActivity.class));
        }
    }

    private void onPermissionDialogAccepted(PermissionBootsDialog dialog) {
        // Launches the settings before dismissing the dialog, then shows UsageAccessGuide.
        UsageAccessUtils.openUsageAccessSettings(this);
        dialog.dismiss();
        UsageAccessGuide.show(this);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getIcon() == null) {
            return;
        }
        // Restores the tab_unselected tint that onTabSelected replaced on this tab's icon.
        tab.getIcon().setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.tab_unselected), PorterDuff.Mode.SRC_IN);
    }

    public void onViewClickedWifiOff() {
        // Bound to the wifi-off container's click. It only turns the radio on, and the views
        // update when the resulting enabled state event reaches handleWifiState.
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
    }

    public void onViewClickedNavi() {
        // Bound to the navigation icon's click. The null check covers a call after unbind has
        // cleared the field.
        if (drawerLayout != null) {
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }
}
