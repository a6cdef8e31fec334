/*
 * Mutable pair of download and upload float values, set in the constructor and changed through
 * setters with no checks, so negative or NaN values pass unchanged.
 */
package com.fensaro.speedtest.wifianalytics.model;

public class DataStats {
    private float valueDowload;
    private float valueUpload;

    public DataStats(float valueDowload, float valueUpload) {
        this.valueDowload = valueDowload;
        this.valueUpload = valueUpload;
    }

    public float getValueDowload() {
        return valueDowload;
    }

    public void setValueDowload(float valueDowload) {
        this.valueDowload = valueDowload;
    }

    public float getValueUpload() {
        return valueUpload;
    }

    public void setValueUpload(float valueUpload) {
        this.valueUpload = valueUpload;
    }
}
