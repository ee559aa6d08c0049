/*
 * Saves a new device order: sends the sort map as JSON to the server and, only after a success
 * response, writes each entry's position into the local device cache under the given uid and,
 * where idMap gives a mapped id for the key, into DorbevoDeviceHelper as well. The local writes
 * run inside flatMap, so they happen on the IO scheduler before the response reaches the main
 * thread. The view then gets SUCCESS or ERROR together with the response code as text.
 */
package com.dorbevo.home.camera.device.presenter;

import android.text.TextUtils;

import com.dorbevo.common.utils.json.GsonHelper;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.camera.device.view.IDorbevoDeviceSortView;
import com.dorbevo.home.common.db.dao.DeviceCacheService;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.device.DeviceService;

import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DorbevoDeviceSortPresenterImpl implements IDorbevoDeviceSortPresenter {

    private IDorbevoDeviceSortView view;

    public DorbevoDeviceSortPresenterImpl(IDorbevoDeviceSortView view) {
        this.view = view;
    }

    @Override
    public void updateDeviceSort(final String uid, final Map<String, Integer> sortMap, final Map<String, String> idMap) {
        // The whole sortMap is serialized and sent, so the server gets every entry, including ones
        // the local loop below skips.
        DeviceService.getInstance().updateDeviceSort(GsonHelper.convertToJson(sortMap))
                .flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> call(BaseResponse baseResponse) {
                        if(baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code) {
                            for(Map.Entry<String, Integer> entry : sortMap.entrySet()) {
                                if(entry == null) {
                                    continue;
                                }
                                // Entries with an empty key are skipped for the local writes only;
                                // they were still part of the JSON already sent.
                                if(TextUtils.isEmpty(entry.getKey())) {
                                    continue;
                                }
                                DeviceCacheService.getInstance().updateDeviceSort(uid, entry.getKey(), entry.getValue());
                                // The helper update needs a non-empty mapped id: with sortMap
                                // {a=0, b=1} and idMap {a=x}, the cache is updated for a and b,
                                // the helper only for x with position 0.
                                if(idMap != null && idMap.containsKey(entry.getKey()) && !TextUtils.isEmpty(idMap.get(entry.getKey()))) {
                                    DorbevoDeviceHelper.updateDeviceSort(idMap.get(entry.getKey()), entry.getValue());
                                }
                            }
                        }
                        // The response is passed on whatever its code, so the subscriber decides
                        // between success and error.
                        return Observable.just(baseResponse);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(view != null) {
                            // Failures of the request and exceptions from the local writes inside
                            // flatMap both end up here.
                            view.showSortResult("ERROR", e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // A missing response is logged, and later reported, with code 0.
                        DorbevoLog.debugCaller("-->> DeviceListPresenter updateDeviceSort update finish code" + (baseResponse == null ? 0 : baseResponse.getCode()));
                        if(baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code) {
                            if(view != null) {
                                view.showSortResult("SUCCESS", String.valueOf(baseResponse.getCode()));
                            }
                        } else {
                            if(view != null) {
                                view.showSortResult("ERROR", String.valueOf(baseResponse == null ? 0 : baseResponse.getCode()));
                            }
                        }
                    }
                });
    }

}
