/*
 * Runs an animated scanning screen. onCreate binds the views, fills a RecyclerView with fixed
 * check entries, starts six endlessly repeating animations, logs an event and preloads an
 * interstitial ad. The adapter reports progress through onItemAdvanced, which scrolls the list.
 * Once the reported position equals the list size, it stops the animations and opens a completion
 * dialog. Either dialog callback dismisses the dialog and finishes this screen, the action
 * callback first launching SpeedTestActivity. The interstitial loaded in onCreate under the same
 * key is shown right after the dialog.
 */
package com.fensaro.speedtest.wifianalytics.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.github.florent37.viewanimator.ViewAnimator;
import com.fensaro.speedtest.wifianalytics.R;
import com.fensaro.speedtest.wifianalytics.dialog.DoneDialog;
import com.fensaro.speedtest.wifianalytics.model.DetectWifi;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.AdHelper;
import unnamed.EventLogger;
import unnamed.WifiListAdapter;

public class DetectActivity extends AppCompatActivity implements WifiListAdapter.OnItemAdvancedListener{

    /**
     * Filled in by ButterKnife.bind through DetectActivity_ViewBinding, so these stay null until
     * onCreate has called bind.
     */
    ImageView imgDetect1;
    ImageView imgDetect2;
    ImageView imgDetect3;
    ImageView imgDetect4;
    ImageView imgDetect5;

    ImageView imgWifi;

    RelativeLayout rlContainerSpinAround;

    RecyclerView rcDetectWifi;

    ScrollView scrollView;

    RelativeLayout rlContainerScroll;

    /**
     * Replaced in setupRecyclerView by the list handed to the adapter; onItemAdvanced compares
     * positions against this same list, so both must stay one object.
     */
    List<DetectWifi> wifiList = new ArrayList();

    /**
     * Assigned together in startAnimations, which is why a null check on animDetect1 alone guards
     * cancelling all six.
     */
    private ViewAnimator animDetect1;
    private ViewAnimator animDetect2;
    private ViewAnimator animDetect3;
    private ViewAnimator animDetect4;
    private ViewAnimator animDetect5;
    private ViewAnimator animWifi;

    WifiListAdapter adapter;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, and binding must happen before setupRecyclerView
        // and startAnimations, which use the bound views.
        setContentView(R.layout.a6);
        ButterKnife.bind(this);

        setupRecyclerView();
        startAnimations();

        EventLogger.logEvent(getApplicationContext(), "v2_ad_rs_detect");

        // Loads under the key that showDoneDialog later uses to show the ad, so this call has to
        // come first.
        AdHelper.loadInterstitial(DetectActivity.this, "it_detect");
    }


    public void setupRecyclerView() {

       wifiList = createWifiList();
        // The adapter gets this activity as its listener, which is how onItemAdvanced is reached.
        adapter = new WifiListAdapter(this, wifiList, this);
        rcDetectWifi.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcDetectWifi.setHasFixedSize(true);
        rcDetectWifi.setLayoutManager(layoutManager);

    }

    /**
     * Builds seven entries: a first one with null texts and an empty third value, then six that
     * share the same two strings and differ only in the third. With seven entries, onItemAdvanced
     * treats position 7 as the end.
     */
    public List<DetectWifi> createWifiList()
    {
        List<DetectWifi> entries = new ArrayList<>();
        entries.add(new DetectWifi(null, null,""));
        entries.add(new DetectWifi(getString(R.string.detect_selected_wifi), getString(R.string.dn), getString(R.string.jr)));
        entries.add(new DetectWifi(getString(R.string.detect_selected_wifi), getString(R.string.dn), getString(R.string.eo)));
        entries.add(new DetectWifi(getString(R.string.detect_selected_wifi), getString(R.string.dn), getString(R.string.cr)));
        entries.add(new DetectWifi(getString(R.string.detect_selected_wifi), getString(R.string.dn), getString(R.string.i5)));
        entries.add(new DetectWifi(getString(R.string.detect_selected_wifi), getString(R.string.dn), getString(R.string.ar)));
        entries.add(new DetectWifi(getString(R.string.detect_selected_wifi), getString(R.string.dn), getString(R.string.hz)));
        return entries;
    }

    /**
     * Each animator repeats without end with a linear interpolator, so only cancel in
     * onItemAdvanced or onDestroy stops them. The five spinning images use periods of 1000, 1000,
     * 1000, 500 and 600 ms. The wifi icon grows to 1.2 times its size and fades to 0.7 alpha over
     * 1000 ms, then reverses.
     */
    public void startAnimations() {
        animDetect1 = ViewAnimator
                .animate(imgDetect1)
                .rotation(360f)
                .rotation(-360f)
                .duration(1000)
                .repeatCount(ValueAnimator.INFINITE)
                .interpolator(new LinearInterpolator())
                .start();

        animDetect2 = ViewAnimator
                .animate(imgDetect2)
                .rotation(-360f)
                .rotation(360f)
                .duration(1000)
                .repeatCount(ValueAnimator.INFINITE)
                .interpolator(new LinearInterpolator())
                .start();

        animDetect3 = ViewAnimator
                .animate(imgDetect3)
                .rotation(360f)
                .rotation(-360f)
                .duration(1000)
                .repeatCount(ValueAnimator.INFINITE)
                .interpolator(new LinearInterpolator())
                .start();

        animDetect4 = ViewAnimator
                .animate(imgDetect4)
                .rotation(-360f)
                .rotation(360f)
                .duration(500)
                .repeatCount(ValueAnimator.INFINITE)
                .interpolator(new LinearInterpolator())
                .start();
        animDetect5 = ViewAnimator
                .animate(imgDetect5)
                .rotation(360f)
                .rotation(-360f)
                .duration(600)
                .repeatCount(ValueAnimator.INFINITE)
                .interpolator(new LinearInterpolator())
                .start();

        animWifi = ViewAnimator
                .animate(imgWifi)
                .scale(1.0f, 1.2f)
                .alpha(1f, 0.7f)
                .duration(1000)
                .repeatMode(ValueAnimator.REVERSE)
                .repeatCount(ValueAnimator.INFINITE)
                .start();
    }

    @Override
    public void onItemAdvanced(int position) {
        rcDetectWifi.scrollToPosition(position);

        if(position == wifiList.size())
        {
            // The check on the first animator stands for all six, since startAnimations assigns
            // them in one pass.
            if(animDetect1 != null){
                animDetect1.cancel();
                animDetect2.cancel();
                animDetect3.cancel();
                animDetect4.cancel();
                animDetect5.cancel();
                animWifi.cancel();
            }

            showDoneDialog();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The six animators repeat forever, so they are cancelled here when the screen is left before
     * the last check.
     */
    @Override
    protected void onDestroy() {
        if (animDetect1 != null) {
            animDetect1.cancel();
            animDetect2.cancel();
            animDetect3.cancel();
            animDetect4.cancel();
            animDetect5.cancel();
            animWifi.cancel();
        }
        super.onDestroy();
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font handling applies to this activity's
        // views; this runs before onCreate inflates the layout.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }




    private void showDoneDialog() {
        final DoneDialog dialog = new DoneDialog(this, 2, 0, 0.0, 0.0);
       // If show throws, the exception is only printed and no listener is set. The interstitial
       // below is still shown, because it sits outside the try.
       try {
            dialog.show();

            dialog.setListener(new DoneDialog.DoneListener() {
                @Override
                public void onActionClicked(int action) {
                    startActivity(new Intent(DetectActivity.this, SpeedTestActivity.class));
                    dialog.dismiss();
                    DetectActivity.this.finish();
                }

                @Override
                public void onCloseRequested() {
                    dialog.dismiss();
                    DetectActivity.this.finish();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs right after the dialog is shown, using the key that onCreate loaded.
        AdHelper.showInterstitial(DetectActivity.this, "it_detect");
    }

}
