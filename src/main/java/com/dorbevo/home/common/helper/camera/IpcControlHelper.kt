/*
 * Sorts IPC device types into families and gates features on firmware versions, and keeps no
 * state. The family checks (doorbell, super cam, hub, 720 and 100 series) feed the icon pickers,
 * the model code and the isSupport feature checks. The firmware gates compare an int version from
 * Util.getVersionNum against fixed minimums for each type. Two checks look a device up by id
 * through DorbevoDeviceHelper and use IPC_1080 when its type string is empty. The minimum-version
 * gates pass any type they don't list, while isDeviceFirmwareSupported and isHubVersionSupported
 * fail unlisted types.
 */
package com.dorbevo.home.common.helper.camera

import android.text.TextUtils
import com.dorbevo.home.R
import com.dorbevo.home.bean.camera.DeviceInfo
import com.dorbevo.home.bean.camera.IpcType
import com.dorbevo.home.util.Util

object IpcControlHelper {

    /**
     * Compares the type string, ignoring case, with three exact model names; any other string
     * returns false.
     */
    private fun isIpc007Model(deviceType: String): Boolean =
        deviceType.equals("IPC007-1080P", ignoreCase = true) ||
                deviceType.equals("IPC007A-1080P", ignoreCase = true) ||
                deviceType.equals("IPC007-1080P_TEST", ignoreCase = true)

    /**
     * Each branch fails one type that is below its minimum, and null or any other type passes. The
     * test is strictly less-than, so for IPC_720 a version equal to getVersionNum("2.6.75")
     * passes.
     */
    fun isFirmwareSupported(deviceType: IpcType?, version: Int): Boolean {
        if (deviceType != null && deviceType == IpcType.IPC_720 && version < Util.getVersionNum("2.6.75")) {
            return false
        }
        if (deviceType != null && deviceType == IpcType.IPC_1080 && version < Util.getVersionNum("2.1.86")) {
            return false
        }
        if (deviceType != null && deviceType == IpcType.IPC_100 && version < Util.getVersionNum("1.3.79")) {
            return false
        }
        if (deviceType != null && deviceType == IpcType.IPC_200 && version < Util.getVersionNum("2.1.58")) {
            return false
        }
        return true
    }

    /**
     * Has the same shape as isFirmwareSupported, with later minimums and a non-null type; unlisted
     * types pass. isSupportThirdPartyControl also needs this gate, so IPC_1080 below
     * getVersionNum("2.1.90") has no third-party control.
     */
    fun isSpecialFirmwareSupported(deviceType: IpcType, version: Int): Boolean {
        if (deviceType == IpcType.IPC_720 && version < Util.getVersionNum("2.6.81")) {
            return false
        }
        if (deviceType == IpcType.IPC_1080 && version < Util.getVersionNum("2.1.90")) {
            return false
        }
        if (deviceType == IpcType.IPC_100 && version < Util.getVersionNum("1.3.81")) {
            return false
        }
        if (deviceType == IpcType.IPC_200 && version < Util.getVersionNum("2.1.62")) {
            return false
        }
        return true
    }

    /**
     * The series checks don't overlap, so branch order doesn't change the result; unlisted types
     * fall back to dorbevo_cam.
     */
    fun getDeviceIconRes(deviceType: IpcType): Int {
        // Example: IPC_100G matches isIpc100Series and gets dorbevo360_cam; IPC300_HUB gets
        // dorbevo_hub.
        return when {
            isIpc720Series(deviceType) -> R.drawable.dorbevo_cam
            isIpc100Series(deviceType) -> R.drawable.dorbevo360_cam
            isIpc200(deviceType) -> R.drawable.dorbevo_outdoor_cam
            isHub(deviceType) -> R.drawable.dorbevo_hub
            isDoorBell(deviceType) -> R.drawable.dorbevo_door_bell
            isIpc500Camera(deviceType) -> R.drawable.dorbevo_super_cam
            else -> R.drawable.dorbevo_cam
        }
    }

    /**
     * Hubs reuse the device icon; unlisted types fall back to dorbevo_sort_1080.
     */
    fun getSortIconRes(deviceType: IpcType): Int {
        return when {
            // Example: IPC500A gets dorbevo_sort_super_cam, and IPC_1080 gets dorbevo_sort_1080
            // through the 720 series.
            isIpc720Series(deviceType) -> R.drawable.dorbevo_sort_1080
            isIpc100Series(deviceType) -> R.drawable.dorbevo_sort_360
            isIpc200(deviceType) -> R.drawable.dorbevo_sort_outdoor
            isHub(deviceType) -> R.drawable.dorbevo_hub
            isDoorBell(deviceType) -> R.drawable.dorbevo_sort_doorbell
            isIpc500Camera(deviceType) -> R.drawable.dorbevo_sort_super_cam
            else -> R.drawable.dorbevo_sort_1080
        }
    }

    /**
     * True for the six IPC_100 variants; isIpc100Type and isSupportMotionTracking call this check.
     */
    fun isIpc100Series(deviceType: IpcType): Boolean =
        deviceType == IpcType.IPC_100 ||
                deviceType == IpcType.IPC_100C ||
                deviceType == IpcType.IPC_100D ||
                deviceType == IpcType.IPC_100E ||
                deviceType == IpcType.IPC_100G ||
                deviceType == IpcType.IPC_100H

    /**
     * Groups IPC_720 and IPC_1080 with the 007D variants, so the icon pickers give all six the
     * same images.
     */
    fun isIpc720Series(deviceType: IpcType): Boolean =
        deviceType == IpcType.IPC_720 ||
                deviceType == IpcType.IPC_1080 ||
                deviceType == IpcType.IPC_007D ||
                deviceType == IpcType.IPC_007DF ||
                deviceType == IpcType.IPC_007GK ||
                deviceType == IpcType.IPC007D_CN

    /**
     * Missing info or an empty type defaults to IPC_1080, which hits else and returns false, so
     * the version branches only run with deviceInfo and dorbevoDevice present.
     */
    fun isDeviceFirmwareSupported(deviceId: String?): Boolean {
        val deviceInfo = DorbevoDeviceHelper.getDeviceInfo(deviceId)
        val deviceType =
            if (deviceInfo != null && deviceInfo.dorbevoDevice != null && !TextUtils.isEmpty(
                    deviceInfo.dorbevoDevice.type
                )
            ) {
                IpcType.getIpcType(deviceInfo.dorbevoDevice.type)
            } else {
                IpcType.IPC_1080
            }

        return when (deviceType) {
            IpcType.IPC_100C -> Util.getVersionNum(deviceInfo.dorbevoDevice.version) >= Util.getVersionNum("1.4.44")
            // These three pass at any firmware version.
            IpcType.IPC_007D,
            IpcType.IPC_100E,
            IpcType.IPC007D_CN -> true
            IpcType.IPC_007DF -> Util.getVersionNum(deviceInfo.dorbevoDevice.version) >= Util.getVersionNum("4.1.09")
            IpcType.IPC_007GK -> Util.getVersionNum(deviceInfo.dorbevoDevice.version) >= Util.getVersionNum("4.1.11")
            else -> false
        }
    }

    /**
     * A blank id, unknown device or missing dorbevoDevice is unsupported; an empty type counts as
     * IPC_1080, which has no minimum here and passes.
     */
    fun isDeviceSupported(mDeviceId: String): Boolean {
        if (TextUtils.isEmpty(mDeviceId)) return false
        val tempDeviceInfo = DorbevoDeviceHelper.getDeviceInfo(mDeviceId) ?: return false
        if (tempDeviceInfo.dorbevoDevice == null) return false

        val deviceType =
            if (TextUtils.isEmpty(tempDeviceInfo.dorbevoDevice.type)) {
                IpcType.IPC_1080
            } else {
                IpcType.getIpcType(tempDeviceInfo.dorbevoDevice.type)
            }
        val firmwareVersion = Util.getVersionNum(tempDeviceInfo.dorbevoDevice.version)
        // The first matching branch decides; types outside these four groups pass at any version.
        if (deviceType == IpcType.IPC_100) {
            return firmwareVersion >= Util.getVersionNum("1.3.94")
        } else if (deviceType == IpcType.IPC_200) {
            return firmwareVersion >= Util.getVersionNum("2.1.67")
        } else if (isIpc007Model(deviceType.type)) {
            return firmwareVersion >= Util.getVersionNum("2.1.97")
        } else if (isIpc007bModel(deviceType.type)) {
            return firmwareVersion >= Util.getVersionNum("2.2.1")
        }

        return true
    }

    /**
     * A third set of minimums for each type, with the same shape as isFirmwareSupported; null and
     * unlisted types pass.
     */
    fun isAlternateFirmwareSupported(deviceType: IpcType?, version: Int): Boolean {
        if (deviceType != null && deviceType == IpcType.IPC_720 && version < Util.getVersionNum("2.6.63")) {
            return false
        }
        if (deviceType != null && deviceType == IpcType.IPC_1080 && version < Util.getVersionNum("2.1.65")) {
            return false
        }
        if (deviceType != null && deviceType == IpcType.IPC_100 && version < Util.getVersionNum("1.3.57")) {
            return false
        }
        if (deviceType != null && deviceType == IpcType.IPC_200 && version < Util.getVersionNum("2.1.50")) {
            return false
        }
        return true
    }

    /**
     * An empty type or version fails at once. Only IPC300_HUB and IPC500_HUB have minimums, and
     * any other type, cameras included, returns false. Example: IPC500_HUB with "1.0.5" passes,
     * because the test is greater-or-equal.
     */
    fun isHubVersionSupported(type: String, version: String): Boolean {
        if (type.isNotEmpty() && version.isNotEmpty()) {
            if (isIpc300Hub(IpcType.getIpcType(type))) {
                return Util.getVersionNum(version) >= Util.getVersionNum("0.1.68")
            } else if (isIpc500Hub(IpcType.getIpcType(type))) {
                return Util.getVersionNum(version) >= Util.getVersionNum("1.0.5")
            }
        }

        return false
    }

    /**
     * Works like the type checks in isDeviceSupported but takes the type and version directly,
     * with lower minimums for some types. Example: an IPC007B name needs getVersionNum("1.1.30")
     * here but "2.2.1" there.
     */
    fun isVersionSupported(deviceType: IpcType, version: Int): Boolean {
        if (deviceType == IpcType.IPC_100 && version < Util.getVersionNum("1.3.91")) {
            return false
        } else if (deviceType == IpcType.IPC_200 && version < Util.getVersionNum("2.1.67")) {
            return false
        } else if (isIpc007Model(deviceType.type) && version < Util.getVersionNum("2.1.95")) {
            return false
        } else if (isIpc007bModel(deviceType.type) && version < Util.getVersionNum("1.1.30")) {
            return false
        }
        return true
    }

    private fun isIpc007bModel(deviceType: String): Boolean =
        deviceType.equals("IPC007B-1080P", ignoreCase = true)

    /**
     * Maps each type to an int model code by family. IPC_100D gives 3 and IPC300B gives 5, while
     * IPC_1080, IPC007D_CN and the hubs fall to else and give 2.
     */
    fun getModelCode(type: IpcType): Int {
        return when (type) {
            IpcType.IPC_100,
            IpcType.IPC_100D,
            IpcType.IPC_100G -> 3

            IpcType.IPC_200 -> 4

            IpcType.IPC_100E,
            IpcType.IPC_100C,
            IpcType.IPC_100H -> 14

            IpcType.IPC_007D,
            IpcType.IPC_007DF,
            IpcType.IPC_007GK -> 13

            IpcType.IPC_720 -> 1

            IpcType.IPC300_CAM,
            IpcType.IPC300_CAM_V2,
            IpcType.IPC300B,
            IpcType.IPC500_CAM,
            IpcType.IPC500A -> 5

            else -> 2
        }
    }

    fun isIpc200(deviceType: IpcType): Boolean = deviceType == IpcType.IPC_200

    /**
     * Null returns false; otherwise only the three IPC300 camera types count, and isDoorBellDevice
     * and isSupportDoorbellAlarm use this check.
     */
    fun isDoorBell(deviceType: IpcType?): Boolean {
        var result = false
        if (deviceType == null) {
            return result
        }
        result =
            deviceType == IpcType.IPC300_CAM ||
                    deviceType == IpcType.IPC300_CAM_V2 ||
                    deviceType == IpcType.IPC300B

        return result
    }

    /**
     * isGeneralCamera does not exclude these two hub types, so isSupportDetection and
     * isSupportThirdPartyControl also test !isHub.
     */
    fun isHub(deviceType: IpcType): Boolean =
        deviceType == IpcType.IPC300_HUB || deviceType == IpcType.IPC500_HUB

    fun isIpc300Hub(deviceType: IpcType): Boolean = deviceType == IpcType.IPC300_HUB

    fun isIpc500Hub(deviceType: IpcType): Boolean = deviceType == IpcType.IPC500_HUB

    /**
     * True for the two hubs plus every type that isIpc300Or500Camera accepts.
     */
    fun isHubOrCamera(deviceType: IpcType): Boolean =
        isHub(deviceType) || isDoorBell(deviceType) || isIpc500Camera(deviceType)

    /**
     * Null returns false; only IPC500_CAM and IPC500A count.
     */
    fun isIpc500Camera(deviceType: IpcType?): Boolean {
        var result = false
        if (deviceType == null) {
            return result
        }
        result = deviceType == IpcType.IPC500_CAM || deviceType == IpcType.IPC500A
        return result
    }

    /**
     * Unlike isIpc720Series, this group holds IPC_100C and IPC_100E and leaves out IPC_720 and
     * IPC_1080; null returns false.
     */
    fun isIpc007Family(deviceType: IpcType?): Boolean {
        var result = false
        if (deviceType == null) {
            return result
        }
        result =
            deviceType == IpcType.IPC_007D ||
                    deviceType == IpcType.IPC_100C ||
                    deviceType == IpcType.IPC_100E ||
                    deviceType == IpcType.IPC007D_CN ||
                    deviceType == IpcType.IPC_007DF ||
                    deviceType == IpcType.IPC_007GK

        return result
    }

    /**
     * True for every non-null type except the five IPC300 and IPC500 camera types, so hubs and the
     * plain camera series count.
     */
    fun isGeneralCamera(deviceType: IpcType?): Boolean {
        var result = false
        if (deviceType == null) {
            return result
        }
        result =
            deviceType != IpcType.IPC300_CAM &&
                    deviceType != IpcType.IPC300_CAM_V2 &&
                    deviceType != IpcType.IPC300B &&
                    deviceType != IpcType.IPC500_CAM &&
                    deviceType != IpcType.IPC500A

        return result
    }

    fun isDoorBellDevice(deviceType: IpcType?): Boolean = isDoorBell(deviceType)

    fun isIpc100Type(deviceType: IpcType): Boolean = isIpc100Series(deviceType)

    /**
     * The union of isIpc300CamFamily and isIpc500Camera, used by isSupportPirDetection and
     * isSupportReset; null returns false.
     */
    fun isIpc300Or500Camera(deviceType: IpcType?): Boolean {
        var result = false
        if (deviceType == null) {
            return result
        }
        result = deviceType == IpcType.IPC300_CAM ||
                deviceType == IpcType.IPC300_CAM_V2 ||
                deviceType == IpcType.IPC300B ||
                deviceType == IpcType.IPC500_CAM ||
                deviceType == IpcType.IPC500A

        return result
    }

    /**
     * Gives the same result as isGeneralCamera: false for null, and true for any type but the five
     * IPC300 and IPC500 camera types.
     */
    fun isGeneralDevice(deviceType: IpcType?): Boolean {
        var result = false
        if (deviceType == null) {
            return result
        }
        result =
            deviceType != IpcType.IPC300_CAM &&
                    deviceType != IpcType.IPC300_CAM_V2 &&
                    deviceType != IpcType.IPC300B &&
                    deviceType != IpcType.IPC500_CAM &&
                    deviceType != IpcType.IPC500A

        return result
    }

    /**
     * The same set as isDoorBell: the three IPC300 camera types, with false for null.
     */
    fun isIpc300CamFamily(deviceType: IpcType?): Boolean {
        var result = false
        if (deviceType == null) {
            return result
        }

        result = deviceType == IpcType.IPC300_CAM ||
                deviceType == IpcType.IPC300_CAM_V2 ||
                deviceType == IpcType.IPC300B

        return result
    }

    /** PIR detection: the battery cameras of a hub (doorbells and super cams). */
    fun isSupportPirDetection(deviceType: IpcType?): Boolean = isIpc300Or500Camera(deviceType)

    /** The doorbell's tamper alarm. */
    fun isSupportDoorbellAlarm(deviceType: IpcType?): Boolean = isDoorBell(deviceType)

    /** Motion tracking needs a pan-tilt camera. */
    fun isSupportMotionTracking(deviceType: IpcType): Boolean = isIpc100Series(deviceType)

    /** Motion and sound detection of the cameras that record on their own (not hubs). */
    fun isSupportDetection(deviceType: IpcType): Boolean = isGeneralCamera(deviceType) && !isHub(deviceType)

    /** Factory reset from the app: the hub cameras, reset through their hub. */
    fun isSupportReset(deviceType: IpcType?): Boolean = isIpc300Or500Camera(deviceType)

    /** Alexa and Google control: cameras with the firmware isSpecialFirmwareSupported asks for. */
    fun isSupportThirdPartyControl(deviceType: IpcType, version: Int): Boolean =
        isGeneralCamera(deviceType) && !isHub(deviceType) && isSpecialFirmwareSupported(deviceType, version)
}
