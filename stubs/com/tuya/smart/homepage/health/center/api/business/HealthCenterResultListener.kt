// Stand-in for the Tuya SDK (not served here): answer about the health-centre entrance: whether it shows, and the product of its panel.
package com.tuya.smart.homepage.health.center.api.business
interface HealthCenterResultListener {
    fun onSuccess(entrance: Boolean, pId: String)

    fun onError(errorCode: String?, errorMessage: String?)
}
