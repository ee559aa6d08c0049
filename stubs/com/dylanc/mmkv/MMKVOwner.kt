// Stand-in for MMKV-KTX (com.dylanc.mmkv, not served here): properties stored in an owner's MMKV under their own names.
package com.dylanc.mmkv

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

interface MMKVOwner {
    val kv: MMKV get() = MMKV.defaultMMKV()
}

private class MMKVProperty<V>(
    private val decode: MMKV.(String) -> V,
    private val encode: MMKV.(String, V) -> Unit
) : ReadWriteProperty<MMKVOwner, V> {
    override fun getValue(thisRef: MMKVOwner, property: KProperty<*>): V = thisRef.kv.decode(property.name)

    override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: V) = thisRef.kv.encode(property.name, value)
}

fun MMKVOwner.mmkvBool(default: Boolean = false): ReadWriteProperty<MMKVOwner, Boolean> =
    MMKVProperty({ decodeBool(it, default) }, { key, value -> encode(key, value) })

fun MMKVOwner.mmkvLong(default: Long = 0L): ReadWriteProperty<MMKVOwner, Long> =
    MMKVProperty({ decodeLong(it, default) }, { key, value -> encode(key, value) })

fun MMKVOwner.mmkvString(default: String? = null): ReadWriteProperty<MMKVOwner, String?> =
    MMKVProperty({ decodeString(it, default) }, { key, value -> encode(key, value) })
