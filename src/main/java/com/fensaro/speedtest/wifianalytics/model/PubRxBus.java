/*
 * Exposes one static PublishSubject shared by all callers; subscribers see only items emitted
 * after they subscribe.
 */
package com.fensaro.speedtest.wifianalytics.model;

import io.reactivex.subjects.PublishSubject;

public class PubRxBus {
    private static final PublishSubject<Object> publishSubject = PublishSubject.create();

    public static PublishSubject<Object> getSubject() {
        return publishSubject;
    }
}
