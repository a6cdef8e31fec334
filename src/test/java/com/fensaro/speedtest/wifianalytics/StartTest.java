/*
 * Drives the launch flow through Robolectric. On a first run with no stored flags, clicking b3 on
 * the splash leads to HowToUseActivity, whose four pages lead on to MainActivity and its five
 * tabs. With both Hawk flags set, the splash skips straight to MainActivity. Robolectric records
 * started activities without launching them, so each step builds the next activity from the intent
 * the previous one queued.
 */
package com.fensaro.speedtest.wifianalytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.fensaro.speedtest.wifianalytics.activity.HowToUseActivity;
import com.fensaro.speedtest.wifianalytics.activity.MainActivity;
import com.fensaro.speedtest.wifianalytics.activity.SplashActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The start: splash, the first-run Start and intro, then the main screen's five tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunGoesThroughStartAndIntroToMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.b3).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.lr).getVisibility());

        splash.findViewById(R.id.b3).performClick();
        // getNextStartedActivity pops the intent the click queued, and that intent is then passed
        // to buildActivity below.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HowToUseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        HowToUseActivity intro = Robolectric.buildActivity(HowToUseActivity.class, next).setup().get();
        // Runs the main-thread work the intro posted during setup, so layout has happened before
        // any bounds are read.
        ShadowLooper.idleMainLooper();
        // On the host's 320x470dp screen every view lies inside the window, and the wave covers no text.
        View window = intro.getWindow().getDecorView();
        Rect wave = bounds(intro.findViewById(R.id.o9));
        for (int id : new int[] {R.id.o3, R.id.ew, R.id.nd, R.id.lu, R.id.mq}) {
            Rect view = bounds(intro.findViewById(id));
            assertTrue(view.height() > 0 && view.top >= 0 && view.bottom <= window.getHeight());
            assertFalse(Rect.intersects(view, wave));
        }
        TextView title = intro.findViewById(R.id.nd);
        String[] titles = {intro.getString(R.string.ah), intro.getString(R.string.i2),
                intro.getString(R.string.aw), intro.getString(R.string.bz)};
        // Each pass checks the current page's title in nd, then clicks mq and idles so the page
        // change lands. The fourth click, on the last page, is the one expected to start
        // MainActivity.
        for (int page = 0; page < 4; page++) {
            assertEquals(titles[page], title.getText().toString());
            intro.findViewById(R.id.mq).performClick();
            ShadowLooper.idleMainLooper();
        }
        Intent main = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        TabLayout tabs = mainActivity.findViewById(R.id.tabLayout);
        assertEquals(5, tabs.getTabCount());
    }

    /**
     * Gives the view's rectangle in window coordinates: getLocationInWindow supplies the top-left
     * corner and the view's size the rest. For example, a 100x40 view at (20, 300) gives (20, 300,
     * 120, 340).
     */
    private static Rect bounds(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    public void laterLaunchGoesStraightToMain() {
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        Hawk.put("check_start", true);
        Hawk.put("how_tu_use", true);
        // The first splash is built before the flags are written and destroyed after, so only the
        // second launch starts with both set.
        first.destroy();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
