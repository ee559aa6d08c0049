/*
 * Turns API and Tuya error codes or messages into toasts on an Activity. Request errors skip three
 * session-related state codes, resolve numeric codes through ErrorCodeUtil, and otherwise show the
 * raw string. When the device reports no network connection, a generic network-error string
 * replaces the resolved message. Resources come from BaseApplication.mCtx, not from the passed
 * Activity.
 */
package com.dorbevo.home.util;

import android.app.Activity;
import android.text.TextUtils;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.network.NetworkUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.network.base.bean.StateCode;

public class ErrorHandleUtil {

	public static void showNetworkErrorToast(Activity activity) {
		if (activity == null)
			return;
		// Code 100 resolves to the same resource that toastRequestError shows for the literal
		// "ERROR".
		String error = ErrorCodeUtil.getApiStateMessage(BaseApplication.mCtx, 100);
		ToastUtil.showToast(activity, !NetworkUtil.isNetworkConnected(BaseApplication.mCtx)
				// this is the flag of network can't connect.
				? BaseApplication.mCtx.getResources().getString(R.string.network_error0) : error);
	}

	public static void toastRequestError(Activity context, String strCode) {
		DorbevoLog.debugCaller("--->> toastRequestError code " + strCode);
		if (TextUtils.isEmpty(strCode) 
                || context == null) {
            return;
        }
		// Token expiry, login from another place and UID parameter errors show no toast; codes are
		// compared as decimal strings.
		if (strCode.equals(String.valueOf(StateCode.TOKEN_EXPIRED.code))
				|| strCode.equals(String.valueOf(StateCode.OTHER_PLACE_LOGIN.code))
				|| strCode.equals(String.valueOf(StateCode.UID_PARAM_ERROR.code))) {
			return;
		}
		String error;
		if (strCode.equals("ERROR")) {
			error = BaseApplication.mCtx.getResources().getString(R.string.api_state_code_100);
		} else {
			try {
				// A non-numeric code such as "timeout" throws NumberFormatException and is shown
				// as-is.
				int code = Integer.parseInt(strCode);
				error = ErrorCodeUtil.getApiStateMessage(BaseApplication.mCtx, code);
			} catch (Exception ee) {
				error = strCode;
			}
		}
		ToastUtil.showToast(context, !NetworkUtil.isNetworkConnected(BaseApplication.mCtx)
				// this is the flag of network can't connect.
				? BaseApplication.mCtx.getResources().getString(R.string.network_error0) : error);
	}

	public static void toastTuyaError(Activity context, String errMsg) {
		DorbevoLog.debugCaller("--->>toastTuyaError  msg " + errMsg);
		if (context == null) {
			return;
		}
		// Any exception while showing the toast is logged and swallowed.
		try {
			// A null message or the Tuya no-network code gets a fixed English text, not the
			// localized network_error0.
			if (errMsg == null || errMsg.equals(String.valueOf(StateCode.TUYA_NETWORK_ERROR_NOT_ACCESS_NETWORK.code))) {
				ToastUtil.showToast(context, "Network error,unable to access the network");
			} else if(errMsg != null && (errMsg.contains("Network error")
					|| !NetworkUtil.isNetworkConnected(BaseApplication.mCtx))){// this is the flag of network can't connect.
				ToastUtil.showToast(context, BaseApplication.mCtx.getResources().getString(R.string.network_error0));
			}else{
				ToastUtil.showToast(context, errMsg);
			}
		}catch (Exception e) {
			DorbevoLog.errorCaller("--->> toastTuyaError toastTuyaError " + e.getMessage());
		}
	}
}
