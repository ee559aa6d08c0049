package com.dorbevo.home.application.model;

import java.io.File;
import java.io.IOException;

import retrofit2.Response;
import rx.Observable;

/**
 * Puts a feedback picture in cloud storage: a presigned address first, then the upload to it.
 */
public interface ICloudModel {
    Observable<String> getPreSignUrl(String userId, String userName, String fileName, int fileSize);

    Response uploadFile(String url, String contentType, String header, File file) throws IOException;
}
