// Stand-in for the Tuya SDK (not served here): told when the current home (the "relation") is renamed, removed or switched, or when the list of homes changes.
package com.tuya.smart.commonbiz.relation.api.observer;

import com.tuya.smart.commonbiz.relation.api.bean.RelationBean;

import java.util.List;

public interface OnRelationChangeObserver {
    void onCurrentRelationNameChanged(String newName);

    void onCurrentRelationRemoved(long gid, String name, boolean byCurrentUser);

    void onNotifyAvailableRelationsChanged(List<RelationBean> relations, RelationBean operateRelationBean);

    /** No home is left; dissolved tells whether the last one was dissolved. */
    void onNotifyNoneRelation(boolean dissolved);

    void onRelationShift(long gid, String newName);
}
