/*
 * Singleton facade over BrainModule: each fetch method asks DorbevoServiceManager for the Retrofit
 * service on every call and forwards its arguments unchanged. When the manager returns null, the
 * method returns an Observable that emits one empty BaseResponse, so subscribers get a value whose
 * fields they must check instead of a failed request. It exposes four of BrainModule's seven
 * endpoints.
 */
package com.dorbevo.network.brain;

import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.core.DorbevoServiceManager;

import rx.Observable;

public class BrainService {
    private static volatile BrainService instance;

    public static BrainService getInstance()
    {
        if(instance == null)
        {
            synchronized (BrainService.class)
            {
                // The second check inside the lock keeps two threads that both saw null from each
                // building an instance.
                if(instance == null)
                {
                    instance = new BrainService();
                }
            }
        }
        return instance;
    }


    public Observable fetchBrainUrlByAccountOrCountry(String account, String country) {
        BrainModule module = getBrainModule();
        if(module == null) {
            return Observable.just(new BaseResponse());
        }
        return module.getBrainUrlByAccountOrCountry(account, country);
    }

    public Observable fetchBrainUrlByCountry(String country) {
        BrainModule module = getBrainModule();
        if(module == null) {
            return Observable.just(new BaseResponse());
        }
        return module.getBrainUrlByCountry(country);
    }

    public Observable fetchUidByAccount(String account) {
        BrainModule module = getBrainModule();
        if(module == null) {
            return Observable.just(new BaseResponse());
        }
        return module.getUidByAccount(account);
    }

    public Observable fetchBrainTime() {
        BrainModule module = getBrainModule();
        if(module == null) {
            return Observable.just(new BaseResponse());
        }
        return module.getBrainTime();
    }

    private BrainModule getBrainModule() {
        return (BrainModule) DorbevoServiceManager.getInstance().getApiService(BrainModule.class);
    }
}
