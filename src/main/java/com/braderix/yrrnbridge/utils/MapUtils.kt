/*
 * Converts React Native bridge maps, org.json objects, JSON text and plain objects into HashMaps.
 * changeNativeMapToHashMap walks a ReadableMap recursively, and for a jsonparams string it hands
 * off to fastjson through fastJsonParseMap. responseToMap reads an object's instance fields by
 * reflection and uses isJSON and parseString to turn JSON strings held in generic fields into
 * maps. Failures in parseString and responseToMap are logged through YRLog rather than thrown.
 */
package com.braderix.yrrnbridge.utils

import com.obtafen.react.bridge.NativeMap
import com.obtafen.react.bridge.ReadableArray
import com.obtafen.react.bridge.ReadableMap
import com.mivizo.logger.YRLog
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import org.json.JSONException
import org.json.JSONObject

object MapUtils {
    val TAG = this::class.java.simpleName
    /**
     * Copies the fastjson parse result into a HashMap; the cast only holds when the text is a JSON
     * object.
     */
    private fun fastJsonParseMap(str: String): HashMap<String, Any> {
        val map: HashMap<String, Any> = HashMap()
        val parsed = com.alibaba.fastjson.JSON.parse(str)
        val objMap = parsed as Map<String, Any>
        for ((key, value) in objMap) {
            map.put(key, value)
        }
        return map
    }

    /**
     * Copies only the top-level keys; nested values stay as JSONObject or JSONArray.
     */
    @Throws(JSONException::class)
    fun JsonToMap(json: JSONObject): Map<String, Any> {
        val map: MutableMap<String, Any> =
            HashMap()
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            map[key] = json[key]
        }
        return map
    }

    fun changeNativeMapToHashMap(map: ReadableMap): HashMap<String, Any> {

        val hashMap = HashMap<String, Any>()
        for (item in map.entryIterator) {
            // A jsonparams string replaces the whole result, so entries gathered so far and any
            // entries after it are dropped.
            if (item.key == "jsonparams" && item.value is String) {
                return fastJsonParseMap(item.value as String)
            }
            if (item.value is NativeMap) {
                hashMap.put(item.key, changeNativeMapToHashMap(item.value as ReadableMap))
            } else if (item.value is ReadableArray) {
                hashMap.put(item.key, (item.value as ReadableArray).toArrayList())
            } else {
                // Whole numbers that arrive from JS as doubles become Ints, so 3.0 is stored as 3
                // while 2.5 stays a Double; 3.0E10 does not end in .0 and keeps its Double value.
                if (item.value is Number) {
                    hashMap.put(
                        item.key, if ((item.value.toString()).endsWith(".0") || (item.value.toString()).endsWith(
                                ".00"
                            )
                        ) (item.value as Number).toInt() else item.value
                    )

                } else {
                    hashMap.put(item.key, item.value)
                }

            }
        }
        return hashMap
    }

    /**
     * Returns a map when Gson can read the text as a JSON object. Otherwise, including when Gson
     * yields null for empty text, the original string comes back.
     */
    fun parseString(str: String): Any {
        var hashMap: Any = str
        try {
            hashMap = Gson().fromJson<HashMap<String, Any>?>(
                str,
                object : TypeToken<HashMap<String, Any>>() {}.type
            ) ?: str
        } catch (e: JsonSyntaxException) {
            YRLog.target("jsonStrToMap", "jsonStrToMap----" + e.message)
        }
        return hashMap
    }


    fun responseToMap(bean: Any): HashMap<String, Any> {
        //建立HashMap
        val hashMap = HashMap<String, Any>()
        val m: MutableMap<String, Any> = HashMap<String, Any>()
        //反射获得bean.class类型
        val clazz: Class<*> = bean.javaClass
        //获得bean.class类型的所有属性对象
        val fc = clazz.declaredFields
        //遍历每个属性
        for (f in fc) {
            // The response's constants (its companion object) are no part of the answer.
            if (java.lang.reflect.Modifier.isStatic(f.modifiers)) continue
            // Only fields whose declared type is the type parameter T get special handling: null
            // or empty strings become an empty map, JSON strings are parsed, and every other field
            // is copied as is. All such keys share the same empty map instance m. An exception on
            // one field is logged, and that field is left out.
            try {
                //值为true，则指示反射的对象在使用时应该取消 Java 语言的访问检查
                f.isAccessible = true
                //获得属性的名字
                val key = f.name
                //获得属性的类型
                val type = f.genericType.toString()
                //获得属性对象在obj对象中的值
                val value = f[bean]
                //判断属性类型
                if (("T" == type)) {
                    if (value == null) {
                        hashMap[key] = m
                    } else {
                        //判断属性是不是JSON格式的属性或不为空
                        if (value is String) {
                            if (value.length == 0) {
                                hashMap[key] = m
                            } else {
                                if (isJSON(value)) {
                                    // A value such as 123 passes isJSON but is not an object for
                                    // Gson, so parseString logs and returns the string unchanged.
                                    hashMap[key] = parseString(value)
                                } else {
                                    hashMap[key] = value
                                }
                            }
                        } else {
                            hashMap[key] = value
                        }
                    }
                } else {
                    hashMap[key] = value
                }
            } catch (e: java.lang.Exception) {
                YRLog.target(TAG, e.toString())
            }
        }
        return hashMap
    }

    /**
     * 返回一段字符串是否是JSON格式。
     *
     * @param str
     * 原始字符串。
     * @return `true` 字符串满足JSON格式；`false` 字符串不满足JSON格式。
     */

    fun isJSON(str: String?): Boolean {
        var flag = false
        try {
            // The parse result is discarded; only whether fastjson throws decides the answer.
            com.alibaba.fastjson.JSON.parse(str)
            flag = true
        } catch (e: java.lang.Exception) {
            //如果出现异常不做处理
        }
        return flag
    }
}
