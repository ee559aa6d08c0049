// Stand-in for the Tuya SDK (not served here): the current home as the scene bundle knows it.
package com.tuya.smart.commonbiz.relation.api;

import com.tuya.smart.commonbiz.relation.api.observer.OnRelationChangeObserver;

public abstract class AbsRelationService {
    public abstract long getCurrentGid();

    public abstract String getCurrentName();

    public abstract void registerRelationShiftObserver(OnRelationChangeObserver observer);

    public abstract void unregisterRelationShiftObserver(OnRelationChangeObserver observer);
}
