// Stand-in for the Tuya SDK (not served here): hears the places a location provider finds.
package com.tuyasmart.listener;

import com.tuyasmart.stencil.bean.location.LocationBean;

public interface ILocationManager {
    void onLocation(LocationBean bean);
}
