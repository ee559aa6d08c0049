// Stand-in for the Tuya SDK (not served here): the home bundle's service: who hears of left and completed homes, and the default home's rules.
package com.tuya.smart.family.api;

import android.content.Context;

import com.tuya.smart.family.api.listener.OnFamilyCompleteListener;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.family.api.listener.OnLeaveFamilyListener;

public abstract class AbsFamilyBusinessService {
    /** Tells whether a home is the default one made for a new user. */
    public interface DefaultFamilyLogic {
        boolean isDefaultHome(long homeId, String name);

        /** Tells whether the home's details (name, place, rooms) were filled in. */
        boolean isHomeInfoCompleted(HomeBean home);
    }

    public abstract DefaultFamilyLogic obtainDefaultFamilyLogic(Context context);

    public abstract void registerFamilyCompleteListener(OnFamilyCompleteListener listener);

    public abstract void unregisterFamilyCompleteListener(OnFamilyCompleteListener listener);

    public abstract void registerLeaveFamilyListener(OnLeaveFamilyListener listener);

    public abstract void unregisterLeaveFamilyListener(OnLeaveFamilyListener listener);
}
