/*
 * Declares pack, cloud-package and order endpoints for Retrofit. Each method's annotation gives
 * the relative path, and each argument becomes a query parameter, except dredgeCloudOrder, which
 * sends its argument as the request body. Each call yields an RxJava Observable of a BaseResponse
 * that wraps the typed result.
 */
package com.dorbevo.network.pack;

import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.entity.CloudOrderResult;
import com.dorbevo.network.base.bean.entity.CloudPackageResult;
import com.dorbevo.network.base.bean.entity.DredgeOrderResult;
import com.dorbevo.network.base.bean.entity.OrdersResult;
import com.dorbevo.network.base.bean.entity.PackInfoResult;
import com.dorbevo.network.base.bean.request.DredgeCloudOrderRequest;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * This interface has no implementation here; PackService gets an instance from
 * DorbevoServiceManager.getWebService.
 */
public interface PackModule {
	@GET("pack/info")
	Observable<BaseResponse<PackInfoResult>> getPackInfo(@Query("uuid") String uuid);

	@GET("cloud/info3")
	Observable<BaseResponse<CloudPackageResult>> getCloudInfo3(@Query("uuid") String uuid);

	@GET("cloud/info")
	Observable<BaseResponse<CloudPackageResult>> getCloudInfo(@Query("uuid") String uuid);

	@GET("pack/get-all")
	Observable<BaseResponse<List<PackInfoResult>>> getPackAllInfo();

	@POST("order/dredge")
	Observable<BaseResponse<DredgeOrderResult>> dredgeCloudOrder(@Body DredgeCloudOrderRequest.Body body);

	/**
	 * This method takes page before rows, but getCloudOrderList takes rows before page, so callers
	 * must match each order.
	 */
	@GET("order/get")
	Observable<BaseResponse<OrdersResult>> getOrderGet(@Query("uuid") String uuid, @Query("page") int page, @Query("rows") int rows);

	@GET("order/list")
	Observable<BaseResponse<CloudOrderResult>> getCloudOrderList(@Query("uuid") String uuid, @Query("rows") int rows, @Query("page") int page);

	/**
	 * The raw BaseResponse declares no result type.
	 */
	@GET("order/cancel")
	Observable<BaseResponse> cancelOrder(@Query("uuid") String uuid);

	@GET("pack/share-get")
	Observable<BaseResponse<PackInfoResult>> getSharedPackInfo(@Query("uuid") String uuid);

	/**
	 * This method uses the same pack/share-get path and uuid query as getSharedPackInfo.
	 * PackService calls this one for every type other than 1.
	 */
	@GET("pack/share-get")
	Observable<BaseResponse<PackInfoResult>> getSharePackInfoFo(@Query("uuid") String uuid);
}
