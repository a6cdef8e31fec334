/*
 * Binds TriggerActivity's four view fields by id, with no click listeners, and clears them again
 * in unbind.
 */
package com.fensaro.speedtest.wifianalytics.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fensaro.speedtest.wifianalytics.R;


public class TriggerActivity_ViewBinding implements Unbinder {
  private TriggerActivity target;

  /**
   * Each id must exist in source with the matching class, or the Utils lookups throw with the
   * given field description.
   */
  public TriggerActivity_ViewBinding(TriggerActivity target, View source) {
    this.target = target;

    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.f6, "field 'layoutContainer'", RelativeLayout.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ae, "field 'adContainer'", RelativeLayout.class);
    target.lightBoxAnimation = Utils.findRequiredViewAsType(source, R.id.fa, "field 'lightBoxAnimation'", LottieAnimationView.class);
    target.giftAnimationView = Utils.findRequiredViewAsType(source, R.id.cn, "field 'giftAnimationView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    // Because no view got a listener, unbind only drops the target and the four field references,
    // and calling it twice throws.
    TriggerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.adContainer = null;
    target.lightBoxAnimation = null;
    target.giftAnimationView = null;
  }
}
