// Stand-in for the Tuya SDK (not served here): the system location provider (not part of this app).
package com.tuyasmart.stencil.location;

import android.content.Context;

import com.tuyasmart.listener.ILocation;
import com.tuyasmart.listener.ILocationManager;

public abstract class SystemLocationService {
    public abstract ILocation getLocationMap(Context context, ILocationManager manager);
}
