/*
 * Wires DoneDialog to its layout by looking up each field in the source view. The close icon and
 * the action text also get listeners that forward to onViewClickedClose and onViewClicked. Those
 * two clickable views are kept in their own fields so that unbind can remove the listeners after
 * clearing the dialog's references.
 */
package com.fensaro.speedtest.wifianalytics.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.speedtest.wifianalytics.R;

import unnamed.ClickListener;

public class DoneDialog_ViewBinding implements Unbinder {
  private DoneDialog target;

  /**
   * Kept only so that unbind can detach the listener after target's imgClose has been cleared.
   */
  private View imgCloseView;

  private View txtClickView;

  public DoneDialog_ViewBinding(DoneDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView split the lookup from the typed cast, so the same View can
    // also receive a listener. Either step throws if the id is missing or the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.dh, "field 'imgClose' and method 'onViewClickedClose'");
    target.imgClose = Utils.castView(view, R.id.dh, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // The anonymous ClickListener captures target, so forwarding continues until unbind sets this
    // listener to null.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedClose();
      }
    });
    target.imgDone = Utils.findRequiredViewAsType(source, R.id.dv, "field 'imgDone'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.nd, "field 'txtTitle'", TextView.class);
    target.txtBody = Utils.findRequiredViewAsType(source, R.id.lu, "field 'txtBody'", TextView.class);
    target.imgIconType = Utils.findRequiredViewAsType(source, R.id.e4, "field 'imgIconType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m0, "field 'txtClick' and method 'onViewClicked'");
    target.txtClick = Utils.castView(view, R.id.m0, "field 'txtClick'", TextView.class);
    txtClickView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.txtWifiName = Utils.findRequiredViewAsType(source, R.id.nq, "field 'txtWifiName'", TextView.class);
    target.txtWifiState = Utils.findRequiredViewAsType(source, R.id.nr, "field 'txtWifiState'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.j0, "field 'rlContent'", RelativeLayout.class);
    target.rlAd = Utils.findRequiredViewAsType(source, R.id.hc, "field 'rlAd'", RelativeLayout.class);
    // Looked up without a type, as a plain View.
    target.view = Utils.findRequiredView(source, R.id.nx, "field 'view'");
    target.txtDowload = Utils.findRequiredViewAsType(source, R.id.m9, "field 'txtDowload'", TextView.class);
    target.txtUpload = Utils.findRequiredViewAsType(source, R.id.nh, "field 'txtUpload'", TextView.class);
    target.rlContentSpped = Utils.findRequiredViewAsType(source, R.id.j2, "field 'rlContentSpped'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DoneDialog target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.imgDone = null;
    target.txtTitle = null;
    target.txtBody = null;
    target.imgIconType = null;
    target.txtClick = null;
    target.txtWifiName = null;
    target.txtWifiState = null;
    target.rlContent = null;
    target.rlAd = null;
    target.view = null;
    target.txtDowload = null;
    target.txtUpload = null;
    target.rlContentSpped = null;

    // Removing the listeners drops the anonymous objects that still hold the dialog.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    txtClickView.setOnClickListener(null);
    txtClickView = null;
  }
}
