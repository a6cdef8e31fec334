/*
 * Value holder for one app. Identity rests on the package name alone, so sets and contains() treat
 * two entries as the same app whatever their labels.
 */
package com.fensaro.speedtest.wifianalytics.model;

/**
 * An app with running services or recent use: its label and package. Two are equal when their
 * packages are, so a list holds each app once.
 */
public class RunningAppServices {
    private final String label;
    private final String namePackage;

    public RunningAppServices(String label, String namePackage) {
        this.label = label;
        this.namePackage = namePackage;
    }

    public String getNamePackage() {
        return namePackage;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, so equals(null) is false; ("A", "p.q") equals ("B",
        // "p.q"). namePackage must not be null, or this and hashCode throw.
        return o instanceof RunningAppServices && namePackage.equals(((RunningAppServices) o).namePackage);
    }

    @Override
    public int hashCode() {
        return namePackage.hashCode();
    }
}
