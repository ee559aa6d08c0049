// Stand-in for the Tuya SDK (not served here): gives the phone's place (no location provider is part of this app).
package com.tuyasmart.stencil.location;

public abstract class LocationService {
    /** Told the phone's place once. */
    public interface LocationListener {
        void onLocation(double lat, double lng);
    }

    public abstract void getLocationImmediate(LocationListener listener);
}
