// Stand-in for the Tuya SDK (not served here): the Google location provider (not part of this app).
package com.tuyasmart.stencil.location;

import android.content.Context;

import com.tuyasmart.listener.ILocation;
import com.tuyasmart.listener.ILocationManager;

public abstract class GoogleLocationService {
    public abstract ILocation getGoogleMap(Context context, ILocationManager manager);
}
