// Stand-in for the Tuya SDK (not served here): turns a device or group into the home page's list item; a bridge hears each item as it is mapped (the home page uses it to ask for Bluetooth permissions).
package com.tuya.smart.homepage.model.manager
import com.tuya.smart.homepage.device.list.model.IUIDataHub
import com.tuya.smart.homepage.view.bean.HomeItemUIBean

abstract class AbsHomeDataManager<T>(protected val hub: IUIDataHub) {
    var operationBridge: IOperationBridge<T>? = null

    /** The item id of origin on the home page. */
    abstract fun getClientId(origin: T): String

    /** A Bluetooth-only device that is offline now. */
    open fun isClientBLEAndOffline(origin: T): Boolean = false

    open fun isMeshDevice(origin: T): Boolean = false

    protected abstract fun toUIBean(origin: T): HomeItemUIBean

    /** Maps the list, telling the bridge before, for each item and after. */
    fun map(origins: List<T>): List<HomeItemUIBean> {
        val bridge = operationBridge
        bridge?.operationOnBeforeDataMap()
        val items = origins.map { origin ->
            bridge?.operationOnDataMapping(this, origin)
            toUIBean(origin)
        }
        bridge?.operationOnDataMapped()
        return items
    }

    interface IOperationBridge<T> {
        fun operationOnBeforeDataMap()

        fun operationOnDataMapping(manager: AbsHomeDataManager<T>, origin: T)

        fun operationOnDataMapped()

        fun isBLEOpen(): Boolean

        fun isBLEPermissionAllowed(): Boolean
    }
}
