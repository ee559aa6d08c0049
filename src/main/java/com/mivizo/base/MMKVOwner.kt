package com.mivizo.base

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An object whose delegated properties are stored in [kv], each under the property's name. An
 * owner that names no store uses MMKV's default one.
 */
interface MMKVOwner {
    val kv: MMKV
        get() = MMKV.defaultMMKV()
}

fun MMKVOwner.mmkvString() = MMKVNullableProperty(kv, MMKV::decodeString, MMKV::encode)

fun MMKVOwner.mmkvLong(default: Long = 0L) = MMKVNullablePropertyWithDefault(kv, MMKV::decodeLong, MMKV::encode, default)

fun MMKVOwner.mmkvBool(default: Boolean = false) = MMKVNullablePropertyWithDefault(kv, MMKV::decodeBool, MMKV::encode, default)

/**
 * A property stored in [kv]; it reads null until a value is written.
 */
class MMKVNullableProperty<V>(
    private val kv: MMKV,
    private val decode: MMKV.(String, V?) -> V?,
    private val encode: MMKV.(String, V?) -> Boolean
) : ReadWriteProperty<Any?, V?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): V? = kv.decode(property.name, null)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V?) {
        kv.encode(property.name, value)
    }
}

/**
 * A property stored in [kv]; it reads [defaultValue] until a value is written.
 */
class MMKVNullablePropertyWithDefault<V>(
    private val kv: MMKV,
    private val decode: MMKV.(String, V) -> V?,
    private val encode: MMKV.(String, V) -> Boolean,
    private val defaultValue: V
) : ReadWriteProperty<Any?, V> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): V = kv.decode(property.name, defaultValue) ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        kv.encode(property.name, value)
    }
}
