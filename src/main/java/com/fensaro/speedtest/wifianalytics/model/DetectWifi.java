/*
 * Holds three mutable strings, selecttedApp, detectScanning and name, set together by the
 * constructor and readable or replaceable one at a time.
 */
package com.fensaro.speedtest.wifianalytics.model;

public class DetectWifi {
    /**
     * No field is checked, so null or empty strings are kept as given and reach callers of the
     * getters.
     */
    private String selecttedApp;
    private String detectScanning;
    private String name;

    public DetectWifi(String selecttedApp, String detectScanning, String name) {
        this.selecttedApp = selecttedApp;
        this.detectScanning = detectScanning;
        this.name = name;
    }

    public String getSelecttedApp() {
        return selecttedApp;
    }

    public void setSelecttedApp(String selecttedApp) {
        this.selecttedApp = selecttedApp;
    }

    public String getDetectScanning() {
        return detectScanning;
    }

    public void setDetectScanning(String detectScanning) {
        this.detectScanning = detectScanning;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
