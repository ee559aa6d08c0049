package com.dorbevo.home.home.model;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.bean.camera.ListDeviceItem;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.PackInfoResult;
import com.dorbevo.network.pack.PackService;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Asks the cloud for each camera's plan (owned cameras by their own pack, shared ones by the
 * share pack) and writes it into the list item: a plan in service opens the cloud, an existing
 * plan counts as a subscription, and its end time is kept.
 */
public class DeviceModelImpl implements IDeviceModel {

    @Override
    public Observable loadDeviceCloudStatus(List deviceItems) {
        final List<ListDeviceItem> items = (List<ListDeviceItem>) deviceItems;
        return Observable.from(CollectionUtil.safeFor(items))
                .concatMap(new Func1<ListDeviceItem, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(ListDeviceItem item) {
                        return loadCloudStatus(item);
                    }
                })
                .toList()
                .map(new Func1<List<Boolean>, List<ListDeviceItem>>() {
                    @Override
                    public List<ListDeviceItem> call(List<Boolean> loaded) {
                        return items;
                    }
                });
    }

    /**
     * A failed or empty answer leaves the item as it was.
     */
    private Observable<Boolean> loadCloudStatus(final ListDeviceItem item) {
        if (item == null || item.getDeviceId() == null) {
            return Observable.just(false);
        }
        Observable<BaseResponse<PackInfoResult>> request = PackService.getInstance().getPackInfoByType(item.getDeviceId(), item.getBindType());
        return request.map(new Func1<BaseResponse<PackInfoResult>, Boolean>() {
            @Override
            public Boolean call(BaseResponse<PackInfoResult> response) {
                if (response == null || response.getCode() != StateCode.SUCCESS.code || response.getData() == null) {
                    return false;
                }
                PackInfoResult pack = response.getData();
                item.setOpenCloud(pack.getStatus() == 1);
                item.setSubscribeCloud(pack.getExist_cloud() == 1);
                item.setCloudTime(pack.getEnd_time());
                return true;
            }
        }).onErrorReturn(new Func1<Throwable, Boolean>() {
            @Override
            public Boolean call(Throwable throwable) {
                return false;
            }
        });
    }
}
