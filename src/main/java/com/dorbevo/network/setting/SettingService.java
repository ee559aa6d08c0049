/*
 * Lazily created singleton that forwards feedback and hardware-version requests to SettingModule,
 * fetched from DorbevoServiceManager on every call. When no service is returned, each method
 * returns an Observable that emits one empty BaseResponse, so callers still receive a response
 * object. postFeedback first packs its arguments into a PostFeedbackRequest and sends only that
 * request's body.
 */
package com.dorbevo.network.setting;

import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.request.PostFeedbackRequest;
import com.dorbevo.network.base.core.DorbevoServiceManager;

import rx.Observable;

public class SettingService {

	/**
	 * The field is volatile so that the double-checked locking in getInstance publishes a fully
	 * constructed instance.
	 */
	private static volatile SettingService instance;

	public static SettingService getInstance() {
		if (instance == null) {
			synchronized (SettingService.class) {
				if (instance == null) {
					instance = new SettingService();
				}
			}
		}
		return instance;
	}

	public Observable getFeedbackProduct() {
		SettingModule settingModule = getSettingModule();
		if (settingModule == null) {
			return Observable.just(new BaseResponse());
		}
		return settingModule.getFeedbackProduct();
	}

	public Observable getFeedbackType() {
		SettingModule settingModule = getSettingModule();
		if (settingModule == null) {
			return Observable.just(new BaseResponse());
		}
		return settingModule.getFeedbackType();
	}

	public Observable getHardVersion(String name) {
		SettingModule settingModule = getSettingModule();
		if (settingModule == null) {
			return Observable.just(new BaseResponse());
		}
		return settingModule.getHardVersion(name);
	}

	public Observable postFeedback(int productId, int typeId, String content, String file, String hard) {
		SettingModule settingModule = getSettingModule();
		if (settingModule == null) {
			return Observable.just(new BaseResponse());
		}
		// The constructor takes file before content, the reverse of this method's parameter order.
		// Keep that swap if the call is edited, or the two strings trade places.
		PostFeedbackRequest postFeedbackRequest = new PostFeedbackRequest(productId, typeId, file, content, hard);
		return settingModule.postFeedback(postFeedbackRequest.body);
	}

	public Observable checkFeedback() {
		SettingModule settingModule = getSettingModule();
		if (settingModule == null) {
			return Observable.just(new BaseResponse());
		}
		return settingModule.checkFeedback();
	}

	/**
	 * The service is looked up on each call, not cached, so every method uses whatever service the
	 * manager holds at that moment.
	 */
	private SettingModule getSettingModule() {
		return DorbevoServiceManager.getInstance().getWebService(SettingModule.class);
	}
}
