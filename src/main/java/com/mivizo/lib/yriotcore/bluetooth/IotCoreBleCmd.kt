/*
 * Builds outgoing BLE command frames and takes apart the byte arrays that come back from the
 * device. createBleCmd writes the request header, pack number, payload length, command code, a
 * CRC16 of the payload and then the payload itself. The three convert methods each handle one kind
 * of reply: a two-byte result code, a framed response cut at fixed offsets, or a Wi-Fi scan entry.
 * Each method works only on its arguments, and every constant is a fixed hex string, so calls can
 * come in any order.
 */
package com.mivizo.lib.yriotcore.bluetooth

import com.mivizo.lib.yriotcore.bean.IotBleCmdRespCodeModel
import com.mivizo.lib.yriotcore.bean.IotBleCmdRespModel
import com.mivizo.lib.yriotcore.bean.IotBleCmdWifiInfoModel
import com.mivizo.lib.yriotcore.util.HexUtil
import com.mivizo.lib.yriotcore.util.crc.CRC16
import com.mivizo.logger.YRLog
import kotlin.experimental.and

object IotCoreBleCmd {
    /**
     * Returns the object itself, so callers can reach it through an instance property as well as
     * through the object name.
     */
    val instance: IotCoreBleCmd get() = this
    fun getTypeSingle() = "01"
    fun getTypeMulti() = "02"
    fun getTypeAck() = "03"

    fun getCmdA0() = "A0"
    fun getCmdA1() = "A1"
    private val cmdF1 = "F1"
    private val cmdF2 = "F2"
    private val cmdF3 = "F3"
    fun getCmdF4() = "F4"
    private val cmdF5 = "F5"

    /**
     * Every frame built by createBleCmd starts with these two bytes.
     */
    private val headerRequest = "7004"
    private val headerResponse = "7002"


    /**
     * 转换设备命令响应结果（长度和命令字）
     * */
    fun convertBleCmdRespCode(data: ByteArray?): IotBleCmdRespCodeModel? {
        YRLog.debug(
            "${IotCoreBleCmd::class.java.name}", " -->> debug convertBleCmdRespCode data ${if (data != null) HexUtil.bytesToHexUpper(data) else null}"
        )
        if (data == null || data.isEmpty()) {
            return null
        }
        // Only exactly two bytes are accepted, so one-byte or three-byte replies give null like
        // empty ones.
        if (data.size != 2) {
            return null
        }
        // 长度
        YRLog.debug(
            "${IotCoreBleCmd::class.java.name}", " -->> debug convertBleCmdRespCode code ${HexUtil.bytesToInt(data)} "
        )
        // The code is the whole two-byte array read as one integer by HexUtil.bytesToInt, and the
        // raw bytes are kept next to it.
        return IotBleCmdRespCodeModel(
            data = data,
            code = HexUtil.bytesToInt(data),
        )
    }

    /**
     * 转换设备命令响应结果（拆包，数据）
     *
     * 收（设备->小程序）：7002(2字节) num(1字节) len(1字节) cmd(1字节) crc(2字节，crc16校验结果) data(不定长)
     * */
    fun convertBleCmdResponse(data: ByteArray?): IotBleCmdRespModel? {
        YRLog.debug(
            "${IotCoreBleCmd::class.java.name}", " -->> debug convertBleCmdResponse data ${if (data != null) HexUtil.bytesToHexUpper(data) else null}"
        )
        if (data == null || data.isEmpty()) {
            return null
        }
        var isValidPackage = false
        // 是否拆包
        var isSplitPackage = false
        // 转换拆包结果
        val ackArrayOfProtocol = HexUtil.sliceBytes(data, 0, 1)
        if (ackArrayOfProtocol.isNotEmpty()) {
            YRLog.debug(
                "${IotCoreBleCmd::class.java.name}",
                " -->> debug convertBleCmdResponse ackArrayOfProtocol ${HexUtil.toRadixString(ackArrayOfProtocol[0], 2)} " +
                        "vs ${HexUtil.toRadixString(0x70, 2)}"
            )
            // The frame counts as valid when the first byte shares a bit with 0x70 or with 0xA0.
            // For example, 0x70 passes because 0x70 and 0x70 is 0x70, 0x80 passes through the 0xA0
            // mask, and 0x0F fails both masks.
            isValidPackage = (ackArrayOfProtocol[0] and 0x70) != 0.toByte() || ackArrayOfProtocol[0] and(0xa0.toByte()) != 0.toByte()
            isSplitPackage = ackArrayOfProtocol[0] and(0xa0.toByte()) != 0.toByte()
        }
        // 转换ACK结果
        val ackArray = HexUtil.sliceBytes(data, 1, 1)
        // 是否是ACK回复数据
        var isAckPackage = false
        if (ackArray.isNotEmpty()) {
            YRLog.debug(
                "${IotCoreBleCmd::class.java.name}",
                " -->> debug convertBleCmdResponse ackArray ${HexUtil.toRadixString(ackArray[0], 2)} " +
                        "vs ${HexUtil.toRadixString(0x02, 2)}"
            )
            isAckPackage = ackArray[0] and 0x02 != 0.toByte()
        }
        YRLog.debug(
            "${IotCoreBleCmd::class.java.name}", " -->> debug convertBleCmdResponse isValidPackage $isValidPackage isSplitPackage $isSplitPackage isAckPackage $isAckPackage"
        )
        // Only the validity check decides the result; the split and ACK flags are only logged and
        // do not change what is returned.
        if (!isValidPackage) {
            return null
        }
        // 序列号
        val numArray = HexUtil.sliceBytes(data, 2, 1)
        // 长度
        val lengthArray = HexUtil.sliceBytes(data, 3, 1)
        // 命令字
        val cmdArray = HexUtil.sliceBytes(data, 4, 1)
        // crc
        val crcArray = HexUtil.sliceBytes(data, 5, 2)
        // 数据
        val dataArray = HexUtil.sliceBytes(data, 7, data.size - 7)
        // 日志
        YRLog.debug("${IotCoreBleCmd::class.java.name}",
            " -->> debug convertBleCmdResponse data logSb " + StringBuffer().append("\nnumArray ${HexUtil.bytesToHexUpper(numArray)}")
            .append("\nlengthArray ${HexUtil.bytesToHexUpper(lengthArray)}")
            .append("\ncmdArray ${HexUtil.bytesToHexUpper(cmdArray)}")
            .append("\ncrcArray ${HexUtil.bytesToHexUpper(crcArray)}")
            .append("\ndataArray ${HexUtil.bytesToHexUpper(dataArray)}")
            .append("\ndataArrayStr ${String(dataArray)}")
        )
        // The fields are cut at fixed offsets: the sequence number is at byte 2, the length at
        // byte 3, the command at byte 4, the CRC at bytes 5 and 6, and the payload from byte 7 to
        // the end. For example, a 10-byte frame gives a 3-byte payload. The length byte and CRC
        // are passed on as received and are not compared with the payload.
        return IotBleCmdRespModel(
            resp = data,
            num = numArray,
            dataLength = lengthArray,
            cmd = cmdArray,
            crc = crcArray,
            data = dataArray,
        )
    }

    /**
     * 转换设备命令响应结果（wifi信息）
     *
     * 收（设备->小程序）：频率(1字节) 信号强度(2字节) ssid(不定长)
     * 收到 "0000" 表示开始，"0D0D" 表示停止
     * */
    fun convertBleCmdWifiInfo(data: ByteArray?): IotBleCmdWifiInfoModel? {
        YRLog.debug(
            "${IotCoreBleCmd::class.java.name}", " -->> debug convertBleCmdWifiInfo data ${if (data != null) HexUtil.bytesToHexUpper(data) else null}"
        )
        if (data == null || data.isEmpty()) {
            return null
        }
        // Four or more bytes are read as one scan entry: 1 byte frequency, 2 bytes signal
        // strength, and at least one byte of SSID.
        if (data.size >= 4) {
            // 频率
            val frequencyArray = HexUtil.sliceBytes(data, 0, 1)
            // 信号强度
            val rssiArray = HexUtil.sliceBytes(data, 1, 2)
            // ssid
            val ssidArray = HexUtil.sliceBytes(data, 3, data.size - 3)
            YRLog.debug("${IotCoreBleCmd::class.java.name}",
                " -->> debug convertBleCmdWifiInfo data logSb " + StringBuffer().append("\nfrequencyArray ${HexUtil.bytesToHexUpper(frequencyArray)}")
                .append("\nrssiArray ${HexUtil.bytesToHexUpper(rssiArray)}")
                .append("\nssidArray ${HexUtil.bytesToHexUpper(ssidArray)}")
                .append("\ndataArrayStr ${String(ssidArray)}")
            )
            // Each parsed entry is marked "success", which tells it apart from the start and stop
            // markers below.
            return IotBleCmdWifiInfoModel(
                data = data,
                frequency = frequencyArray,
                rssi = rssiArray,
                ssid = ssidArray,
                rspCode = "success",
            )
        } else {
            // “0000”开始 "0D0D" 停止
            val hexStr = if (data != null) HexUtil.bytesToHexUpper(data) else null
            // Shorter input is only compared with the upper-case hex of the markers. Any other
            // one- to three-byte reply falls through to the null return.
            if (hexStr == "0000") {
                // The marker results are built with the no-argument constructor and only rspCode
                // set, so frequency, signal strength and SSID keep their default values.
                return IotBleCmdWifiInfoModel().apply {
                    rspCode = "start_success"
                }
            } else if (hexStr == "0D0D") {
                return IotBleCmdWifiInfoModel().apply {
                    rspCode = "stop"
                }
            }
        }
        return null
    }

    /**
     * 设备命令：7004 packNum 长度 cmdCode crc16 data
     * data 主体数据
     * */
    fun createBleCmd(data: ByteArray, packNum: String, cmdCode: String): ByteArray {
        val header = HexUtil.hexToBytes(headerRequest)
        val packNumData = HexUtil.hexToBytes(packNum)
        val cmdCodeData = HexUtil.hexToBytes(cmdCode)
        // The length is the payload size written in hex and padded to two characters, so a 5-byte
        // payload gives "5", then "05", then one byte 0x05.
        val dataLength = Integer.toHexString(data.size)
        val dataLengthData = HexUtil.hexToBytes(HexUtil.padLeftZeros(dataLength, 2))
        // The concatenation order is the order on the wire, header then pack number then length
        // then command, which matches the layout in the doc comment even though the variable name
        // lists them differently.
        val headerPackNumDataCmdCodeDataLengthData = header + packNumData + dataLengthData + cmdCodeData
        // The CRC covers only the payload and starts from 0. Its hex text is padded to four
        // characters, so a result of 0x1A2 becomes "01A2" and is sent as the bytes 01 A2.
        val crcByteArray = HexUtil.hexToBytes(HexUtil.padLeftZeros(Integer.toHexString(CRC16.BLE.compute(lastValue = 0, array = data)), 4))
        // With one-byte pack number and command codes, the frame is the payload plus 7 bytes, so a
        // 3-byte payload gives a 10-byte frame.
        return (headerPackNumDataCmdCodeDataLengthData + crcByteArray + data).also {
            YRLog.debug("${IotCoreBleCmd::class.java.name}",
                "-->> createBleCmd cmd = ${HexUtil.bytesToHexUpper(it)} crcByteArray = ${HexUtil.bytesToHexUpper(crcByteArray)}"
            )
        }
    }
}
