// Stand-in for the Tuya SDK (not served here): the phone's place changed.
package com.tuyasmart.stencil.event.type;

import com.tuyasmart.stencil.bean.location.LocationBean;

public class LocationEventModel {
    private final LocationBean locationBean;

    public LocationEventModel(LocationBean locationBean) {
        this.locationBean = locationBean;
    }

    public LocationBean getLocationBean() { return locationBean; }
}
