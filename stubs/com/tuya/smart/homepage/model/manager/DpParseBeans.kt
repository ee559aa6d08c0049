// Stand-in for the Tuya SDK (not served here): a device's data points parsed for the home page's quick controls, from the device's schema and the in-memory cloud's data-point list (names and values): on/off, number, enum, text and lamp-colour points; raw and bitmap points are left out.
package com.tuya.smart.homepage.model.manager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.tuya.smart.commonbiz.bean.IBoolDpParseBean
import com.tuya.smart.commonbiz.bean.IClientParseBean
import com.tuya.smart.commonbiz.bean.IDpParseBean
import com.tuya.smart.commonbiz.bean.IEnumDpParseBean
import com.tuya.smart.commonbiz.bean.INumDpParseBean
import com.tuya.smart.commonbiz.bean.IStringDpParseBean
import com.tuya.smart.commonbiz.bean.IStringLightParseBean
import com.tuya.smart.home.sdk.TuyaCloud
import com.tuya.smart.home.sdk.TuyaHomeSdk

internal object DpParseBeans {
    fun of(devId: String): IClientParseBean? {
        val device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId) ?: return null
        val points = runCatching { TuyaCloud.get().dpList(devId) }.getOrNull() ?: return null
        val properties = HashMap<String, JSONObject>()
        JSON.parseArray(device.schema ?: "[]")?.forEach { entry ->
            val point = entry as JSONObject
            properties[point.getString("id")] = point.getJSONObject("property") ?: JSONObject()
        }
        val beans = points.mapNotNull { entry ->
            val point = entry as JSONObject
            val dpId = point.getString("dpId")
            val code = point.getString("code") ?: dpId
            val name = point.getString("name") ?: code
            val value = point["value"]
            val property = properties[dpId] ?: return@mapNotNull null
            when (property.getString("type")) {
                "bool" -> BoolBean(dpId, name, value)
                "value" -> NumBean(dpId, name, value, property)
                "enum" -> EnumBean(dpId, name, value, property)
                "string" -> if (code.startsWith("colour")) StringLightBean(dpId, name, value) else StringBean(dpId, name, value)
                else -> null
            }
        }
        return ClientParseBean(devId, beans)
    }

    private class ClientParseBean(private val devId: String, private val beans: List<IDpParseBean>) : IClientParseBean {
        override fun getDevId(): String = devId

        override fun getDpParseBeans(): List<IDpParseBean> = beans
    }

    private abstract class Base(val dpId: String, private val name: String, private val value: Any?) : IDpParseBean {
        override fun getName(): String = name

        override fun getCurDpValue(): Any? = value

        override fun getDps(value: Any?): String = JSONObject(mapOf<String, Any?>(dpId to value)).toJSONString()
    }

    private class BoolBean(dpId: String, name: String, value: Any?) : Base(dpId, name, value), IBoolDpParseBean {
        override fun getBoolDps(): List<android.util.Pair<Boolean, String>> =
            listOf(android.util.Pair(true, "On"), android.util.Pair(false, "Off"))
    }

    private class NumBean(dpId: String, name: String, value: Any?, private val property: JSONObject) :
        Base(dpId, name, (value as? Number)?.toInt() ?: property.getIntValue("min")), INumDpParseBean {
        override fun getMax(): Int = if (property.containsKey("max")) property.getIntValue("max") else Int.MAX_VALUE

        override fun getMin(): Int = property.getIntValue("min")

        override fun getStep(): Int = if (property.containsKey("step")) property.getIntValue("step") else 1

        override fun getScale(): Int = property.getIntValue("scale")

        override fun getUnit(): String = property.getString("unit") ?: ""
    }

    private class EnumBean(dpId: String, name: String, value: Any?, property: JSONObject) : Base(dpId, name, value), IEnumDpParseBean {
        private val range: List<Any> = property.getJSONArray("range")?.toList() ?: listOfNotNull(value)

        override fun getRangList(): List<Any> = range

        override fun getDisplayNameList(): List<String> = range.map { it.toString() }
    }

    private class StringBean(dpId: String, name: String, value: Any?) : Base(dpId, name, value), IStringDpParseBean

    private class StringLightBean(dpId: String, name: String, value: Any?) : Base(dpId, name, value), IStringLightParseBean
}
