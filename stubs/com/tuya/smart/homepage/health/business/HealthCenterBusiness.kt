// Stand-in for the Tuya SDK (not served here): the health-centre calls. This app has no health centre, so the entrance never shows; a product asked for by id comes from the in-memory cloud's catalogue. Answers are posted to the main looper.
package com.tuya.smart.homepage.health.business
import com.tuya.smart.android.network.Business
import com.tuya.smart.home.sdk.TuyaCloud
import com.tuya.smart.homepage.health.center.api.business.HealthCenterPanelInfoResultListener
import com.tuya.smart.homepage.health.center.api.business.HealthCenterResultListener

class HealthCenterBusiness : Business() {
    fun checkHealthCenterEntrance(listener: HealthCenterResultListener?) {
        TuyaCloud.get().post { listener?.onSuccess(false, "") }
    }

    fun getHealthCenterEntrancePid(listener: HealthCenterResultListener?) {
        TuyaCloud.get().post { listener?.onSuccess(false, "") }
    }

    /** The first of the comma-separated product ids that the catalogue knows. */
    fun getHealthCenterEntranceInfo(productIds: String, listener: HealthCenterPanelInfoResultListener?) {
        val product = productIds.split(",").map { it.trim() }.firstNotNullOfOrNull { TuyaCloud.get().productOrNull(it) }
        TuyaCloud.get().post {
            if (product != null) listener?.onSuccess(product) else listener?.onError("-1", "result size 0")
        }
    }
}
