/*
 * Singleton facade over CloudModule that gets the Retrofit service from DorbevoServiceManager's
 * getCloudService on each call and forwards the arguments. The lookup and list methods return the
 * module's Observable. When the manager returns null, they return an Observable that emits one
 * empty BaseResponse, so subscribers still receive a value. The upload method turns a File into a
 * request body and returns a Retrofit Call for the caller to execute or enqueue; in the null case
 * it returns a Call that sends nothing. Only some CloudModule endpoints are exposed here.
 */
package com.dorbevo.network.cloud;

import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.core.DorbevoServiceManager;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Timeout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;

public class CloudService {
    /**
     * volatile makes the instance written inside the lock visible to threads that read it in the
     * unsynchronized first check.
     */
    private static volatile CloudService instance;

    public static CloudService getInstance()
    {
        if(instance == null)
        {
            synchronized (CloudService.class)
            {
                // The second check inside the lock stops two threads that both passed the first
                // check from building two instances.
                if(instance == null)
                {
                    instance = new CloudService();
                }
            }
        }
        return instance;
    }


    public Observable getDownloadFilePresignUrl(String deviceId, String userId, long startTime, String fileType, int expiration, int bindType, String filePrefix) {
        CloudModule module = getCloudModule();
        if(module == null) {
            return Observable.just(new BaseResponse());
        }
        return module.getDownloadFilePresignUrl(deviceId, userId, startTime, fileType, expiration, bindType, filePrefix);
    }

    public Observable getCameraFileList(String deviceId, String userId, String fileDate, int bindType) {
        CloudModule module = getCloudModule();
        if(module == null) {
            return Observable.just(new BaseResponse());
        }
        return module.getCameraFileList(deviceId, userId, fileDate, bindType);
    }

    public Observable getDoorbellFileList(String deviceId, String userId, String fileDate, int bindType) {
        CloudModule module = getCloudModule();
        if(module == null) {
            return Observable.just(new BaseResponse());
        }
        return module.getDoorbellFileList(deviceId, userId, fileDate, bindType);
    }

    public Observable getLogUploadPresignUrl(String userId, String userName, String photoFileName, int fileSize) {
        CloudModule module = getCloudModule();
        if(module == null) {
            return Observable.just(new BaseResponse());
        }
        return module.getLogUploadPresignUrl(userId, userName, photoFileName, fileSize);
    }

    public Observable getFeedbackUploadPresignUrl(String userId, String userName, String fileName, int fileSize) {
        CloudModule module = getCloudModule();
        if(module == null) {
            return Observable.just(new BaseResponse());
        }
        return module.getFeedbackUploadPresignUrl(userId, userName, fileName, fileSize);
    }

    public Call uploadFileToCloud(String presignedUrl, String contentType, String header, File file) {
        CloudModule module = getCloudModule();
        if(module == null) {
            // With no module, this Call sends nothing. execute returns null, enqueue never calls
            // the callback, and clone, request and timeout return null. Callers that enqueue
            // therefore get no callback at all, and callers that execute must check for a null
            // Response.
            return new Call<ResponseBody>() {
                @Override
                public Response<ResponseBody> execute() {
                    return null;
                }

                @Override
                public void enqueue(Callback<ResponseBody> callback) {

                }

                @Override
                public boolean isExecuted() {
                    return false;
                }

                @Override
                public void cancel() {

                }

                @Override
                public boolean isCanceled() {
                    return false;
                }

                @Override
                public Call<ResponseBody> clone() {
                    return null;
                }

                @Override
                public Request request() {
                    return null;
                }

                @Override
                public Timeout timeout() {
                    return null;
                }
            };
        }
        // The file becomes the body with the media type parsed from contentType, and contentType
        // is also sent as the Content-Type header. OkHttp's MediaType.parse returns null for a
        // malformed type string.
        return module.upLoadFileToCloud(presignedUrl, contentType, header, RequestBody.create(MediaType.parse(contentType), file));
    }

    private CloudModule getCloudModule() {
        return (CloudModule) DorbevoServiceManager.getInstance().getCloudService(CloudModule.class);
    }
}
