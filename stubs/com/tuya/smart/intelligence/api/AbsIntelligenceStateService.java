// Stand-in for the Tuya SDK (not served here): the energy and health mini programs (not part of this app).
package com.tuya.smart.intelligence.api;

import android.content.Context;
import android.os.Bundle;

public abstract class AbsIntelligenceStateService {
    public abstract void startEnergyMiniProgram(Context context);

    public abstract void startHealthCenterMiniProgram(Context context);

    public abstract void refresh(Bundle args);
}
