/*
 * Reduces a product-list response to a single product. A failure passes on the error code and
 * message. A non-empty list reports its first element, and a null or empty list is reported as
 * error "-1".
 */
package com.tuya.smart.homepage.health.business

import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.homepage.health.center.api.business.HealthCenterPanelInfoResultListener
import com.tuya.smart.sdk.bean.ProductBean

class GetHealthCenterEntranceInfoResultListener(private val listener: HealthCenterPanelInfoResultListener?) : Business.ResultListener<java.util.ArrayList<ProductBean>> {


    override fun onFailure(bizResponse: BusinessResponse?, bizResult: java.util.ArrayList<ProductBean>?, apiName: String?) {
        listener?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
    }

    override fun onSuccess(bizResponse: BusinessResponse?, bizResult: java.util.ArrayList<ProductBean>?, apiName: String?) {
        // For example, a list of three beans reports only the one at index 0 and ignores the rest.
        if (bizResult != null && bizResult.size > 0) {
            listener?.onSuccess(bizResult[0])
        } else {
            listener?.onError("-1", "result size 0")
        }
    }
}
