package com.mivizo.business.apisdk.client.bean

/**
 * The gateway's settings: base URLs, app keys, the signed-in user's token, URL lists and error
 * codes, by name.
 */
class YRApiConfigureModel {
    var envMap: MutableMap<String, Any>? = null
}
