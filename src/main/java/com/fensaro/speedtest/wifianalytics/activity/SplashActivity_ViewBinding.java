/*
 * Binds SplashActivity's five view fields and routes taps on the start button and the policy text
 * to onStartClicked and onPolicyClicked. The two clickable views are kept in private fields so
 * that unbind can remove their listeners after nulling every bound field. unbind throws on a
 * second call.
 */
package com.fensaro.speedtest.wifianalytics.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.speedtest.wifianalytics.R;

import me.itangqi.waveloadingview.WaveLoadingView;

import unnamed.ClickListener;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View viewBtnStart;

  private View viewTxtPolicy;

  /**
   * target is final because the anonymous listeners call methods on it, and every id must exist in
   * source or the lookups throw.
   */
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.waveLoadingView = Utils.findRequiredViewAsType(source, R.id.o9, "field 'waveLoadingView'", WaveLoadingView.class);
    // This field is a plain View, so it is bound without a cast.
    target.view = Utils.findRequiredView(source, R.id.nx, "field 'view'");
    target.imgWifi = Utils.findRequiredViewAsType(source, R.id.et, "field 'imgWifi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.b3, "field 'btnStart' and method 'onStartClicked'");
    target.btnStart = Utils.castView(view, R.id.b3, "field 'btnStart'", Button.class);
    viewBtnStart = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lr, "field 'txtPolicy' and method 'onPolicyClicked'");
    target.txtPolicy = Utils.castView(view, R.id.lr, "field 'txtPolicy'", TextView.class);
    viewTxtPolicy = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onPolicyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target marks the binding as released, so a later unbind throws instead of
    // running a second time.
    this.target = null;

    target.waveLoadingView = null;
    target.view = null;
    target.imgWifi = null;
    target.btnStart = null;
    target.txtPolicy = null;

    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
    viewTxtPolicy.setOnClickListener(null);
    viewTxtPolicy = null;
  }
}
