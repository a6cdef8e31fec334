/*
 * Shows the speed-test screen as a fragment. It inflates the layout, binds the view fields through
 * ButterKnife, loads an image into imgSpeedtest, and requests an ad that is shown in rlAd after it
 * loads. Bindings are released in onDestroyView.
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
import com.fensaro.speedtest.wifianalytics.activity.SpeedTestActivity;

import unnamed.AdHelper;
import unnamed.AdLoadCallback;

public class SpeedTestFragment extends Fragment {
	ImageView imgSpeedtest;
	TextView txtTextTapToTestSpeed;
	TextView btnClick;
	RelativeLayout rlTop;
	RelativeLayout rlAd;

	/**
	 * ButterKnife.bind creates a new Unbinder each time the view is created. onDestroyView uses it
	 * to null the view fields.
	 */
	Unbinder unbinder;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.b6, container, false);
		unbinder = ButterKnife.bind(this, view);
		// Relies on the bind call above having set imgSpeedtest.
		Glide.with(getContext()).load(R.drawable.ir).into(imgSpeedtest);
		AdHelper.loadAd(getContext(), "v2_ad_fr_speed", new AdLoadCallback() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// The ad may load after the view is destroyed (rlAd is then unbound) or the
				// fragment detached; without a view nothing is shown.
				if (SpeedTestFragment.this.getView() == null) {
					return;
				}
				AdHelper.showAd(SpeedTestFragment.this.getContext(), "v2_ad_fr_speed", rlAd, R.layout.be);
			}
		});
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	/**
	 * Called from SpeedTestFragment_ViewBinding's click listener on btnClick. It opens
	 * SpeedTestActivity.
	 */
	public void onViewClickedTestSpeed() {
		startActivity(new Intent(getContext(), SpeedTestActivity.class));
	}
}
