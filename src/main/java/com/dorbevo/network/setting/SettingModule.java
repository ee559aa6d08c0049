package com.dorbevo.network.setting;

import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.entity.AppVersionResult;
import com.dorbevo.network.base.bean.entity.FeedbackProduct;
import com.dorbevo.network.base.bean.entity.FeedbackType;
import com.dorbevo.network.base.bean.request.PostFeedbackRequest;
import com.mivizo.xconfignet.webapi.DeviceApiConstant;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Feedback and hardware version endpoints, resolved against the web URL by SettingService.
 */
public interface SettingModule {
    @GET(DeviceApiConstant.API_PATH_OF_FEEDBACK_PRODUCT)
    Observable<BaseResponse<List<FeedbackProduct>>> getFeedbackProduct();

    @GET("feedback/type")
    Observable<BaseResponse<List<FeedbackType>>> getFeedbackType();

    /**
     * name is the device type; the answer is the newest firmware for it.
     */
    @GET("version/hard")
    Observable<BaseResponse<AppVersionResult>> getHardVersion(@Query("name") String name);

    @POST(DeviceApiConstant.API_PATH_OF_FEEDBACK_CREATE)
    Observable<BaseResponse> postFeedback(@Body PostFeedbackRequest.Body body);

    /**
     * postFeedback is sent only after this call succeeds.
     */
    @GET(DeviceApiConstant.API_PATH_OF_FEEDBACK_CHECK)
    Observable<BaseResponse> checkFeedback();
}
