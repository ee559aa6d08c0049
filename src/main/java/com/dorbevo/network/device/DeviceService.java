/*
 * Gives callers one entry point for device-related server calls, each returning an RxJava
 * Observable. Each public call first fetches the device web-service interface from the shared
 * service manager through getDeviceModule. It then either forwards its arguments straight to the
 * matching interface method, or wraps them in a request object and passes that object's body
 * field. When the manager yields no interface, the call makes no request and returns an Observable
 * that emits one default-constructed BaseResponse and completes, so subscribers still get a value
 * instead of a null. The class holds no state beyond its lazily created singleton.
 */
package com.dorbevo.network.device;

import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.request.AwsAiConfigRequest;
import com.dorbevo.network.base.bean.request.DeleteDeviceRequest;
import com.dorbevo.network.base.bean.request.DeviceSortRequest;
import com.dorbevo.network.base.bean.request.FeedbackShareRequest;
import com.dorbevo.network.base.bean.request.ShareDeviceRequest;
import com.dorbevo.network.base.bean.request.UpdateAccessStatusRequest;
import com.dorbevo.network.base.bean.request.UpdateDeviceNameRequest;
import com.dorbevo.network.base.bean.request.UpdateTimingConfigRequest;
import com.dorbevo.network.base.core.DorbevoServiceManager;

import java.util.List;

import rx.Observable;

public class DeviceService {
    /**
     * volatile makes the reference written inside the synchronized block visible to threads that
     * read it in the unlocked first check, so none of them can see a partly constructed object.
     */
    private static volatile DeviceService instance;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test, made under the lock, stops two threads that both passed the outer test from each
     * creating an instance.
     */
    public static DeviceService getInstance() {
        if (instance == null) {
            synchronized (DeviceService.class) {
                if (instance == null) {
                    instance = new DeviceService();
                }
            }
        }
        return instance;
    }

    /**
     * Looked up again on every call instead of being cached, so a later call can reach the server
     * even after an earlier one fell back because the manager returned null.
     */
    private DeviceModule getDeviceModule() {
        return DorbevoServiceManager.getInstance().getWebService(DeviceModule.class);
    }

    /**
     * Sets the pattern the methods below follow: the fallback response holds only what
     * BaseResponse's no-argument constructor sets, since it never came from a server.
     */
    public Observable shareDevice(String uuid, String userAccount) {
        DeviceModule deviceModule = getDeviceModule();
        if (deviceModule == null) {
            return Observable.just(new BaseResponse());
        }

        // Only the request's body field reaches the interface; the wrapping request object is used
        // for nothing else here.
        ShareDeviceRequest request = new ShareDeviceRequest(uuid, userAccount);
        return deviceModule.shareDevice(request.body);
    }

    /**
     * userId, uuid and status are packed into one body rather than sent as separate parameters.
     */
    public Observable updateAccessStatus(long userId, String uuid, int status) {
        DeviceModule deviceModule = getDeviceModule();
        if (deviceModule == null) {
            return Observable.just(new BaseResponse());
        }

        UpdateAccessStatusRequest request = new UpdateAccessStatusRequest(userId, uuid, status);
        return deviceModule.updateAccessStatus(request.body);
    }

    /**
     * aiConfig is a raw List, so its element type is not checked here; this method hands it to the
     * request unchanged.
     */
    public Observable updateDeviceAiConfig(String uuid, List aiConfig) {
        DeviceModule deviceModule = getDeviceModule();
        if (deviceModule == null) {
            return Observable.just(new BaseResponse());
        }

        AwsAiConfigRequest request = new AwsAiConfigRequest(uuid, aiConfig);
        return deviceModule.updateDeviceAiConfig(request.body);
    }

    public Observable updateDeviceName(String uuid, String name) {
        DeviceModule deviceModule = getDeviceModule();
        if (deviceModule == null) {
            return Observable.just(new BaseResponse());
        }

        UpdateDeviceNameRequest request = new UpdateDeviceNameRequest(uuid, name);
        return deviceModule.updateDeviceName(request.body);
    }

    /**
     * The single uuid is the whole content of the sort request.
     */
    public Observable updateDeviceSort(String uuid) {
        DeviceModule deviceModule = getDeviceModule();
        if (deviceModule == null) {
            return Observable.just(new BaseResponse());
        }

        DeviceSortRequest request = new DeviceSortRequest(uuid);
        return deviceModule.updateDeviceSort(request.body);
    }

    public Observable updateTimingConfig(String uuid, String config) {
        DeviceModule deviceModule = getDeviceModule();
        if (deviceModule == null) {
            return Observable.just(new BaseResponse());
        }

        UpdateTimingConfigRequest request = new UpdateTimingConfigRequest(uuid, config);
        return deviceModule.updateTimingConfig(request.body);
    }

    /**
     * Takes no arguments and builds no request, so the interface call carries nothing that
     * identifies a device.
     */
    public Observable getBellCallingLast() {
        DeviceModule deviceModule = getDeviceModule();
        if (deviceModule == null) {
            return Observable.just(new BaseResponse());
        }

        return deviceModule.getBellCallingLast();
    }

    /**
     * uuid and bid go to the interface as plain arguments; no request object is built for this
     * check.
     */
    public Observable bellCallingAccessCheck(String uuid, long bid) {
        DeviceModule deviceModule = getDeviceModule();
        if (deviceModule == null) {
            return Observable.just(new BaseResponse());
        }

        return deviceModule.bellCallingAccessCheck(uuid, bid);
    }

    /**
     * deleteBellHub and deleteDevice build the same DeleteDeviceRequest from a uuid and differ
     * only in which interface method receives its body.
     */
    public Observable deleteBellHub(String uuid) {
        DeviceModule deviceModule = getDeviceModule();
        if (deviceModule == null) {
            return Observable.just(new BaseResponse());
        }

        DeleteDeviceRequest request = new DeleteDeviceRequest(uuid);
        return deviceModule.deleteBellHub(request.body);
    }

    public Observable deleteDevice(String uuid) {
        DeviceModule deviceModule = getDeviceModule();
        if (deviceModule == null) {
            return Observable.just(new BaseResponse());
        }

        DeleteDeviceRequest request = new DeleteDeviceRequest(uuid);
        return deviceModule.deleteDevice(request.body);
    }

    /**
     * Unlike the uuid-based deletes, this one names the relation by an int id passed straight
     * through.
     */
    public Observable deleteDeviceRelation(int id) {
        DeviceModule deviceModule = getDeviceModule();
        if (deviceModule == null) {
            return Observable.just(new BaseResponse());
        }

        return deviceModule.deleteDeviceRelation(id);
    }

    /**
     * fromType, shareId and accept travel together in one body; this method gives no meaning to
     * their values and forwards them as given.
     */
    public Observable feedbackShare(int fromType, int shareId, int accept) {
        DeviceModule deviceModule = getDeviceModule();
        if (deviceModule == null) {
            return Observable.just(new BaseResponse());
        }

        FeedbackShareRequest request = new FeedbackShareRequest(fromType, shareId, accept);
        return deviceModule.feedbackShare(request.body);
    }

    public Observable getBellBindStatus(String uuid) {
        DeviceModule deviceModule = getDeviceModule();
        if (deviceModule == null) {
            return Observable.just(new BaseResponse());
        }

        return deviceModule.getBellBindStatus(uuid);
    }

    /**
     * time and rows are forwarded unchanged; no default is applied here, so a rows value of zero
     * reaches the interface as zero.
     */
    public Observable getBindDevices(int time, int rows) {
        DeviceModule deviceModule = getDeviceModule();
        if (deviceModule == null) {
            return Observable.just(new BaseResponse());
        }

        return deviceModule.getBindDevices(time, rows);
    }

    public Observable getCommunityList(String aid) {
        DeviceModule deviceModule = getDeviceModule();
        if (deviceModule == null) {
            return Observable.just(new BaseResponse());
        }

        return deviceModule.getCommunityList(aid);
    }

    public Observable getDanaDeviceUpdateStatus(String uuid) {
        DeviceModule deviceModule = getDeviceModule();
        if (deviceModule == null) {
            return Observable.just(new BaseResponse());
        }

        return deviceModule.getDanaDeviceUpdateStatus(uuid);
    }

    public Observable getDeviceAiConfig(String uuid) {
        DeviceModule deviceModule = getDeviceModule();
        if (deviceModule == null) {
            return Observable.just(new BaseResponse());
        }

        return deviceModule.getDeviceAiConfig(uuid);
    }

    public Observable getDeviceCheckChild(String uuid) {
        DeviceModule deviceModule = getDeviceModule();
        if (deviceModule == null) {
            return Observable.just(new BaseResponse());
        }

        return deviceModule.getDeviceCheckChild(uuid);
    }

    public Observable getDeviceInfo(String uuid) {
        DeviceModule deviceModule = getDeviceModule();
        if (deviceModule == null) {
            return Observable.just(new BaseResponse());
        }

        return deviceModule.getDeviceInfo(uuid);
    }

    public Observable getDeviceLastRing(String uuid) {
        DeviceModule deviceModule = getDeviceModule();
        if (deviceModule == null) {
            return Observable.just(new BaseResponse());
        }

        return deviceModule.getDeviceLastRing(uuid);
    }

    public Observable getDeviceOnline(String uuid) {
        DeviceModule deviceModule = getDeviceModule();
        if (deviceModule == null) {
            return Observable.just(new BaseResponse());
        }

        return deviceModule.getDeviceOnline(uuid);
    }

    /**
     * Here time is a String, unlike the int time of getBindDevices, and direction and rows are
     * passed along without any check.
     */
    public Observable getDeviceRelationList(String time, int direction, int rows) {
        DeviceModule deviceModule = getDeviceModule();
        if (deviceModule == null) {
            return Observable.just(new BaseResponse());
        }

        return deviceModule.getDeviceRelationList(time, direction, rows);
    }

    public Observable getDeviceStatus(String uuid) {
        DeviceModule deviceModule = getDeviceModule();
        if (deviceModule == null) {
            return Observable.just(new BaseResponse());
        }

        return deviceModule.getDeviceStatus(uuid);
    }

    public Observable getGatewayChildList(String uuid) {
        DeviceModule deviceModule = getDeviceModule();
        if (deviceModule == null) {
            return Observable.just(new BaseResponse());
        }

        return deviceModule.getGatewayChildList(uuid);
    }

    public Observable getGatewayDevices() {
        DeviceModule deviceModule = getDeviceModule();
        if (deviceModule == null) {
            return Observable.just(new BaseResponse());
        }

        return deviceModule.getGatewayDevices();
    }

    public Observable getGatewayVersion(String uuid, String version) {
        DeviceModule deviceModule = getDeviceModule();
        if (deviceModule == null) {
            return Observable.just(new BaseResponse());
        }

        return deviceModule.getGatewayVersion(uuid, version);
    }

    /**
     * Both arrays are handed over as given; nothing here checks that deviceUuids and
     * deviceVersions are non-null or have the same length.
     */
    public Observable getPanelBindVersion(String panelUuid, String[] deviceUuids, int validVersion, String panelVersion, String[] deviceVersions, String panelModel) {
        DeviceModule deviceModule = getDeviceModule();
        if (deviceModule == null) {
            return Observable.just(new BaseResponse());
        }

        return deviceModule.getPanelBindVersion(panelUuid, deviceUuids, validVersion, panelVersion, deviceVersions, panelModel);
    }

    public Observable getQuickResponseList(String uuid) {
        DeviceModule deviceModule = getDeviceModule();
        if (deviceModule == null) {
            return Observable.just(new BaseResponse());
        }

        return deviceModule.getQuickResponseList(uuid);
    }

    public Observable promotionCheck() {
        DeviceModule deviceModule = getDeviceModule();
        if (deviceModule == null) {
            return Observable.just(new BaseResponse());
        }

        return deviceModule.promotionCheck();
    }

    /**
     * The argument order is bid, uuid, type, while bellCallingAccessCheck takes uuid first;
     * swapping them would not compile, because bid is a long and uuid a String.
     */
    public Observable sendQuickNotice(long bid, String uuid, int type) {
        DeviceModule deviceModule = getDeviceModule();
        if (deviceModule == null) {
            return Observable.just(new BaseResponse());
        }

        return deviceModule.sendQuickNotice(bid, uuid, type);
    }

}
