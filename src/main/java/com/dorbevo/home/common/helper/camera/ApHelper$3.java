package com.dorbevo.home.common.helper.camera;

import rx.Observer;

/**
 * Timer observer: every tick issues one pair-status query. Completion and errors are ignored.
 */
class ApHelper$3 implements Observer<Long> {
    boolean isV2;
    ApHelper.QueryApPairStatusListener statusListener;
    ApHelper apHelper;

    @Override
    public void onNext(Long tick) {
        apHelper.queryPairStatus(isV2, statusListener);
    }

    @Override
    public void onCompleted() {}

    @Override
    public void onError(Throwable e) {}
}
