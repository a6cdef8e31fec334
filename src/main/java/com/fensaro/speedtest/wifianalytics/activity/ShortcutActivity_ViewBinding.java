/*
 * Copies the views of a ShortcutActivity layout into the activity's fields and wires three of them
 * to the activity's click handler. The constructor does all the lookups against one source view;
 * unbind later undoes every assignment and listener. The two steps must come in that order, and
 * unbind may run only once, because it clears target and throws when it finds it already cleared.
 */
package com.fensaro.speedtest.wifianalytics.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.speedtest.wifianalytics.R;

import unnamed.ClickListener;

/**
 * Holds the bound activity and the three clickable views between the constructor and unbind; a
 * null target marks the bindings as cleared.
 */
public class ShortcutActivity_ViewBinding implements Unbinder {
  private ShortcutActivity target;

  /**
   * Kept as a plain View so unbind can detach its listener; the same object is also stored in
   * target.imgClosed.
   */
  private View imgClosedView;

  private View txtCloseView;

  private View rlBoostedView;

  /**
   * Every lookup reads from source, so source must be the root that holds these ids. The three
   * listeners all call target.onViewClicked(view), and the passed view is what tells the close
   * image, close text and boosted layout apart.
   */
  public ShortcutActivity_ViewBinding(final ShortcutActivity target, View source) {
    this.target = target;

    View view;
    // view1 to view5 are bound as plain View with no type check. Only findOptionalViewAsType and
    // castView check the class.
    view = source.findViewById(R.id.ny);
    target.view1 = view;
    view = source.findViewById(R.id.nz);
    target.view2 = view;
    view = source.findViewById(R.id.o0);
    target.view3 = view;
    view = source.findViewById(R.id.o1);
    target.view4 = view;
    view = source.findViewById(R.id.o2);
    target.view5 = view;
    // findOptionalViewAsType leaves the field null when the id is absent from the layout, so these
    // fields may be null in the activity.
    target.imgCircleSmall = Utils.findOptionalViewAsType(source, R.id.dg, "field 'imgCircleSmall'", ImageView.class);
    target.imgCloud2 = Utils.findOptionalViewAsType(source, R.id.dk, "field 'imgCloud2'", ImageView.class);
    target.imgCloud3 = Utils.findOptionalViewAsType(source, R.id.dl, "field 'imgCloud3'", ImageView.class);
    target.imgCloud1 = Utils.findOptionalViewAsType(source, R.id.dj, "field 'imgCloud1'", ImageView.class);
    target.imgRocket = Utils.findOptionalViewAsType(source, R.id.ed, "field 'imgRocket'", ImageView.class);
    target.imgCircle = Utils.findOptionalViewAsType(source, R.id.df, "field 'imgCircle'", ImageView.class);
    target.imgLine = Utils.findOptionalViewAsType(source, R.id.e5, "field 'imgLine'", ImageView.class);
    target.rlRootView = Utils.findOptionalViewAsType(source, R.id.jb, "field 'rlRootView'", RelativeLayout.class);
    // Stored with no cast, the same as view1 to view5.
    target.view = source.findViewById(R.id.nx);
    target.rlAd = Utils.findOptionalViewAsType(source, R.id.hc, "field 'rlAd'", RelativeLayout.class);
    // Unlike the optional lookups, this id must be in the layout: a null from findViewById makes
    // setOnClickListener below throw a NullPointerException.
    view = source.findViewById(R.id.di);
    target.imgClosed = Utils.castView(view, R.id.di, "field 'imgClosed'", ImageView.class);
    imgClosedView = view;
    // The listener captures the final target parameter, not the field, so it keeps reaching the
    // activity even after unbind nulls this.target; that is why unbind also removes it.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = source.findViewById(R.id.m1);
    target.txtClose = Utils.castView(view, R.id.m1, "field 'txtClose'", TextView.class);
    txtCloseView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.rlClose = Utils.findOptionalViewAsType(source, R.id.hm, "field 'rlClose'", RelativeLayout.class);
    target.imgBoosted = Utils.findOptionalViewAsType(source, R.id.d8, "field 'imgBoosted'", ImageView.class);
    target.txtBoosted = Utils.findOptionalViewAsType(source, R.id.lw, "field 'txtBoosted'", TextView.class);
    target.txtPercent = Utils.findOptionalViewAsType(source, R.id.mv, "field 'txtPercent'", TextView.class);
    target.rlContainerBoosted = Utils.findOptionalViewAsType(source, R.id.hv, "field 'rlContainerBoosted'", RelativeLayout.class);
    // Same required lookup as imgClosed: the boosted layout must exist, or setting its listener
    // fails.
    view = source.findViewById(R.id.hj);
    target.rlBoosted = Utils.castView(view, R.id.hj, "field 'rlBoosted'", RelativeLayout.class);
    rlBoostedView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the field into a local and nulling it first means a second unbind sees null and
    // throws instead of clearing twice.
    ShortcutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
    target.imgCircleSmall = null;
    target.imgCloud2 = null;
    target.imgCloud3 = null;
    target.imgCloud1 = null;
    target.imgRocket = null;
    target.imgCircle = null;
    target.imgLine = null;
    target.rlRootView = null;
    target.view = null;
    target.rlAd = null;
    target.imgClosed = null;
    target.txtClose = null;
    target.rlClose = null;
    target.imgBoosted = null;
    target.txtBoosted = null;
    target.txtPercent = null;
    target.rlContainerBoosted = null;
    target.rlBoosted = null;

    // Removing the listeners breaks the path from each view back to the activity through the
    // captured target.
    imgClosedView.setOnClickListener(null);
    imgClosedView = null;
    txtCloseView.setOnClickListener(null);
    txtCloseView = null;
    rlBoostedView.setOnClickListener(null);
    rlBoostedView = null;
  }
}
