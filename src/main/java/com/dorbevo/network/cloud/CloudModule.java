/*
 * Declares Retrofit endpoints for cloud file storage. Most are GET calls that return presigned
 * URLs for uploading or downloading device files, packages, photos, logs and feedback, or that
 * list stored file events for a device and a date. One GET fetches an AWS token result for a
 * device and user. The single PUT method takes a full URL, such as one returned by a put-presign
 * call, and sends a body to it. Every GET returns an Observable of BaseResponse; the PUT returns a
 * plain Call.
 */
package com.dorbevo.network.cloud;

import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.entity.aws.AwsDoorbellFileListResult;
import com.dorbevo.network.base.bean.entity.aws.AwsFileListResult;
import com.dorbevo.network.base.bean.entity.aws.AwsFilePreSign;
import com.dorbevo.network.base.bean.entity.aws.AwsTokenResult;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface CloudModule {
    @GET("packget_presignurl")
    Observable<BaseResponse<AwsFilePreSign>> getPackPresignUrl(@Query("deviceid") String deviceId, @Query("type") String type, @Query("product") String product, @Query("version") String version, @Query("package") String packPath);

    /**
     * fileinfo_fetch is declared twice, here parsed as AwsFileListResult and in getCameraFileList
     * as AwsDoorbellFileListResult, so the caller picks the result shape by picking the method.
     */
    @GET("fileinfo_fetch")
    Observable<BaseResponse<AwsFileListResult>> getFileList(@Query("deviceid") String deviceId, @Query("userid") String userId, @Query("filedate") String fileDate, @Query("bindtype") int bindType);

    /**
     * app/fetch/file_event and app/fetch/doorbell/file_event take the same four query parameters
     * and differ only in path and result type.
     */
    @GET("app/fetch/file_event")
    Observable<BaseResponse<AwsFileListResult>> getFileListInApp(@Query("deviceid") String deviceId, @Query("userid") String userId, @Query("filedate") String fileDate, @Query("bindtype") int bindType);

    @GET("fileget_presignurl")
    Observable<BaseResponse<AwsFilePreSign>> getDownloadFilePresignUrl(@Query("deviceid") String deviceId, @Query("userid") String userId, @Query("starttime") long startTime, @Query("filetype") String fileType, @Query("expiration") int expiration, @Query("bindtype") int bindtype, @Query("file_prefix") String filePrefix);

    @GET("fileput_presignurl")
    Observable<BaseResponse<AwsFilePreSign>> getUploadFilePresignUrl(@Query("deviceid") String deviceId, @Query("userid") String userId, @Query("username") String userName, @Query("starttime") long startTime, @Query("filetype") String fileType, @Query("filesize") int fileSize, @Query("expiration") int expiration);

    @GET("photoput_presignurl")
    Observable<BaseResponse<AwsFilePreSign>> getPhotoUploadPresignUrl(@Query("userid") String userId, @Query("username") String userName, @Query("filename") String fileName, @Query("filesize") int fileSize);

    @GET("app/fetch/doorbell/file_event")
    Observable<BaseResponse<AwsDoorbellFileListResult>> getDoorbellFileList(@Query("deviceid") String deviceId, @Query("userid") String userId, @Query("filedate") String fileDate, @Query("bindtype") int bindType);

    @GET("photoget_presignurl")
    Observable<BaseResponse<AwsFilePreSign>> getPhotoDownloadPresignUrl(@Query("userid") String userId, @Query("filename") String fileName);

    @GET("fileinfo_fetch")
    Observable<BaseResponse<AwsDoorbellFileListResult>> getCameraFileList(@Query("deviceid") String deviceId, @Query("userid") String userId, @Query("filedate") String fileDate, @Query("bindtype") int bindType);

    @GET("app/logput_presignurl")
    Observable<BaseResponse<AwsFilePreSign>> getLogUploadPresignUrl(@Query("userid") String userId, @Query("username") String userName, @Query("filename") String fileName, @Query("filesize") int fileSize);

    @GET("feedbackput_presignurl")
    Observable<BaseResponse<AwsFilePreSign>> getFeedbackUploadPresignUrl(@Query("userid") String userId, @Query("username") String userName, @Query("filename") String fileName, @Query("filesize") int fileSize);

    @Headers("x-amz-server-side-encryption:AES256")
    @PUT
    Call<ResponseBody> upLoadFileToCloud(@Url() String url, @Header("Content-Type") String contentType, @Header("x-amz-tagging") String header, @Body RequestBody body);

    @GET("get_awstoken")
    Observable<BaseResponse<AwsTokenResult>> getAwsToken(@Query("deviceid") String deviceId, @Query("userid") String userId);
}
