// Stand-in for the Tuya SDK (not served here): answer with the product whose panel is the health centre.
package com.tuya.smart.homepage.health.center.api.business
import com.tuya.smart.sdk.bean.ProductBean

interface HealthCenterPanelInfoResultListener {
    fun onSuccess(productBean: ProductBean)

    fun onError(errorCode: String?, errorMessage: String?)
}
