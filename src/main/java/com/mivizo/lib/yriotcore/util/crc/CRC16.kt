package com.mivizo.lib.yriotcore.util.crc

/**
 * CRC-16 of the BLE pairing frames (IotCoreBleCmd): polynomial 0x1021, bits taken most
 * significant first, no reflection and no final XOR. Started from lastValue 0 this is
 * CRC-16/XMODEM: "123456789" gives 0x31C3. Passing the result of one chunk as lastValue of the
 * next gives the CRC of both chunks together.
 */
enum class CRC16(private val polynomial: Int) {
    BLE(0x1021);

    fun compute(lastValue: Int, array: ByteArray): Int {
        var crc = lastValue and 0xFFFF
        for (byte in array) {
            crc = crc xor ((byte.toInt() and 0xFF) shl 8)
            repeat(8) {
                crc = if (crc and 0x8000 != 0) (crc shl 1) xor polynomial else crc shl 1
            }
            crc = crc and 0xFFFF
        }
        return crc
    }
}
