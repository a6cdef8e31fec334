/*
 * An ExpandableItemLayout subclass whose three constructors pass straight to the parent.
 */
package com.fensaro.speedtest.wifianalytics.adapter;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.ExpandableItemLayout;

public class CustomExpendableItem extends ExpandableItemLayout {
    public CustomExpendableItem(Context context) {
        super(context);
    }

    public CustomExpendableItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomExpendableItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only calls the parent, so collapse behaves exactly as in ExpandableItemLayout.
     */
    @Override
    public void collapse() {
        super.collapse();
    }
}
