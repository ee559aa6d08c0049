// Stand-in for the Tuya SDK (not served here): the home page's data: maps the current home's devices and groups (from the SDK's cache) into list items through the mappers the home page sets, publishes them on the hub, and keeps each item's device or group.
package com.tuya.smart.homepage.model.manager
import android.os.Handler
import android.os.Looper
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.commonbiz.bean.IClientParseBean
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.homepage.common.block.common.device.DeviceMapper
import com.tuya.smart.homepage.common.block.common.device.GroupMapper
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean
import java.util.concurrent.ConcurrentHashMap

class FamilyHomeDataManager private constructor() {
    /** Where the home page reads its data from. */
    class Hub(val uiDataHub: UIDataHub)

    val hub = Hub(UIDataHub())

    @Volatile
    private var deviceMapper: AbsHomeDataManager<DeviceBean>? = null

    @Volatile
    private var groupMapper: AbsHomeDataManager<GroupBean>? = null

    private val originals = ConcurrentHashMap<String, Any>()

    /** Sets the mappers; null ones fall back to plain mappers without a bridge. */
    fun setDataMapperListener(device: AbsHomeDataManager<DeviceBean>?, group: AbsHomeDataManager<GroupBean>?) {
        deviceMapper = device
        groupMapper = group
    }

    /**
     * Maps home (or, when null, the current home as the SDK holds it) and publishes the list;
     * done runs on the main looper afterwards. Without a current home the list is emptied.
     */
    fun analysisData(home: HomeBean?, done: () -> Unit) {
        val bean = home ?: currentHome()
        val devices = bean?.deviceList.orEmpty() + bean?.sharedDeviceList.orEmpty()
        val groups = bean?.groupList.orEmpty() + bean?.sharedGroupList.orEmpty()
        val devMapper = deviceMapper ?: DeviceMapper(hub.uiDataHub)
        val grpMapper = groupMapper ?: GroupMapper(hub.uiDataHub)
        originals.clear()
        devices.forEach { originals[devMapper.getClientId(it)] = it }
        groups.forEach { originals[grpMapper.getClientId(it)] = it }
        hub.uiDataHub.publish(devMapper.map(devices) + grpMapper.map(groups))
        Handler(Looper.getMainLooper()).post(done)
    }

    /** The device or group behind a list item, or null. */
    fun getOriginalDataByUIId(uiId: String?): Any? = uiId?.let { originals[it] }

    /** The device's data points, parsed for the quick controls; null for an unknown device. */
    fun getDeviceParseBean(devId: String?): IClientParseBean? = devId?.let { DpParseBeans.of(it) }

    private fun currentHome(): HomeBean? {
        val homeId = MicroContext.findServiceByInterface<AbsFamilyService>(AbsFamilyService::class.java.name)?.currentHomeId ?: 0L
        return if (homeId == 0L) null else TuyaHomeSdk.getDataInstance().getHomeBean(homeId)
    }

    companion object {
        private val manager by lazy { FamilyHomeDataManager() }

        @JvmStatic
        fun getInstance(): FamilyHomeDataManager = manager
    }
}
