package com.dorbevo.home.home.model;

import com.dorbevo.network.account.AccountService;

import rx.Observable;

/**
 * Passes each call to the AccountService singleton: updateHomeSetting sets the status of the
 * message with the given id.
 */
public class HomeModelImpl implements IHomeModel {
    @Override
    public Observable getLastActiveMessage() {
        return AccountService.getInstance().getLastActiveMessage();
    }

    @Override
    public Observable updateHomeSetting(String homeIdStr, int unit) {
        return AccountService.getInstance().updateMessageStatus(homeIdStr, unit);
    }
}
