// Stand-in for the Tuya SDK (not served here): told when the current home changes.
package com.tuya.smart.commonbiz.relation.api.observer;

import com.tuya.smart.commonbiz.relation.api.bean.RelationBean;

import java.util.List;

public interface OnRelationChangeObserver {
    void onRelationChanged(List<RelationBean> relations, RelationBean operateRelationBean);
}
