/*
 * Collects BitmapDrawable settings through chained setters. In build, it turns the wrapped
 * drawable into a bitmap and applies the collected settings to a new BitmapDrawable. Enum-valued
 * settings are stored as int ordinals and mapped back to PorterDuff.Mode or Shader.TileMode at
 * build time. The source drawable is the one set through drawable() in DrawableWrapperBuilder.
 */
package com.tuya.smart.drawable.builder

import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Gravity
import androidx.annotation.RequiresApi
import androidx.core.graphics.drawable.toBitmap

class BitmapDrawableBuilder: DrawableWrapperBuilder<BitmapDrawableBuilder>() {
    private var antialias = false
    private var dither = false
    private var filter = false
    private var gravity = Gravity.FILL
    private var isAutoMirrored = false
    private var mipMap = false
    /**
     * -1 means unset; build then leaves the drawable's tile mode untouched for that axis.
     */
    private var tileModeX = -1
    private var tileModeY = -1
    private var tint: Int = 0
    /**
     * A separate flag is needed because 0 is a valid tint color, so the tint value alone cannot
     * show whether a tint was set.
     */
    private var hasTint = false
    private var tintMode = PorterDuff.Mode.SRC_IN.ordinal

    /**
     * Sets every property on each call; gravity defaults to FILL and the tint is applied only
     * when configured.
     */
    override fun build(): Drawable {
        // toBitmap rasterizes the wrapped drawable; the properties set below apply to this new
        // BitmapDrawable, not to the original drawable.
        val bitDrawable = BitmapDrawable(drawable?.toBitmap())
        bitDrawable.apply {
            setAntiAlias(this@BitmapDrawableBuilder.antialias)
            setDither(this@BitmapDrawableBuilder.dither)
            isFilterBitmap = this@BitmapDrawableBuilder.filter
            gravity = this@BitmapDrawableBuilder.gravity
            isAutoMirrored = this@BitmapDrawableBuilder.isAutoMirrored
            setMipMap(this@BitmapDrawableBuilder.mipMap)
            if (this@BitmapDrawableBuilder.hasTint) setTint(this@BitmapDrawableBuilder.tint)
            // Runs even when no tint was set; the stored ordinal is matched against the
            // PorterDuff.Mode values, and an ordinal with no match passes null.
            setTintMode(PorterDuff.Mode.values().firstOrNull { it.ordinal == this@BitmapDrawableBuilder.tintMode })
            if (this@BitmapDrawableBuilder.tileModeX != -1) {
                // Ordinal lookup, e.g. 1 maps to Shader.TileMode.REPEAT; an out-of-range value
                // yields null.
                tileModeX = Shader.TileMode.values().firstOrNull { it.ordinal == this@BitmapDrawableBuilder.tileModeX }
            }
            if (this@BitmapDrawableBuilder.tileModeY != -1) {
                tileModeY = Shader.TileMode.values().firstOrNull { it.ordinal == this@BitmapDrawableBuilder.tileModeY }
            }
        }
        return bitDrawable
    }

    /**
     * Writes the same ordinal to both axes, e.g. tileMode(2) gives MIRROR horizontally and
     * vertically.
     */
    fun tileMode(tileMode: Int): BitmapDrawableBuilder {
        tileModeX(tileMode)
        tileModeY(tileMode)
        return this
    }

    fun antialias(antialias: Boolean): BitmapDrawableBuilder {
        this.antialias = antialias
        return this
    }

    fun dither(dither: Boolean): BitmapDrawableBuilder {
        this.dither = dither
        return this
    }

    fun filter(filter: Boolean): BitmapDrawableBuilder {
        this.filter = filter
        return this
    }

    fun gravity(gravity: Int): BitmapDrawableBuilder {
        this.gravity = gravity
        return this
    }

    fun isAutoMirrored(isAutoMirrored: Boolean): BitmapDrawableBuilder {
        this.isAutoMirrored = isAutoMirrored
        return this
    }

    fun mipMap(mipMap: Boolean): BitmapDrawableBuilder {
        this.mipMap = mipMap
        return this
    }

    fun tileModeX(tileModeX: Int): BitmapDrawableBuilder {
        this.tileModeX = tileModeX
        return this
    }

    fun tileModeY(tileModeY: Int): BitmapDrawableBuilder {
        this.tileModeY = tileModeY
        return this
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun tint(tint: Int): BitmapDrawableBuilder {
        this.tint = tint
        this.hasTint = true
        return this
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun tintMode(tintMode: Int): BitmapDrawableBuilder {
        this.tintMode = tintMode
        return this
    }
}
