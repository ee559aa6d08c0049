/*
 * Carries out the two cloud calls of a feedback picture upload through the CloudService singleton.
 * getPreSignUrl turns the server's answer into a stream of one address. uploadFile sends a file to
 * such an address and blocks until the answer comes, so a caller needs the first call's result
 * before the second.
 */
package com.dorbevo.home.application.model;

import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.aws.AwsFilePreSign;
import com.dorbevo.network.cloud.CloudService;

import java.io.File;
import java.io.IOException;

import retrofit2.Response;
import rx.Observable;
import rx.functions.Func1;

public class CloudModelImpl implements ICloudModel {

    /**
     * An answer without a success code or an address ends the stream with an error.
     */
    @Override
    public Observable<String> getPreSignUrl(String userId, String userName, String fileName, int fileSize) {
        Observable<BaseResponse<AwsFilePreSign>> request = CloudService.getInstance().getFeedbackUploadPresignUrl(userId, userName, fileName, fileSize);
        return request.flatMap(new Func1<BaseResponse<AwsFilePreSign>, Observable<String>>() {
            @Override
            public Observable<String> call(BaseResponse<AwsFilePreSign> response) {
                // A null answer gets a fixed error text. Otherwise the server's own message
                // becomes the IOException text, and this also happens when the code was success
                // but the data was missing.
                if (response == null || response.getCode() != StateCode.SUCCESS.code || response.getData() == null) {
                    return Observable.error(new IOException(response == null ? "no presigned url" : response.getMsg()));
                }
                return Observable.just(response.getData().getUrl());
            }
        });
    }

    /**
     * Runs on the caller's thread. A null answer means the upload was never sent.
     */
    @Override
    public Response uploadFile(String url, String contentType, String header, File file) throws IOException {
        return CloudService.getInstance().uploadFileToCloud(url, contentType, header, file).execute();
    }
}
