// Stand-in for the Tuya SDK (not served here): what the health-centre model answers.
package com.tuya.smart.homepage.health.center.api.business
interface IHealthCenterModel {
    fun checkHealthCenterEntrance(listener: HealthCenterResultListener)

    fun getHealthCenterEntranceInfo(productIds: String, listener: HealthCenterPanelInfoResultListener)
}
