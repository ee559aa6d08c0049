/*
 * Declares the Retrofit endpoints for bound devices. They list and page devices, read and update
 * online state, status, names, timing and AI settings, and delete devices and gateways. They also
 * cover sharing, doorbell call access, quick responses, version checks and firmware upgrade steps.
 * Each method returns an Observable that emits one BaseResponse, typed with its payload where one
 * is declared and raw otherwise. POST methods send a nested Body object that Retrofit's converter
 * serializes; GET methods pass everything as query parameters or headers.
 */
package com.dorbevo.network.device;

import com.dorbevo.common.bean.push.PushBellCallingMessageExtras;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.entity.AwsAiDetection;
import com.dorbevo.network.base.bean.entity.BellCallingAccessCheckResult;
import com.dorbevo.network.base.bean.entity.BellDeviceBindResult;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.BindDeviceResult;
import com.dorbevo.network.base.bean.entity.ChimeRingtoneResult;
import com.dorbevo.network.base.bean.entity.CloudInfo;
import com.dorbevo.network.base.bean.entity.CloudInfoResult;
import com.dorbevo.network.base.bean.entity.CommunityResult;
import com.dorbevo.network.base.bean.entity.DeviceBindStatusResult;
import com.dorbevo.network.base.bean.entity.DeviceOnlineResult;
import com.dorbevo.network.base.bean.entity.DeviceStatusResult;
import com.dorbevo.network.base.bean.entity.DeviceUpdateStatusResult;
import com.dorbevo.network.base.bean.entity.DoorbellAppVersionResult;
import com.dorbevo.network.base.bean.entity.GatewayDevice;
import com.dorbevo.network.base.bean.entity.PanelInfoResult;
import com.dorbevo.network.base.bean.entity.QuickResponseResult;
import com.dorbevo.network.base.bean.entity.UpdateVersionResult;
import com.dorbevo.network.base.bean.entity.UserBindResult;
import com.dorbevo.network.base.bean.request.AwsAiConfigRequest;
import com.dorbevo.network.base.bean.request.DanaDeviceAddRequest;
import com.dorbevo.network.base.bean.request.DeleteDeviceRequest;
import com.dorbevo.network.base.bean.request.DeviceSortRequest;
import com.dorbevo.network.base.bean.request.FeedbackShareRequest;
import com.dorbevo.network.base.bean.request.ShareDeviceRequest;
import com.dorbevo.network.base.bean.request.UpdateAccessStatusRequest;
import com.dorbevo.network.base.bean.request.UpdateDeviceNameRequest;
import com.dorbevo.network.base.bean.request.UpdateDeviceOnlineRequest;
import com.dorbevo.network.base.bean.request.UpdateDeviceOpenRequest;
import com.dorbevo.network.base.bean.request.UpdateTimingConfigRequest;
import com.mivizo.xconfignet.webapi.DeviceRelationListResult;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface DeviceModule {
    /**
     * Paged listing: page and per_page go out unchanged as query parameters, so the caller owns
     * the paging values.
     */
    @GET("device/list")
    Observable<BaseResponse<BindDeviceResult>> getBindDevices(@Query("page") int page, @Query("per_page") int perPage);

    /**
     * Unlike device/list, this has no paging and returns the devices as a bare list inside
     * BaseResponse.
     */
    @GET("device/newlist")
    Observable<BaseResponse<List<BindDevice>>> getRecentBindDevices();

    /**
     * The header named uuid and the query parameter named uuid carry different arguments: the
     * header gets uuid and the query gets deviceId.
     */
    @GET("device/cloud-info")
    Observable<BaseResponse<CloudInfoResult>> getCloudInfo(@Header("uuid") String uuid, @Query("uid") String uid, @Query("uuid") String deviceId, @Query("version") String deviceVersion, @Query("local_ip") String deviceIp, @Query("zone") String zone);

    @GET("device/verify")
    Observable<BaseResponse<CloudInfo>> verifyCloud(@Query("uid") String uid, @Query("appid") String appId, @Query("uuid") String uuid, @Query("bind_type") int bindType);

    @GET("device/online")
    Observable<BaseResponse<DeviceOnlineResult>> getDeviceOnline(@Query("uuid") String uuid);

    /**
     * Only the request class's nested Body object is serialized as the request body.
     */
    @POST("device/up-online")
    Observable<BaseResponse<DeviceOnlineResult>> updateDeviceOnline(@Body UpdateDeviceOnlineRequest.Body body);

    @GET("device/status")
    Observable<BaseResponse<DeviceStatusResult>> getDeviceStatus(@Query("uuid") String uuid);

    @GET("file/last-ring")
    Observable<BaseResponse<ChimeRingtoneResult>> getDeviceLastRing(@Query("uuid") String uuid);

    /**
     * Raw BaseResponse: no payload type is declared, so only the response's own fields are read.
     */
    @POST("device/up-name")
    Observable<BaseResponse> updateDeviceName(@Body UpdateDeviceNameRequest.Body body);

    @POST("device/up-status")
    Observable<BaseResponse<DeviceStatusResult>> updateDeviceOpen(@Body UpdateDeviceOpenRequest.Body body);

    @POST("device/up-timing-config")
    Observable<BaseResponse> updateTimingConfig(@Body UpdateTimingConfigRequest.Body body);

    @POST("device/del-gateway")
    Observable<BaseResponse> deleteBellHub(@Body DeleteDeviceRequest.Body body);

    /**
     * deleteDevice and deleteHub send identical requests to device/delete with the same body type,
     * while deleteBellHub uses device/del-gateway.
     */
    @POST("device/delete")
    Observable<BaseResponse> deleteDevice(@Body DeleteDeviceRequest.Body body);

    @POST("device/delete")
    Observable<BaseResponse> deleteHub(@Body DeleteDeviceRequest.Body body);

    /**
     * No payload type is declared, so the answer comes only from BaseResponse's own fields.
     */
    @GET("device/exist")
    Observable<BaseResponse> checkDeviceExist(@Query("uuid") String uuid);

    @GET("device/level-list")
    Observable<BaseResponse<List<GatewayDevice>>> getGatewayDevices();

    @GET("device/gateway-child-list")
    Observable<BaseResponse<List<BindDevice>>> getGatewayChildList(@Query("uuid") String gateway);

    /**
     * msg_id is a long here and in sendQuickNotice, so message ids beyond the int range are passed
     * whole.
     */
    @GET("access/check")
    Observable<BaseResponse<BellCallingAccessCheckResult>> bellCallingAccessCheck(@Query("uuid") String uuid, @Query("msg_id") long msgId);

    @GET("access/last")
    Observable<BaseResponse<PushBellCallingMessageExtras>> getBellCallingLast();

    @POST("access/status")
    Observable<BaseResponse> updateAccessStatus(@Body UpdateAccessStatusRequest.Body body);

    /**
     * getDeviceAiConfig reads the same device/ai-config path with GET; this POST writes to it.
     */
    @POST("device/ai-config")
    Observable<BaseResponse> updateDeviceAiConfig(@Body AwsAiConfigRequest.Body body);

    @POST("device/up-sort")
    Observable<BaseResponse> updateDeviceSort(@Body DeviceSortRequest.Body body);

    /**
     * pageCount is sent as per_page, the same paging name that device/list uses.
     */
    @GET("device/bind-list")
    Observable<BaseResponse<DeviceRelationListResult>> getDeviceRelationList(@Query("uuid") String uuid, @Query("page") int page, @Query("per_page") int pageCount);

    /**
     * Retrofit substitutes id into the {id} segment, so id 42 posts to device/del-bind/42.
     */
    @POST("device/del-bind/{id}")
    Observable<BaseResponse> deleteDeviceRelation(@Path("id") int id);

    @POST("share/send")
    Observable<BaseResponse> shareDevice(@Body ShareDeviceRequest.Body body);

    @POST("share/feedback")
    Observable<BaseResponse> feedbackShare(@Body FeedbackShareRequest.Body body);

    @GET("device/info")
    Observable<BaseResponse<BindDevice>> getDeviceInfo(@Query("uuid") String uuid);

    @GET("version/gateway-child")
    Observable<BaseResponse<DoorbellAppVersionResult>> getGatewayVersion(@Query("gateway") String gatewayVersion, @Query("child") String childVersion);

    /**
     * Array query parameters repeat the name once per element: typeArray {a, b} sends
     * type=a&type=b, and modelArray does the same for model.
     */
    @GET("panel/bind-version")
    Observable<BaseResponse<PanelInfoResult>> getPanelBindVersion(@Query("scenes") String scenes, @Query("type") String[] typeArray, @Query("os_type") int osType, @Query("app_version") String versionApp, @Query("model") String[] modelArray, @Query("appid") String appId);

    @GET("quick/list")
    Observable<BaseResponse<List<QuickResponseResult>>> getQuickResponseList(@Query("uuid") String uuid);

    @GET("quick/notice")
    Observable<BaseResponse> sendQuickNotice(@Query("msg_id") long msgId, @Query("uuid") String uuid, @Query("sort") int sort);

    @GET("community/list")
    Observable<BaseResponse<List<CommunityResult>>> getCommunityList(@Query("language") String lang);

    /**
     * As in getCloudInfo, the header named uuid gets token while the query uuid gets deviceId.
     * Here local_ip is sent as an int rather than a String.
     */
    @GET("device/bind")
    Observable<BaseResponse<UserBindResult>> bindUser(@Header("uuid") String token, @Query("uid") String uid, @Query("uuid") String deviceId, @Query("sn") String sn, @Query("mac") String mac, @Query("version") String version, @Query("type") String deviceType, @Query("zone") String zone, @Query("local_ip") int localIp);

    /**
     * device/bind-status is declared twice: this form sends a uuid, and getDeviceBindStatus sends
     * no query parameters at all.
     */
    @GET("device/bind-status")
    Observable<BaseResponse<DeviceBindStatusResult>> getBellBindStatus(@Query("uuid") String gateway);

    @GET("device/bind-status")
    Observable<BaseResponse<DeviceBindStatusResult>> getDeviceBindStatus();

    @GET("device/check-child")
    Observable<BaseResponse<BellDeviceBindResult>> getDeviceCheckChild(@Query("uuid") String uuid);

    @GET("chargebee/promotion/check")
    Observable<BaseResponse> promotionCheck();

    /**
     * The dana endpoints from here on add the device and fetch update info by model. They also ask
     * about a package for a uuid and new version, set the upgrade state, which goes out under the
     * query name type, and read the upgrade status.
     */
    @POST("device/dana")
    Observable<BaseResponse> addDanaDevice(@Body DanaDeviceAddRequest.Body body);

    @GET("device/dana-version")
    Observable<BaseResponse<UpdateVersionResult>> getDanaDeviceUpdateVersionInfo(@Query("model") String deviceType);

    @GET("device/dana-inquire")
    Observable<BaseResponse<UpdateVersionResult>> checkDanaDeviceUpdatePackage(@Query("uuid") String uuid, @Query("version") String newVersion);

    @GET("device/upgrade")
    Observable<BaseResponse> changeDanaDeviceUpdateState(@Query("uuid") String uuid, @Query("type") int state);

    @GET("device/upgrade-status")
    Observable<BaseResponse<DeviceUpdateStatusResult>> getDanaDeviceUpdateStatus(@Query("uuid") String deviceId);

    @GET("device/ai-config")
    Observable<BaseResponse<List<AwsAiDetection>>> getDeviceAiConfig(@Query("uuid") String uuid);
}
