/*
 * Turns raw device-discovery input into model objects and derives matching keys from them. BLE
 * service data is cut at fixed byte offsets into hex text. QR code text is split into a brand and
 * a Base38 payload, which is read as fixed bit fields. MQTT URLs are split into scheme, host and
 * port, and web API device records are mapped onto platform device models. buildBleKey and
 * buildQrCodeKey first run their validity check and return an empty string when it fails.
 * delayTask is a separate coroutine helper that runs a callback after a minimum wait.
 */
package com.mivizo.lib.yriotcore.util

import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.lib.yriotcore.bean.IotBleServiceDataModel
import com.mivizo.lib.yriotcore.bean.IotQRCodeModel
import com.mivizo.lib.yriotcore.bean.MqttEndPointUrl
import com.mivizo.lib.yriotcore.bean.YRPlatformDeviceModel
import com.mivizo.lib.yriotcore.util.basecode.Base38Util
import com.mivizo.lib.yriotcore.webapi.IotDevice
import com.mivizo.logger.xlog.XLogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

object IotCoreHelper {

    fun parseBleServiceData(uuid: String, serviceDataByteArray: ByteArray): IotBleServiceDataModel {
        val bean = IotBleServiceDataModel()
        bean.uuid = uuid
        // Bytes 5–6 become four uppercase hex characters, e.g. [0x12, 0x34] gives "1234". A short
        // array makes sliceBytes return fewer or no bytes, leaving a shorter or empty field;
        // isValidBleServiceData rejects empty fields.
        bean.productId = HexUtil.bytesToHexUpper(HexUtil.sliceBytes(serviceDataByteArray, 5, 2))
        // Bytes 3–4 are decoded as UTF-8 text rather than as hex, so this segment of the BLE key
        // is characters taken from the data.
        bean.vendorId = String(HexUtil.sliceBytes(serviceDataByteArray, 3, 2))
        val hexDiscriminator =
            HexUtil.bytesToHexUpper(HexUtil.sliceBytes(serviceDataByteArray, 1, 2))
        // Dropping the first of the four hex digits keeps the low 12 bits: bytes [0x0F, 0x12] give
        // "0F12", then "F12".
        bean.discriminator = HexUtil.sliceString(hexDiscriminator, 1, 3)
        return bean
    }

    fun parseIotQrCodeMessage(message: String): IotQRCodeModel? {
        XLogHelper.b(
            IotCoreHelper.javaClass.name,
            "-->> IotCoreHelper convertIotQRCodeMessage messagte $message "
        )
        if (!message.contains(":")) {
            return null
        }
        // Only the first two parts are used, so anything after a second colon is ignored.
        val brands = message.split(":")
        if (brands.size >= 2) {
            val brandStr = brands[0]
            val contentStr = brands[1]
            XLogHelper.b(
                IotCoreHelper.javaClass.name,
                "-->> IotCoreHelper convertIotQRCodeMessage messagte brandStr $brandStr content $contentStr "
            )

            //1.解析二维码 转换为比特流
            val readBinaryArray = Base38Util.decodeBase38(contentStr)

            //2.解析二维码 每个比特流代表的信息不同
            val versionBinaryStr = Base38Util.readBits(readBinaryArray, 0, 3)
            // Fields are contiguous, each starting where the previous one ends. The offsets run
            // 3+16=19, 19+16=35, 35+2=37, 37+8=45, 45+12=57 and 57+27=84, and 84+4 ends at bit 88,
            // which is 11 bytes.
            val vendorIdBinaryStr = Base38Util.readBits(readBinaryArray, 3, 16)
            val productIdBinaryStr = Base38Util.readBits(readBinaryArray, 19, 16)
            val configNetSettingModeBinaryStr = Base38Util.readBits(readBinaryArray, 35, 2)
            val discoveryBinaryStr = Base38Util.readBits(readBinaryArray, 37, 8)
            val discriminatorBinaryStr = Base38Util.readBits(readBinaryArray, 45, 12)
            val passcodeBinaryStr = Base38Util.readBits(readBinaryArray, 57, 27)
            val paddingBinaryStr = Base38Util.readBits(readBinaryArray, 84, 4)

            // This builder is only used for the log below, where each field is shown as 8 hex
            // digits and as 32 bits via intToBytes.
            val sb = StringBuffer()

            sb.append("\n versionBinaryStr ${versionBinaryStr}")
                .append(
                    "\n vendorIdBinaryStr $vendorIdBinaryStr " +
                            " hex " + HexUtil.bytesToHexUpper(HexUtil.intToBytes(vendorIdBinaryStr)) +
                            " value " + HexUtil.bytesToBitString(HexUtil.intToBytes(vendorIdBinaryStr))
                )
                .append(
                    "\n productIdBinaryStr $productIdBinaryStr" +
                            " hex " + HexUtil.bytesToHexUpper(HexUtil.intToBytes(productIdBinaryStr)) +
                            " value " + HexUtil.bytesToBitString(HexUtil.intToBytes(productIdBinaryStr))
                )
                .append(
                    "\n configNetSettingModeBinaryStr $configNetSettingModeBinaryStr" +
                            " hex " + HexUtil.bytesToHexUpper(HexUtil.intToBytes(configNetSettingModeBinaryStr)) +
                            " value " + HexUtil.bytesToBitString(HexUtil.intToBytes(configNetSettingModeBinaryStr))
                )
                .append(
                    "\n discoveryBinaryStr $discoveryBinaryStr" +
                            " hex " + HexUtil.bytesToHexUpper(HexUtil.intToBytes(discoveryBinaryStr)) +
                            " value " + HexUtil.bytesToBitString(HexUtil.intToBytes(discoveryBinaryStr))
                )
                .append(
                    "\n discriminatorBinaryStr $discriminatorBinaryStr" +
                            " hex " + HexUtil.bytesToHexUpper(HexUtil.intToBytes(discriminatorBinaryStr)) +
                            " value " + HexUtil.bytesToBitString(HexUtil.intToBytes(discriminatorBinaryStr))
                )
                .append(
                    "\n passcodeBinaryStr $passcodeBinaryStr" +
                            " hex " + HexUtil.bytesToHexUpper(HexUtil.intToBytes(passcodeBinaryStr)) +
                            " value " + HexUtil.bytesToBitString(HexUtil.intToBytes(passcodeBinaryStr))
                )
                .append(
                    "\n paddingBinaryStr $paddingBinaryStr" +
                            " hex " + HexUtil.bytesToHexUpper(HexUtil.intToBytes(paddingBinaryStr)) +
                            " value " + HexUtil.bytesToBitString(HexUtil.intToBytes(paddingBinaryStr))
                )

            XLogHelper.b(
                IotCoreHelper.javaClass.name,
                "-->> IotCoreHelper createIotQRCodeModel \n $sb "
            )

            // The brand is the text before the colon, unchanged; the other fields are the raw
            // values read from the bit stream above.
            return IotQRCodeModel(
                brandStr,
                versionBinaryStr,
                vendorIdBinaryStr,
                productIdBinaryStr,
                configNetSettingModeBinaryStr,
                discoveryBinaryStr,
                discriminatorBinaryStr,
                passcodeBinaryStr,
                paddingBinaryStr
            )
        }
        return null;
    }

    fun parseMqttEndPointUrl(url: String): MqttEndPointUrl? {
        if (!isMqttUrl(url)) {
            return null
        }
        try {
            val endPointUrl = MqttEndPointUrl()
            val oldUrl: String
            if (isTlsUrl(url)) {
                //tls
                endPointUrl.scheme = "tls"
                // replace removes every occurrence of the prefix, not only the leading one.
                oldUrl = url.replace("tls://", "", true)
            } else {
                //tcp
                endPointUrl.scheme = "tcp"
                oldUrl = url.replace("tcp://", "", true)
            }
            val values = oldUrl.split(":")
            // With no port, or with extra colons, the split does not give two parts. Host and port
            // then keep the model's defaults, and the model is still returned.
            if (values.size == 2) {
                endPointUrl.host = values[0]
                endPointUrl.port = DataFormatUtil.parseInt(values[1])
            }
            return endPointUrl
        } catch (e: Exception) {
            return null
        }
    }



    fun toPlatformDeviceModel(device: IotDevice): YRPlatformDeviceModel {
        val platformDeviceModel = YRPlatformDeviceModel()
        // Null API fields become empty strings, so these model strings are never null here.
        platformDeviceModel.uuid = device.device_id ?: ""
        platformDeviceModel.name = device.device_name ?: ""
        // Only the exact value 1 counts as online.
        platformDeviceModel.online = device.is_online == 1
        platformDeviceModel.version = device.version ?: ""
        platformDeviceModel.iconUrl = device.icon_url ?: ""
        platformDeviceModel.productId = device.model_id?.toString() ?: ""
        platformDeviceModel.platform = "iot"
        platformDeviceModel.category = "ea"

        //扩展字段
        val extra = mapOf(
            "role" to (device.role ?: 0),
            "data" to (device.data ?: emptyMap<String, Any>())
        )
        platformDeviceModel.extra = extra
        // The "OnOff" entry of the device data is read as a double and truncated, so 1.0 or 1.7
        // marks the switch as on, while 0.9 does not.
        val onOff = DataFormatUtil.parseParamAsDouble(device.data, "OnOff");
        val isDsState = onOff.toInt() == 1
        // 构建设备事件交互数据
        val eventData = YRPlatformHelper.buildEventData(
            null,
            platformDeviceModel.uuid,
            platformDeviceModel.online,
            isDsState,
            "yrcx://yrxiotcore/switch_event",
            "yrcx://yrxiotcore/click_event"
        )
        // The cast is unchecked, so the shape of the returned map is not verified here.
        @Suppress("UNCHECKED_CAST")
        platformDeviceModel.eventSchema = eventData as Map<String, Map<String, Any>>
        return platformDeviceModel
    }

    fun toPlatformDeviceModels(device: List<IotDevice>): List<YRPlatformDeviceModel> {
        if (device.isEmpty()) {
            return emptyList()
        }
        val results = arrayListOf<YRPlatformDeviceModel>()
        // Results keep the input order, one model per device.
        device.forEach {
            results.add(toPlatformDeviceModel(it))
        }
        return results
    }

    fun buildBleKey(serviceDataModel: IotBleServiceDataModel?): String {
        if (!isValidBleServiceData(serviceDataModel)) {
            return ""
        }
        // The key has the shape vendorId-productId-discriminator. The safe calls only satisfy the
        // nullable type, since the check above already excludes null.
        return serviceDataModel?.vendorId + "-" + serviceDataModel?.productId + "-" +
                serviceDataModel?.discriminator
    }

    fun buildQrCodeKey(qrCodeModel: IotQRCodeModel?): String {
        if (!isValidQrCode(qrCodeModel)) {
            return ""
        }
        // productId becomes 8 hex characters, and the slice keeps the last 4, i.e. the low 16
        // bits: 0x1234 gives "00001234", then "1234".
        val productIdHex =
            qrCodeModel?.productId?.let { HexUtil.intToBytes(it) }
                ?.let { HexUtil.bytesToHexUpper(it) }

        val productId = productIdHex?.let { HexUtil.sliceString(it, 4, 4) }
        val discriminatorHex =
            qrCodeModel?.discriminator?.let { HexUtil.intToBytes(it) }
                ?.let { HexUtil.bytesToHexUpper(it) }

        // Keeps the last 3 hex characters, the low 12 bits: 0xF12 gives "00000F12", then "F12",
        // the same width parseBleServiceData leaves.
        val discriminator =
            discriminatorHex?.let { HexUtil.sliceString(it, 5, 3) }

        // Produces brand-productId-discriminator, the same three-segment shape that buildBleKey
        // builds.
        return qrCodeModel?.brand + "-" + productId + "-" + discriminator
    }

    fun isValidBleServiceData(serviceDataModel: IotBleServiceDataModel?): Boolean {
        // All four strings must be non-empty, including uuid, even though buildBleKey does not put
        // uuid in the key.
        return serviceDataModel != null &&
                serviceDataModel.uuid.isNotEmpty() &&
                serviceDataModel.vendorId.isNotEmpty() &&
                serviceDataModel.productId.isNotEmpty() &&
                serviceDataModel.discriminator.isNotEmpty()
    }

    fun isValidQrCode(qrCodeModel: IotQRCodeModel?): Boolean {
        // Only the brand "NO", in any letter case, passes.
        return qrCodeModel != null &&
                qrCodeModel.brand.isNotEmpty() &&
                qrCodeModel.brand.equals("NO", true)
    }

    fun isTlsUrl(url: String): Boolean {
        return try {
            if (url.isNotEmpty() && url.startsWith("tls://", true)) {
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    fun isMqttUrl(url: String): Boolean {
        try {
            if (url.isNotEmpty()) {
                if (url.startsWith("tcp://", true) || url.startsWith("tls://", true)) {
                    return true
                }
            }
            return false
        } catch (e: Exception) {
            return false
        }
    }
}

// Waits at least 100 ms on the IO dispatcher, then runs endAction. startAction runs first on the
// caller's dispatcher; onDelay runs on the IO dispatcher only when no startAction is given.
fun CoroutineScope.delayTask(
    delayTime: Long,
    startAction: (() -> Unit)? = null,
    onDelay: () -> Unit = {},
    endAction: () -> Unit,
) : Job {
    // Values under 100 are raised to 100: 30 waits 100 ms, while 250 waits 250 ms.
    val waitDelayTime = delayTime.takeIf { it >= 100 } ?: 100
    // flowOn moves only the flow block to IO; collect runs in this launch, so endAction also runs
    // on the scope's own dispatcher.
    return launch {
        startAction?.invoke()
        // If onDelay throws, catch emits 0, so endAction still runs.
        flow {
            startAction ?: onDelay.invoke()
            delay(waitDelayTime)
            // The emitted value is ignored; this single emission only triggers endAction once.
            emit(waitDelayTime)
        }.flowOn(Dispatchers.IO)
            .catch { emit(0L) }
            .collect { endAction.invoke() }
    }
}
