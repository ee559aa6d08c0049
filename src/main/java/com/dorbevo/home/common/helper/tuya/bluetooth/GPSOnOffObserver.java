/*
 * Adapts the library's location on/off observer to this package's GpsStateEvent, forwarding each
 * on or off callback unchanged. Everything happens in the constructor; the library observer is
 * created without being kept and is given owner as well.
 */
package com.dorbevo.home.common.helper.tuya.bluetooth;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

/**
 * Reports location services being switched on or off while owner lives (through the BLE
 * library's observer).
 */
public class GPSOnOffObserver {
    public interface GpsStateEvent {
        void onGpsStateOnChange();

        void onGpsStateOffChange();
    }

    public GPSOnOffObserver(Context context, LifecycleOwner owner, GpsStateEvent event) {
        new com.mivizo.bluetooth.observer.GPSOnOffObserver(context, owner,
                new com.mivizo.bluetooth.observer.GPSOnOffObserver.GpsStateEvent() {
                    @Override
                    public void onGpsOn() {
                        event.onGpsStateOnChange();
                    }

                    @Override
                    public void onGpsOff() {
                        event.onGpsStateOffChange();
                    }
                });
    }
}
