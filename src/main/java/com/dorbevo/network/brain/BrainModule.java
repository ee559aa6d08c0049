/*
 * Declares Retrofit GET endpoints, relative to the base URL of the Retrofit instance that builds
 * this interface. They look up server base URLs by account, country or region, list all base URLs,
 * look up a uid by account and read the server time. Each method returns an Observable of one
 * BaseResponse, and nothing is sent until it is subscribed.
 */
package com.dorbevo.network.brain;

import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.entity.UidResult;
import com.dorbevo.network.base.bean.entity.brain.BrainAllResult;
import com.dorbevo.network.base.bean.entity.brain.BrainTimeResult;
import com.dorbevo.network.base.bean.entity.brain.BrainUrlResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface BrainModule {
    /**
     * Retrofit leaves out a query parameter whose value is null, so either account or country may
     * be passed alone.
     */
    @GET("account/get-baseurl")
    Observable<BaseResponse<BrainUrlResult>> getBrainUrlByAccountOrCountry(@Query("account") String account, @Query("country") String country);

    @GET("server/region")
    Observable<BaseResponse<BrainUrlResult>> getBrainUrlByRegion(@Query("region") String region);

    @GET("server/baseurls")
    Observable<BaseResponse<BrainAllResult>> getBrainAllUrl();

    @GET("account/baseurl")
    Observable<BaseResponse<BrainUrlResult>> getBrainUrlByAccount(@Query("account") String account);

    @GET("account/country")
    Observable<BaseResponse<BrainUrlResult>> getBrainUrlByCountry(@Query("country") String country);

    @GET("account/tuya")
    Observable<BaseResponse<UidResult>> getUidByAccount(@Query("account") String account);

    @GET("global/time")
    Observable<BaseResponse<BrainTimeResult>> getBrainTime();

}
