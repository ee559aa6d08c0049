// Stand-in for the Tuya SDK (not served here): told one fix of the phone's place.
package com.tuyasmart.listener;

public interface LocationImmediateListener {
    void getLocationResult(double lon, double lat);
}
