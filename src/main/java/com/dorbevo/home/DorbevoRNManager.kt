/*
 * Wraps the calls into RNManger and YRInitHelper in one object, so screens can open panels, sync
 * device time and push user data without using those classes directly. The open methods either
 * build a params map or take one from the caller, then hand it to openPanel with a fixed panel
 * key. None of them returns anything, so a panel's result can reach the caller only through the
 * listener passed in. The other methods are one-line forwards, and the object keeps no state
 * between calls.
 */
package com.dorbevo.home

import com.obtafen.yrbridge.RNManger
import com.obtafen.yrbridge.YRInitHelper
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper

/**
 * Each open method puts the app version from DorbevoDeviceHelper next to its params map and opens
 * the panel under a fixed key through RNManger.
 */
object DorbevoRNManager {
    private val TAG: String = "DorbevoRNManager"
    /**
     * The map holds only guideStatus. The listener may be null and is passed on unchanged.
     */
    fun openActivityCenter(guideStatus: Boolean, listener: YRMiddleServiceListener?) {
        val paramsMap: HashMap<String, Any?> = HashMap()
        paramsMap["guideStatus"] = guideStatus
        val appVersion: String = DorbevoDeviceHelper.getAppVersion()
        RNManger.openPanel(
            paramsMap,
            appVersion,
            "app_activity_center",
            listener
        )
    }

    /**
     * Each argument goes into the map under its own name: type 2, deviceType "a" and newDevice
     * true give {type=2, deviceType=a, newDevice=true}.
     */
    fun openBindDevice(
        type: Int, deviceType: String,
        newDevice: Boolean, listener: YRMiddleServiceListener?
    ) {
        val paramsMap: HashMap<String, Any?> = HashMap()
        paramsMap["type"] = type
        paramsMap["deviceType"] = deviceType
        paramsMap["newDevice"] = newDevice
        val appVersion: String = DorbevoDeviceHelper.getAppVersion()
        RNManger.openPanel(
            paramsMap,
            appVersion,
            "app_bind_device",
            listener
        )
    }

    /**
     * Sends type along with a linkUrl entry that this method never fills with a link.
     */
    fun openSmart(type: Int, listener: YRMiddleServiceListener?) {
        val paramsMap: HashMap<String, Any?> = HashMap()
        paramsMap["type"] = type
        paramsMap["linkUrl"] = ""
        val appVersion: String = DorbevoDeviceHelper.getAppVersion()
        RNManger.openPanel(
            paramsMap,
            appVersion,
            "app_smart",
            listener
        )
    }

    /**
     * Opens the panel with an empty params map, so only the version and the panel key describe the
     * request.
     */
    fun openSystemMessage(listener: YRMiddleServiceListener?) {
        val paramsMap: HashMap<String, Any?> = HashMap()
        val appVersion: String = DorbevoDeviceHelper.getAppVersion()
        RNManger.openPanel(
            paramsMap,
            appVersion,
            "app_system_message",
            listener
        )
    }

    /**
     * Nothing in this object tracks which panels were opened, so forwarding to cleanAllPanels is
     * the whole release step.
     */
    fun releaseManager() {
        RNManger.cleanAllPanels()
    }

    /**
     * No method in this object calls this before opening panels, so the caller decides when it
     * runs.
     */
    fun initBridge() {
        YRInitHelper.applySharedData()
    }

    /**
     * The caller's map is passed on as the same object, not a copy. The version travels as a
     * separate argument and is not added to the map.
     */
    fun openSubscriber(paramsMap: HashMap<String, Any?>, listener: YRMiddleServiceListener?) {
        val appVersion: String = DorbevoDeviceHelper.getAppVersion()
        RNManger.openPanel(
            paramsMap,
            appVersion,
            "app_subscriber",
            listener
        )
    }

    /**
     * Both times are passed on as given; nothing here converts between device time and UTC.
     */
    fun syncDeviceTime(deviceId: String, deviceTime: Int, utcTime: Int) {
        RNManger.reportDeviceTime(deviceId, deviceTime, utcTime)
    }

    fun openHelpCenter(paramsMap: HashMap<String, Any?>, listener: YRMiddleServiceListener?) {
        val appVersion: String = DorbevoDeviceHelper.getAppVersion()
        RNManger.openPanel(
            paramsMap,
            appVersion,
            "app_help_center",
            listener
        )
    }

    /**
     * Every argument is nullable and goes straight to updateYRCXSDKData, so a null value,
     * including the password, reaches it unchanged.
     */
    fun setUserInfo(
        userAccount: String?, userNickname: String?,
        userPassword: String?, userCountryCode: String?, headUrl: String?
    ) {
        YRInitHelper.updateYRCXSDKData(
            userAccount,
            userNickname,
            userPassword,
            userCountryCode,
            headUrl
        )
    }
}
