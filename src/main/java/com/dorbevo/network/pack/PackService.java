/*
 * Lazily created singleton that forwards to PackModule. Each public method fetches the service
 * anew and, if none is returned, gives an Observable emitting one empty BaseResponse instead of
 * sending a request.
 */
package com.dorbevo.network.pack;

import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.core.DorbevoServiceManager;

import rx.Observable;

public class PackService {

	/**
	 * The field is volatile so that the double-checked locking in getInstance hands other threads
	 * a fully built instance.
	 */
	private static volatile PackService instance;

	public static PackService getInstance() {
		if (instance == null) {
			synchronized (PackService.class) {
				if (instance == null) {
					instance = new PackService();
				}
			}
		}
		return instance;
	}

	/**
	 * Type 1 calls pack/info. Any other value, such as 0 or 2, calls pack/share-get with the same
	 * uuid.
	 */
	public Observable getPackInfoByType(String uuId, int type) {
		PackModule packModule = getPackModule();
		if (packModule == null) {
			return Observable.just(new BaseResponse());
		}
		return type == 1 ? packModule.getPackInfo(uuId) : packModule.getSharePackInfoFo(uuId);
	}

	public Observable getCloudPackInfo(String uuId) {
		PackModule packModule = getPackModule();
		if (packModule == null) {
			return Observable.just(new BaseResponse());
		}
		return packModule.getCloudInfo3(uuId);
	}

	public Observable getAllPackInfo() {
		PackModule packModule = getPackModule();
		if (packModule == null) {
			return Observable.just(new BaseResponse());
		}
		return packModule.getPackAllInfo();
	}

	/**
	 * The order id is sent as the uuid query of order/cancel.
	 */
	public Observable cancelPackOrder(String orderId) {
		PackModule packModule = getPackModule();
		if (packModule == null) {
			return Observable.just(new BaseResponse());
		}
		return packModule.cancelOrder(orderId);
	}

	private PackModule getPackModule() {
		return DorbevoServiceManager.getInstance().getWebService(PackModule.class);
	}
}
