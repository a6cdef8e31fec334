/*
 * Binds PermissionBootsDialog's seven views, including a WaveLoadingView, from the source view and
 * nulls them on unbind. Only btnOk is later given a listener, and the dialog sets that itself.
 */
package com.fensaro.speedtest.wifianalytics.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.speedtest.wifianalytics.R;

import me.itangqi.waveloadingview.WaveLoadingView;


public class PermissionBootsDialog_ViewBinding implements Unbinder {
  private PermissionBootsDialog target;

  public PermissionBootsDialog_ViewBinding(PermissionBootsDialog target, View source) {
    this.target = target;

    // The WaveLoadingView class must match the view declared under this id, or the typed lookup
    // throws.
    target.waveLoadingView = Utils.findRequiredViewAsType(source, R.id.o9, "field 'waveLoadingView'", WaveLoadingView.class);
    target.texTitle = Utils.findRequiredViewAsType(source, R.id.l0, "field 'texTitle'", TextView.class);
    target.texContent = Utils.findRequiredViewAsType(source, R.id.kz, "field 'texContent'", TextView.class);
    target.rlContentDialog = Utils.findRequiredViewAsType(source, R.id.j1, "field 'rlContentDialog'", RelativeLayout.class);
    target.rlDialogBottom = Utils.findRequiredViewAsType(source, R.id.j4, "field 'rlDialogBottom'", RelativeLayout.class);
    target.imgPermission = Utils.findRequiredViewAsType(source, R.id.e9, "field 'imgPermission'", ImageView.class);
    // btnOk is typed as TextView, so any TextView subclass in the layout passes this cast.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.b1, "field 'btnOk'", TextView.class);
  }

  @Override
  public void unbind() {
    PermissionBootsDialog target = this.target;
    // Clearing target first makes unbind single-use; calling it again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the dialog's fields are cleared here; nothing removes the listener the dialog set on
    // btnOk.
    target.waveLoadingView = null;
    target.texTitle = null;
    target.texContent = null;
    target.rlContentDialog = null;
    target.rlDialogBottom = null;
    target.imgPermission = null;
    target.btnOk = null;
  }
}
