package com.dorbevo.home.account.model;

import rx.Observable;

/**
 * The platform upgrade the home screen asks for on a debug account. No request or setting in the
 * app names what it upgrades, so it reports that nothing was upgraded.
 */
public class PlatformUpgradeModelImpl implements IPlatformUpgradeModel {

    public Observable<Boolean> upgradePlatform(String accountId, String userToken) {
        return Observable.just(Boolean.FALSE);
    }
}
