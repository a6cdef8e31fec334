// Stand-in for MPAndroidChart's ComponentBase: a chart part (axis, legend, description) that can
// be switched off.
package com.github.mikephil.charting.components;

public class ComponentBase {

    /**
     * This is the only setting kept; MPAndroidChart's ComponentBase also holds offsets, text size
     * and color.
     */
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
