/*
 * Base for fluent drawable builders; the self-referencing type T lets drawable() return the
 * concrete builder so calls can keep chaining.
 */
package com.tuya.smart.drawable.builder

import android.graphics.drawable.Drawable

abstract class DrawableWrapperBuilder<T: DrawableWrapperBuilder <T>> {
    protected var drawable: Drawable? = null
    abstract fun build() : Drawable
    fun drawable(drawable: Drawable): T {
        this.drawable = drawable
        @Suppress("UNCHECKED_CAST")
        return this as T
    }
}
