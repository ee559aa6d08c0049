package com.braderix.yrnative.utils.network

/**
 * Cipher types a network may use; NO_PASS means an open network.
 */
enum class WifiCapability {
    WIFI_CIPHER_WEP,//WEP Cipher
    WIFI_CIPHER_WPA,//WPA Cipher
    WIFI_CIPHER_NO_PASS //NO Cipher
}
