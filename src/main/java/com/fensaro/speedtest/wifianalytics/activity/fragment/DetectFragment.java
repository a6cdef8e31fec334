/*
 * Shows the detect screen as a fragment. onCreateView inflates the layout, lets ButterKnife fill
 * the view fields and the click handler, loads an image into imgDetect with Glide, and requests an
 * ad that goes into rlAd once loaded. onDestroyView releases the bindings, so the view fields are
 * null until the next onCreateView. A tap on btnClick reaches onViewClickedDetect through the
 * binding.
 */
package com.fensaro.speedtest.wifianalytics.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.fensaro.speedtest.wifianalytics.R;
import com.fensaro.speedtest.wifianalytics.activity.DetectActivity;

import unnamed.AdHelper;
import unnamed.AdLoadCallback;

public class DetectFragment extends Fragment {
    /**
     * The view fields are package-private so that DetectFragment_ViewBinding can assign them
     * during bind and null them in unbind.
     */
    ImageView imgDetect;
    TextView txtTextTapToDetect;
    TextView btnClick;
    RelativeLayout rlTop;
    RelativeLayout rlAd;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.b3,container,false);
        // Must run before the Glide call, which needs imgDetect already set.
        unbinder = ButterKnife.bind(this,view);
        Glide.with(getContext()).load(R.drawable.iq).into(imgDetect);
        AdHelper.loadAd(getContext(), "v2_ad_fr_detect", new AdLoadCallback() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The callback can arrive after the view is destroyed or the fragment detached;
                // with no view (rlAd is then unbound) the ad is skipped.
                if (DetectFragment.this.getView() == null) {
                    return;
                }
                AdHelper.showAd(DetectFragment.this.getContext(), "v2_ad_fr_detect", rlAd, R.layout.be);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each onCreateView stores a fresh Unbinder, so each view is unbound once.
        unbinder.unbind();
    }

    public void onViewClickedDetect() {
        startActivity(new Intent(getContext(),DetectActivity.class));
    }
}
