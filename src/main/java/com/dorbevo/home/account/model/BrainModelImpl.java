/*
 * Adapts BrainService to IBrainModel: each getter calls the matching fetch method and returns its
 * Observable unchanged, with account and country code passed through as given.
 */
package com.dorbevo.home.account.model;

import com.dorbevo.network.brain.BrainService;

import rx.Observable;

public class BrainModelImpl implements IBrainModel {
    @Override
    public Observable getBrainTime() {
        return BrainService.getInstance().fetchBrainTime();
    }

    @Override
    public Observable getBrainUrlByAccountOrCountry(String account, String countryCode) {
        return BrainService.getInstance().fetchBrainUrlByAccountOrCountry(account, countryCode);
    }

    @Override
    public Observable getBrainUrlByCountry(String countryCode) {
        return BrainService.getInstance().fetchBrainUrlByCountry(countryCode);
    }
}
