/*
 * Plays a looping scan animation while an RxJava observable gathers running app services off the
 * main thread, then lets the user pick apps in a five-column grid and kill their background
 * processes. onCreate builds the grid and starts the animation through loadData, then subscribes;
 * onNext swaps in the new list and onComplete rebuilds the adapter and sets scanFinished. Each
 * animation cycle ends in checkScanCompletion, which replays the cycle until scanFinished is true
 * and then reveals the list and boost button. Pressing boost stores the time under a Hawk key,
 * animates the selected icons away one by one, kills them and opens DoneDialog. A boost within
 * AppConstants.DEFAULT_TIMEOUT_MS of the stored time skips straight to the dialog.
 */
package com.fensaro.speedtest.wifianalytics.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.florent37.viewanimator.ViewAnimator;
import com.orhanobut.hawk.Hawk;
import com.fensaro.speedtest.wifianalytics.R;
import com.fensaro.speedtest.wifianalytics.dialog.DoneDialog;
import com.fensaro.speedtest.wifianalytics.model.RunningAppServices;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.AdHelper;
import unnamed.AppConstants;
import unnamed.AppServiceUtils;
import unnamed.AppServicesAdapter;
import unnamed.AppServicesHolder;
import unnamed.EventLogger;

public class WiFiScanningActivity extends AppCompatActivity implements AppServicesAdapter.SelectionCallback {
    View view;
    TextView txtNumberApp;
    RelativeLayout rlContainerTextNumberApp;
    TextView txtBoost;
    ImageView imgScanMobile;
    ImageView imgScanLightTop;
    RelativeLayout rlContainerScann;
    RecyclerView rcRunningApp;
    RelativeLayout rlBottom;
    TextView txtWaitText;
    ImageView imgScanLine;
    ImageView imgScanLightBelow;
    ImageView ivDetectApps;
    RelativeLayout rlContainerAnim;
    ImageView imgScanFinish;
    TextView txtCancel;
    /**
     * Set only in showAppCount, on the main thread; checkScanCompletion reads it to choose between
     * replaying the animation and showing the results.
     */
    private boolean scanFinished;
    private final String logTag = "WiFiActivity";
    /**
     * onNext replaces this reference instead of filling the list, so any adapter built earlier
     * still points at the old list.
     */
    List<RunningAppServices> runningApps = new ArrayList<>();
    private int appCount;
    ActivityManager activityManager;
    /**
     * Count of apps passed to killBackgroundProcesses in the last boost; DoneDialog reports it and
     * it stays 0 when no boost ran.
     */
    private int killedAppCount;
    private float releasedMemory;
    private Observable<Object> observable;
    private Disposable disposable;
    AppServicesAdapter adapter;
    /**
     * Epoch millis of the last boost read from Hawk, or 0 when none was stored.
     */
    long lastCompareTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aj);
        // Must follow setContentView, because the binding looks up its views in the layout that
        // was just inflated.
        ButterKnife.bind(this);
        Glide.with(this).load(R.drawable.jn).into(imgScanMobile);
        Glide.with(this).load(R.drawable.jl).into(imgScanLightTop);
        Glide.with(this).load(R.drawable.jl).into(imgScanLightBelow);
        Glide.with(this).load(R.drawable.jk).into(ivDetectApps);
        Glide.with(this).load(R.drawable.jn).into(imgScanMobile);
        Glide.with(this).load(R.drawable.jn).into(imgScanMobile);
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Runs before the subscription so rcRunningApp already has an adapter, and the animation
        // is already running, when results arrive.
        loadData();
        observable = createRunningAppsObservable();
        Observer observer = createObserver();
        // The app list is read on the io scheduler and observed on the main thread, so the UI
        // thread never waits for it; onComplete still hops with runOnUiThread before touching views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        EventLogger.logEvent(this, "v2_ad_rs_boost");
        AdHelper.preload(this, "it_scanning");
    }

    private void loadData() {
        setupRecyclerView();
        // The same Hawk key is written in onViewClicked when boost is pressed.
        lastCompareTime = Hawk.get("time_that_user_use_to_compare", 0L);
        startScanAnimation();
    }

    private void setupRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rcRunningApp.setHasFixedSize(true);
        rcRunningApp.setLayoutManager(gridLayoutManager);
        // The adapter gets this list and this activity as its selection callback; the list
        // reference is fixed when the adapter is built.
        adapter = new AppServicesAdapter(this, runningApps, this);
        rcRunningApp.setAdapter(adapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // R.id.lv is the boost view bound to this method by the view binding.
            case R.id.lv:
                Hawk.put("time_that_user_use_to_compare", System.currentTimeMillis());
                // Disabling the button keeps a second tap from starting a second kill sequence
                // while the icons animate.
                txtBoost.setEnabled(false);
                animateAppsOut();
                break;
        }
    }

    // Animates the selected app icons away one after another, then kills them.
    private void animateAppsOut() {
        final List<Integer> selected = adapter.getSelectedPositions();
        final Handler handler = new Handler();
        // A one-element array lets the anonymous Runnable advance a counter even though captured
        // locals must be effectively final.
        final int[] index = new int[]{0};
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The loop ends once every position has been handled. With three selected it runs
                // three animations and kills on the fourth run; with none selected it kills
                // nothing and shows the dialog at once.
                if (index[0] == selected.size()) {
                    killSelectedApps();
                    onKillFinished();
                    return;
                }
                if (!selected.contains(selected.get(index[0]))) {
                    return;
                }
                int pos = selected.get(index[0]);
                // The layout manager finds the icon at this adapter position; a position with no
                // view on screen gives null.
                View view = rcRunningApp.getLayoutManager().findViewByPosition(pos);
                index[0]++;
                // An icon with no view on screen is skipped without animation, and the next
                // position is handled on the next post.
                if (view == null) {
                    handler.post(this);
                } else {
                    // Each icon shrinks, turns 180° and fades out in 150 ms; onStop reposts the
                    // Runnable, so the next icon starts only after this one ends.
                    ViewAnimator.animate(view).scale(1, 0).rotation(0, 180).alpha(1, 0).duration(150).onStop(this::repost).start();
                }
            }

            void repost() {
                handler.post(this);
            }
        });
    }

    private void killSelectedApps() {
        // Selected positions index into runningApps, so they must refer to the list the current
        // adapter was built from.
        List<Integer> selected = adapter.getSelectedPositions();
        List<RunningAppServices> toKill = new ArrayList<>();
        for (int i = 0; i < selected.size(); i++) {
            toKill.add(runningApps.get(selected.get(i)));
        }

        killedAppCount = toKill.size();
        for (int i = 0; i < toKill.size(); i++) {
            releasedMemory += 2 + new Random().nextFloat();
            // The package name selects which background processes the system kills; this requires
            // the KILL_BACKGROUND_PROCESSES permission.
            activityManager.killBackgroundProcesses(toKill.get(i).getNamePackage());
        }
    }

    private void onKillFinished() {
        showDoneDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void startScanAnimation() {
        // One cycle lasts about 4 s. For the first 2 s the top light and the scan line move down
        // 250 dp while the light fades in and out. In the next 2 s the line moves back up and the
        // bottom light rises 250 dp. The bottom light's end calls checkScanCompletion.
        ViewAnimator
                .animate(imgScanLightTop).dp().translationY(0, 250).duration(2000).start();
        ViewAnimator.animate(imgScanLightTop).alpha(0, 1, 1, 1, 0).duration(2000).start();
        ViewAnimator.animate(imgScanLine).dp().translationY(0, 250).duration(2000).start();
        ViewAnimator.animate(imgScanLine).dp().translationY(250, 0).duration(2000).startDelay(2000).start();
        ViewAnimator
                .animate(imgScanLightBelow).dp().translationY(0, -250).alpha(0, 1, 1, 1, 0).duration(2000).startDelay(2000).onStop(this::checkScanCompletion).start();

    }

    private void checkScanCompletion() {
        // A boost was run recently: go straight to the result.
        if (System.currentTimeMillis() - lastCompareTime < AppConstants.DEFAULT_TIMEOUT_MS) {
            showDoneDialog();
            return;
        }
        // While the scan is still running, a new 4 s cycle starts, so the animation loops until
        // onComplete has run.
        if (scanFinished) {
            // With no apps found there is nothing to boost, so the dialog opens with
            // killedAppCount still 0.
            if (runningApps.size() == 0) {
                showDoneDialog();
            } else {
                txtCancel.setVisibility(View.GONE);
                txtWaitText.setVisibility(View.GONE);
                imgScanLine.setVisibility(View.GONE);
                // Hides the waiting texts and shrinks the animation area to half size while
                // lifting it 160 dp over 1.5 s. showFinishImage then reveals the finish image and
                // the bottom bar.
                ViewAnimator.animate(rlContainerAnim).scale(1, 0.5f).dp().translationY(0, -160).duration(1500).onStop(this::showFinishImage).start();
            }
        } else {
            startScanAnimation();
        }
    }

    private void showFinishImage() {
        if (getApplicationContext() == null) {
            return;
        }
        imgScanFinish.setVisibility(View.VISIBLE);
        rlBottom.setVisibility(View.VISIBLE);
    }

    private void showDoneDialog() {
        // The dialog reports killedAppCount; it is opened from the kill sequence and from both
        // early exits in checkScanCompletion.
        final DoneDialog dialog = new DoneDialog(WiFiScanningActivity.this, 1,
                killedAppCount, 0.0, 0.0);
        // Any exception from showing the dialog or setting its listener is printed, and the ad
        // below is still requested.
        try {
            dialog.show();
            dialog.setListener(new DoneDialog.DoneListener() {
                @Override
                public void onActionClicked(int action) {
                    // The action opens DetectActivity; both choices dismiss the dialog and finish
                    // this activity.
                    startActivity(new Intent(WiFiScanningActivity.this, DetectActivity.class));
                    dialog.dismiss();
                    finish();
                }

                @Override
                public void onCloseRequested() {
                    dialog.dismiss();
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the same placement key that onCreate preloaded.
        AdHelper.show(this, "it_scanning");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private Observer<Object> createObserver() {

        return new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Kept so onDestroy can dispose the subscription.
                WiFiScanningActivity.this.disposable = disposable;
            }

            @Override
            public void onNext(Object o) {
                if (o instanceof AppServicesHolder) {
                    AppServicesHolder holder = (AppServicesHolder) o;
                    // Emissions that are not an AppServicesHolder are ignored. Swapping the
                    // reference leaves the old adapter on the old list, which is why showAppCount
                    // rebuilds it.
                    runningApps = holder.getServices();
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error is only logged. onComplete then never runs, so scanFinished stays false
                // and checkScanCompletion keeps replaying the animation.
                Log.e(logTag, "onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {
                Log.d(logTag, "onComplete");
                runOnUiThread(this::showAppCount);
            }

            private void showAppCount() {
                // Rebuilding the adapter binds it to the list delivered by onNext.
                setupRecyclerView();
                appCount = runningApps.size();
                txtNumberApp.setText(appCount + " ");
                scanFinished = true;
            }
        };
    }

    public Observable<Object> createRunningAppsObservable() {
        // The observable is cold: loadRunningApps runs once per subscription, on the io scheduler
        // chosen in onCreate.
        return Observable.create(emitter -> loadRunningApps(emitter));
    }

    private void loadRunningApps(ObservableEmitter emitter) throws Exception {
        if (!emitter.isDisposed()) {
            // On API 22 and up the list comes from getUsageAppServices, and below that from
            // getRunningAppServices. Either way exactly one holder is emitted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                emitter.onNext(new AppServicesHolder(AppServiceUtils.getUsageAppServices(this)));
            } else {
                emitter.onNext(new AppServicesHolder(
                        AppServiceUtils.getRunningAppServices(this)));
            }
        }

        // Checked again because loading can take time; after disposal, completion is not
        // delivered.
        if (!emitter.isDisposed()) {
            emitter.onComplete();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the observer from touching views after the activity is gone; disposable
        // is null if the subscription never reached onSubscribe.
        if (disposable != null) disposable.dispose();
    }

    public void onViewClickedCancel() {
        finish();
    }
}
