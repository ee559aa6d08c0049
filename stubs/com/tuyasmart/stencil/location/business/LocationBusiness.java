// Stand-in for the Tuya SDK (not served here): asks the cloud which country a place is in (the Tuya cloud is not reached here).
package com.tuyasmart.stencil.location.business;

import com.tuya.smart.android.network.Business;
import com.tuyasmart.stencil.bean.location.LocationBean;

public class LocationBusiness extends Business {
    public void getCountry(double lat, double lon, String provider, ResultListener<LocationBean> listener) {
        unavailable("tuya.m.location.get", listener);
    }
}
