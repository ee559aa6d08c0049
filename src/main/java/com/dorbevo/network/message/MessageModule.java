/*
 * Declares Retrofit endpoints for message and package operations, each mapping an HTTP method and
 * relative path to a call that returns an RxJava Observable of BaseResponse, some of them typed
 * with a payload. MessageService obtains an implementation from the shared service manager and
 * wraps several of these calls.
 */
package com.dorbevo.network.message;

import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.entity.DeviceMessage;
import com.dorbevo.network.base.bean.entity.Message;
import com.dorbevo.network.base.bean.entity.MsgActiveInfo;
import com.dorbevo.network.base.bean.entity.MsgUnreadResult;
import com.dorbevo.network.base.bean.request.DeleteAllSystemMsgRequest;
import com.dorbevo.network.base.bean.request.DeleteDeviceRequest;
import com.dorbevo.network.base.bean.request.DeleteMsgRequest;
import com.dorbevo.network.base.bean.request.SetDeviceMsgReadRequest;
import com.dorbevo.network.base.bean.request.UnsubscribePackageRequest;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface MessageModule {
    /**
     * Takes the same DeleteMsgRequest body type as deleteMsgById, so both endpoints receive the
     * same fields.
     */
    @POST("msg/status")
    Observable<BaseResponse> updateMsgStatus(@Body DeleteMsgRequest.Body body);

    /**
     * The int type is substituted into the {type} path segment, while uuid is a query parameter;
     * Retrofit leaves out a query parameter whose value is null.
     */
    @GET("msg/unread/{type}")
    Observable<BaseResponse<MsgUnreadResult>> getMsgUnread(@Path("type") int type, @Query("uuid") String uuid);

    @GET("msg/sys-list")
    Observable<BaseResponse<List<Message>>> getSystemMsg(@Query("time") int time, @Query("rows") int rows);

    @POST("msg/sys-all-read")
    Observable<BaseResponse> setSystemAllMsgRead();

    @GET("msg/device")
    Observable<BaseResponse> dispatchDeviceEvent(@Query("uuid") String uuid, @Query("time") int ts, @Query("type") int ring, @Query("files") String filename);

    @POST("msg/del")
    Observable<BaseResponse> deleteMsgById(@Body DeleteMsgRequest.Body body);

    @POST("msg/dev-all-read")
    Observable<BaseResponse> setDeviceAllMsgRead(@Body SetDeviceMsgReadRequest.Body body);

    /**
     * Takes the body type used for device deletion, which MessageService-style callers build from
     * a uuid.
     */
    @POST("msg/delall")
    Observable<BaseResponse> deleteAllDeviceMsg(@Body DeleteDeviceRequest.Body body);

    /**
     * Two delete-all-system calls exist: this one posts a body built from a type, while msg/sysall
     * below posts no body at all.
     */
    @POST("msg/del-all-sys")
    Observable<BaseResponse> deleteAllSystemMessage(@Body DeleteAllSystemMsgRequest.Body body);

    @POST("msg/sysall")
    Observable<BaseResponse> deleteAllSystemMsg();

    /**
     * Differs from the overload below only in the type query parameter; the shorter one sends no
     * type, and MessageService picks it when its type is 0.
     */
    @GET("msg/device-list")
    Observable<BaseResponse<List<DeviceMessage>>> getDeviceMsg(@Query("uuid") String uuid, @Query("type") int catType, @Query("time") int ts, @Query("rows") int rows);

    @GET("msg/device-list")
    Observable<BaseResponse<List<DeviceMessage>>> getDeviceMsg(@Query("uuid") String uuid, @Query("time") int ts, @Query("rows") int rows);

    /**
     * Java names differ from the wire names: deviceTime is sent as device_time, from as direction,
     * zeroTime as zero_device_time and order as sort.
     */
    @GET("msg/device-time-list")
    Observable<BaseResponse<List<DeviceMessage>>> getDeviceMsgByTime(@Query("uuid") String uuid, @Query("device_time") int deviceTime, @Query("direction") int from, @Query("zero_device_time") int zeroTime, @Query("type") int catType, @Query("rows") int rows, @Query("sort") String order);

    /**
     * Same as the overload above but without the type query parameter.
     */
    @GET("msg/device-time-list")
    Observable<BaseResponse<List<DeviceMessage>>> getDeviceMsgByTime(@Query("uuid") String uuid, @Query("device_time") int deviceTime, @Query("direction") int from, @Query("zero_device_time") int zeroTime, @Query("rows") int rows, @Query("sort") String order);

    @POST("pack/del")
    Observable<BaseResponse> unSubscribePackage(@Body UnsubscribePackageRequest.Body body);

    @GET("msg/get-last-active")
    Observable<BaseResponse<MsgActiveInfo>> getLastActiveMsg();


}
