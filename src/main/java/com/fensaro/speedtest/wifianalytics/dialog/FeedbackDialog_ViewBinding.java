/*
 * Assigns FeedbackDialog's six view fields from the source view and clears them on unbind. No
 * listeners are set here, since the dialog attaches its own.
 */
package com.fensaro.speedtest.wifianalytics.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.speedtest.wifianalytics.R;


public class FeedbackDialog_ViewBinding implements Unbinder {
  private FeedbackDialog target;

  public FeedbackDialog_ViewBinding(FeedbackDialog target, View source) {
    this.target = target;

    target.imgFeedback = Utils.findRequiredViewAsType(source, R.id.dx, "field 'imgFeedback'", ImageView.class);
    // Ids such as this one also appear in other dialogs' bindings. Each lookup searches only the
    // given source view, so they don't clash.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.nd, "field 'txtTitle'", TextView.class);
    target.edtFeedback = Utils.findRequiredViewAsType(source, R.id.c6, "field 'edtFeedback'", EditText.class);
    target.txtSubmit = Utils.findRequiredViewAsType(source, R.id.n4, "field 'txtSubmit'", TextView.class);
    target.txtLater = Utils.findRequiredViewAsType(source, R.id.mg, "field 'txtLater'", TextView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.ja, "field 'rlParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FeedbackDialog target = this.target;
    // unbind works once: it nulls target before clearing, so a repeat call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFeedback = null;
    target.txtTitle = null;
    target.edtFeedback = null;
    target.txtSubmit = null;
    target.txtLater = null;
    target.rlParent = null;
  }
}
