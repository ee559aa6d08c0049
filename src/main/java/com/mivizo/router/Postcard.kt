/*
 * Adds a chainable `with` extension to an ARouter Postcard that stores several key/value pairs as
 * navigation extras. The typed setter for each pair is chosen from the value's runtime type. The
 * `when` branches are tried top to bottom, so a String lands in the CharSequence branch and a
 * Parcelable is matched before the Serializable fallback. Values of any unsupported type throw
 * IllegalArgumentException.
 */
package com.mivizo.router

import android.os.Bundle
import android.os.Parcelable
import com.alibaba.android.arouter.facade.Postcard
import java.io.Serializable

fun Postcard.with(vararg pairs: Pair<String, Any?>) = apply {
    pairs.forEach { (key, value) ->
        when (value) {
            // A null value goes through the String setter, so the key is present whatever type the
            // caller meant.
            null -> withString(key, null)
            is Boolean -> withBoolean(key, value)
            is Byte -> withByte(key, value.toByte())
            is Char -> withChar(key, value)
            is Double -> withDouble(key, value.toDouble())
            is Float -> withFloat(key, value.toFloat())
            is Int -> withInt(key, value.toInt())
            is Long -> withLong(key, value.toLong())
            is Short -> withShort(key, value.toShort())
            is Bundle -> withBundle(key, value)
            is CharSequence -> withCharSequence(key, value)
            is Parcelable -> withParcelable(key, value)
            is ByteArray -> withByteArray(key, value)
            is CharArray -> withCharArray(key, value)
            is FloatArray -> withFloatArray(key, value)
            is ShortArray -> withShortArray(key, value)
            is Array<*> -> {
                // Primitive arrays such as IntArray match no earlier branch and are not
                // `Array<*>`, so they reach the Serializable branch; object arrays are decided
                // here by the array's runtime component type.
                val componentType = value::class.java.componentType
                when {
                    // The check uses the array's declared component type, not its elements, so an
                    // `arrayOf<Any>(parcelable)` has component Object and falls through to the
                    // exception.
                    Parcelable::class.java.isAssignableFrom(componentType!!) -> {
                        @Suppress("UNCHECKED_CAST")
                        withParcelableArray(key, value as Array<Parcelable?>?)
                    }
                    // String arrays bypass the postcard's typed setters and are put straight into
                    // its extras Bundle.
                    String::class.java.isAssignableFrom(componentType) -> {
                        @Suppress("UNCHECKED_CAST")
                        extras.putStringArray(key, value as Array<String?>?)
                    }
                    else -> {
                        throw IllegalArgumentException(
                            "Illegal value array type ${componentType.canonicalName} for key \"${key}\""
                        )
                    }
                }
            }
            is Serializable -> withSerializable(key, value)
            else -> throw IllegalArgumentException(
                "Illegal value type ${value::class.java.canonicalName} for key \"${key}\""
            )
        }
    }
}
