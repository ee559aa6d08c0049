/*
 * Gives the scene module the current home (relation), the user and the room data, read through
 * plugins and services that are created lazily and may be null, so each accessor falls back to an
 * empty, zero, false or null result. The current relation id comes first from the scene family
 * provider and then from the relation service, and most home lookups pass that id to the home
 * plugin. getRelationId and getRelationPair seed one shared MutableStateFlow on their first call
 * and register an observer that pushes relation changes into it. unregisterRelationShift removes
 * that observer and rearms the seeding. Rooms are turned into ordered maps of choosable device
 * items.
 */
package com.tuya.smart.scene.business.util

import android.app.Activity
import android.content.Context
import android.view.View
import com.tuya.sdk.user.api.ITuyaUserAggregationPlugin
import com.tuya.smart.android.user.api.ICommonConfigCallback
import com.tuya.smart.android.user.bean.CommonConfigBean
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.commonbiz.relation.api.AbsRelationService
import com.tuya.smart.commonbiz.relation.api.bean.RelationBean
import com.tuya.smart.commonbiz.relation.api.observer.OnRelationChangeObserver
import com.tuya.smart.family.api.AbsFamilyBusinessService
import com.tuya.smart.familylist.api.AbsFamilyListService
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.interior.api.ITuyaHomePlugin
import com.tuya.smart.interior.api.ITuyaUserPlugin
import com.tuya.smart.scene.business.R
import com.tuya.smart.scene.ext.api.SceneExtProviderManager
import com.tuya.smart.scene.model.constant.DeviceChooseType
import com.tuya.smart.scene.model.constant.DeviceType
import com.tuya.smart.scene.model.device.DeviceChooseItem
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.Flow

object RelationUtil {

    /**
     * Keeps the observer that registerRelationShift made, so that unregisterRelationShift can hand
     * the same instance back; each registration overwrites it.
     */
    private var relationChangeCallback: OnRelationChangeObserver? = null

    /**
     * Each service or plugin is built on first access and then cached, and a null result is cached
     * the same way.
     */
    private val relationService: AbsRelationService? by lazy { createRelationService() }

    private val familyListService: AbsFamilyListService? by lazy { createFamilyListService() }

    private val familyBusinessService: AbsFamilyBusinessService? by lazy { createFamilyBusinessService() }

    val toolBarFamilyService: AbsFamilyService? by lazy { createToolBarFamilyService() }

    private val userAggregationPlugin: ITuyaUserAggregationPlugin? by lazy { createUserAggregationPlugin() }

    private val userPlugin: ITuyaUserPlugin? by lazy { createUserPlugin() }

    private val homePlugin: ITuyaHomePlugin? by lazy { createHomePlugin() }

    /**
     * Turns the callback API into a suspend call: onError resumes with an exception that carries
     * only the message, and onSuccess resumes with the bean; when the plugin or its user instance
     * is null, the elvis branch resumes with null straight away.
     */
    private suspend fun getUserCommonConfigBean() = suspendCoroutine<CommonConfigBean?> {
        userPlugin?.userInstance?.getCommonServices(object : ICommonConfigCallback {
            override fun onError(errorCode: String?, errorMessage: String?) {
                it.resumeWithException(Exception(errorMessage))
            }

            override fun onSuccess(user: CommonConfigBean?) {
                it.resume(user)
            }
        }) ?: it.resume(null)
    }

    /**
     * Gives an empty string when the config or its field is missing; an error from the config
     * callback is thrown to the caller.
     */
    suspend fun getDeviceHelpUrl(): String {
        val user = getUserCommonConfigBean()
        return user?.ty_scene_device_help ?: ""
    }

    /**
     * For each room, its devices come first in DeviceSortComparator order, then its groups in
     * GroupSortComparator order, with the numeric group ids turned into strings; for example, a
     * room with two devices and one group maps to three items, devices first. linkedMapOf keeps
     * the room order, and a missing service or room list gives an empty map.
     */
    fun getHomeDeviceGroupRooms(): Map<RoomData, List<DeviceChooseItem>> {
        val rooms = toolBarFamilyService?.currentHomeRoomList ?: return emptyMap()
        val roomMap = linkedMapOf<RoomData, List<DeviceChooseItem>>()
        for (room in rooms) {
            val devices = mutableListOf<DeviceChooseItem>()
            //设备
            devices.addAll(room.deviceList.sortedWith(DeviceSortComparator())
                .map { DeviceChooseItem(DeviceChooseType.DEVICE_CHOOSE_ACTION, it.name, it.devId,it.iconUrl,
                    DeviceType.COMMON_DEVICE
                ) })
            //群组
            devices.addAll(room.groupList.sortedWith(GroupSortComparator())
                .map {
                    DeviceChooseItem(DeviceChooseType.DEVICE_CHOOSE_ACTION, it.name, it.id.toString(),it.iconUrl,
                        DeviceType.GROUP_DEVICE
                    )
                })

            roomMap[RoomData(room.roomId, room.name)] = devices
        }
        return roomMap
    }

    /**
     * Like getHomeDeviceGroupRooms, but lists devices only, sorts them with DeviceOrderComparator
     * and tags each item with the caller's choose type.
     */
    fun getHomeDeviceRooms(deviceChooseType: DeviceChooseType): Map<RoomData, List<DeviceChooseItem>> {
        val rooms = toolBarFamilyService?.currentHomeRoomList ?: return emptyMap()
        val roomMap = linkedMapOf<RoomData, List<DeviceChooseItem>>()
        for (room in rooms) {
            roomMap[RoomData(room.roomId, room.name)] =
                room.deviceList.sortedWith(DeviceOrderComparator())
                    .map { DeviceChooseItem(deviceChooseType, it.name, it.devId,it.iconUrl,
                        DeviceType.COMMON_DEVICE
                    ) }
        }
        return roomMap
    }

    /**
     * Both relation getters share this flag, and unregisterRelationShift sets it back to true.
     */
    var isFirst = true
    /**
     * Starts as (-1, ""); the first getter call replaces this with the real id and name before it
     * returns the flow.
     */
    var flow: MutableStateFlow<Pair<Long, String?>> = MutableStateFlow(Pair(-1.toLong(), ""))
    /**
     * Synchronized, so the check and set of isFirst runs once even when first calls race. Because
     * map does not drop repeats, a change of name alone emits the same id again.
     */
    @Synchronized
    fun getRelationId(): Flow<Long> {
        if (isFirst) {
            isFirst = false
            flow.value = Pair(getRelationId_2(), getRelationName())
            registerRelationShift()
        }
        return flow.map { it.first }
    }

    @Synchronized
    fun getRelationPair(): Flow<Pair<Long, String?>> {
        if (isFirst) {
            isFirst = false
            flow.value=Pair(getRelationId_2(), getRelationName())
            registerRelationShift()
        }
        return flow
    }

    /**
     * The dialog shows when there is no current home (id 0) or the user is not an admin, but only
     * isAdmin() is returned; since isAdmin is false at id 0, the result is false whenever the
     * dialog shows.
     */
    fun hasAdminPermission(context: Context): Boolean {
        if (getRelationId_2() == 0L || !isAdmin()) {
            val title = context.getString(R.string.ty_contact_manager)
            val message = context.getString(R.string.ty_member_not_operate)
            UIUtil.showTintDialog(context, title, message, R.string.got_it)
        }
        return isAdmin()
    }

    /**
     * Uses the default family logic when one is available; otherwise a home counts as incomplete
     * only when its name equals the localized default name and its room list is null or empty. For
     * example, the default name with one room gives true.
     */
    fun isHomeInfoCompleted(homeBean: HomeBean?): Boolean {
        homeBean ?: return false
        if (familyBusinessService != null
            && familyBusinessService!!.obtainDefaultFamilyLogic(MicroContext.getApplication()) != null
        ) {
            return familyBusinessService!!.obtainDefaultFamilyLogic(MicroContext.getApplication())
                ?.isHomeInfoCompleted(homeBean) ?: false
        }
        val defaultName =
            MicroContext.getApplication().resources.getString(R.string.ty_home_default_home_name)
        if (defaultName == homeBean.name && homeBean.rooms.isNullOrEmpty()) {
            return false
        }
        return true
    }

    /**
     * Gives an empty list when the device is unknown or a plugin is missing; room names keep the
     * order the query returns.
     */
    fun queryRoomNameByDevice(deviceId: String): MutableList<String> {

        val device = DeviceUtil.getDevice(deviceId)
        val roomNames = mutableListOf<String>()
        device?.also { deviceBean ->
            homePlugin?.newHomeInstance(getRelationId_2())?.queryRoomInfoByDevice(
                listOf(deviceBean)
            )?.forEach {
                roomNames.add(it.name)
            }

        }
        return roomNames
    }

    fun registerRelationShift() {
        // Removal and available-relations events are ignored. A name change keeps the id read from
        // getRelationId_2, the no-relation event resets the pair to (0, ""), and null names become
        // "".
        relationChangeCallback = object : OnRelationChangeObserver {
            override fun onCurrentRelationNameChanged(newName: String?) {
                flow.value=Pair(getRelationId_2(), newName?:"")
            }

            override fun onCurrentRelationRemoved(
                gid: Long,
                name: String?,
                byCurrentUser: Boolean
            ) {
            }

            override fun onNotifyAvailableRelationsChanged(
                relations: MutableList<RelationBean>?,
                operateRelationBean: RelationBean?
            ) {
            }

            override fun onNotifyNoneRelation(dissolved: Boolean) {
                flow.value=Pair(0L, "")
            }

            override fun onRelationShift(gid: Long, newName: String?) {
                flow.value=Pair(gid, newName ?: "")
            }
        }

        // With a null relation service nothing is registered, yet isFirst stays false, so later
        // getter calls do not retry.
        relationService?.registerRelationShiftObserver(relationChangeCallback)
    }

    /**
     * The provider's home id wins; if the provider or its id is null, the relation service's gid
     * is used, and 0 otherwise. The rest of this object treats 0 as "no current home".
     */
    fun getRelationId_2(): Long {
        val sceneFamilyProvider =
            SceneExtProviderManager.getInstance().getSceneFamilyProvider()
        return sceneFamilyProvider?.getCurrentHomeId()
            ?: (relationService?.getCurrentGid() ?: 0L)
    }

    fun getHomeBean(): HomeBean? {
        return homePlugin?.newHomeInstance(getRelationId_2())?.homeBean
    }

    /**
     * Latitude and longitude fall back to 0.0 when the plugin, the home or its bean is missing.
     */
    fun getHomeLat(): Double {
        return homePlugin?.newHomeInstance(getRelationId_2())?.homeBean?.lat ?: 0.0
    }

    fun getHomeLon(): Double {
        return  homePlugin?.newHomeInstance(getRelationId_2())?.homeBean?.lon ?: 0.0
    }

    fun getHomeName(): String? {
        return  homePlugin?.newHomeInstance(getRelationId_2())?.homeBean?.name
    }

    fun getRelationName(): String? {
        return relationService?.currentName
    }

    fun getUser(): User? {
        return userPlugin?.userInstance?.user
    }

    fun getUserHeadPic(): String? {
        return userPlugin?.userInstance?.user?.headPic
    }

    fun getUserMobile(): String? {
        return userAggregationPlugin?.userCoreManager?.user?.mobile
    }

    /**
     * Returns false when there is no current home, and also when the home bean cannot be read.
     */
    fun isAdmin(): Boolean {
        return if (getRelationId_2() == 0.toLong()) {
            false
        } else  homePlugin?.newHomeInstance(getRelationId_2())?.homeBean?.isAdmin ?: false
    }

    fun isLogin(): Boolean {
        return userAggregationPlugin?.userCoreManager?.isLogin ?: false
    }

    fun showFamilyList(context: Activity, anchorView: View) {
        familyListService?.show(context, anchorView)
    }

    /**
     * Resetting isFirst makes the next getter call seed the flow and register again; until then
     * the flow keeps its last value.
     */
    fun unregisterRelationShift() {
        relationService?.unregisterRelationShiftObserver(relationChangeCallback)
        isFirst = true
    }
}
