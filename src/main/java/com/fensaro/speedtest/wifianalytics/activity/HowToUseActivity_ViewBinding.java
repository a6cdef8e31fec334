/*
 * Binds HowToUseActivity's six view fields to its layout, and routes clicks on the Next text to
 * onViewClickedNext. A missing or wrongly typed view makes findRequired fail in the constructor,
 * and unbind clears the fields and the listener once.
 */
package com.fensaro.speedtest.wifianalytics.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.speedtest.wifianalytics.R;

import me.itangqi.waveloadingview.WaveLoadingView;
import me.relex.circleindicator.CircleIndicator;

import unnamed.ClickListener;

public class HowToUseActivity_ViewBinding implements Unbinder {
    private HowToUseActivity target;

    private View txtNextView;

    public HowToUseActivity_ViewBinding(final HowToUseActivity target, View source) {
        this.target = target;

        View view;
        target.waveLoadingView = Utils.findRequiredViewAsType(source, R.id.o9, "field 'waveLoadingView'", WaveLoadingView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.o3, "field 'viewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.ew, "field 'indicator'", CircleIndicator.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.nd, "field 'txtTitle'", TextView.class);
        target.txtBody = Utils.findRequiredViewAsType(source, R.id.lu, "field 'txtBody'", TextView.class);
        // mq serves as both the txtNext field and the click target, so it is looked up once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.mq, "field 'txtNext' and method 'onViewClickedNext'");
        target.txtNext = Utils.castView(view, R.id.mq, "field 'txtNext'", TextView.class);
        txtNextView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void onClick(View p0) {
                // The clicked view is not passed on; onViewClickedNext reads the current page from
                // viewPager instead.
                target.onViewClickedNext();
            }
        });
    }

    @Override
    public void unbind() {
        HowToUseActivity target = this.target;
        // Calling unbind after bindings are cleared throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.waveLoadingView = null;
        target.viewPager = null;
        target.indicator = null;
        target.txtTitle = null;
        target.txtBody = null;
        target.txtNext = null;

        // Removes the click listener so the Next text no longer calls into the cleared activity.
        txtNextView.setOnClickListener(null);
        txtNextView = null;
    }
}
