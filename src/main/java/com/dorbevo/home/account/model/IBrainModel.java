/*
 * Declares a time lookup and two URL lookups, each returned as a raw Observable.
 */
package com.dorbevo.home.account.model;

import com.dorbevo.home.base.mvp.IBaseModel;

import rx.Observable;

public interface IBrainModel extends IBaseModel {
    Observable getBrainTime();

    Observable getBrainUrlByAccountOrCountry(String account, String countryCode);

    Observable getBrainUrlByCountry(String countryCode);
}
