/*
 * Wraps ViewPager behind a flag that, when set, makes it ignore every touch, so a swipe cannot
 * turn the page. Both the intercept step and the touch handler check the flag; code can still
 * change the page.
 */
package com.fensaro.speedtest.wifianalytics.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose paging by swipe can be turned off. setCurrentItem still changes the page.
 */
public class ViewPagerNotSwipe extends ViewPager {
    /**
     * False by default, so the pager swipes like a plain one until setNotSwipe(true) is called.
     */
    private boolean notSwipe;

    public ViewPagerNotSwipe(Context context) {
        super(context);
    }

    public ViewPagerNotSwipe(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNotSwipe(boolean notSwipe) {
        this.notSwipe = notSwipe;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the touches with the children, so the pager never starts a drag.
        return !notSwipe && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The short-circuit skips super while swiping is off, so no drag state builds up inside
        // ViewPager.
        return !notSwipe && super.onTouchEvent(ev);
    }
}
