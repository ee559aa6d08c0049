/*
 * Process-wide singleton that loads iconfont assets from the "iconfont" asset folder: a .ttf
 * typeface and a .json glyph table per style name. Each kind is cached by style name in its own
 * concurrent map. A null style name maps to default_iconfont in both lookups, so style "foo" reads
 * "iconfont/foo.ttf" and "iconfont/foo.json". Callers fetch the typeface and the glyph text
 * separately.
 */
package com.tuya.smart.uibizcomponents.iconfonts

import android.content.Context
import android.graphics.Typeface

import com.alibaba.fastjson.JSONReader
import com.alibaba.fastjson.TypeReference

import java.io.File
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.concurrent.ConcurrentHashMap

class TypefaceManager private constructor(context: Context) {

    companion object {

        const val DEFAULT_ICONFONT_NAME = "default_iconfont"

        private const val TAG = "TypefaceManager"

        private const val DOT_TTF = ".ttf"

        private const val DOT_JSON = ".json"

        private const val ICONFONT_DIR = "iconfont"

        @Volatile
        private var mInstance: TypefaceManager? = null

        @JvmStatic
        fun instance(context: Context): TypefaceManager {
            // Double-checked locking; only the first caller's context is kept, and later contexts
            // are ignored.
            return mInstance ?: synchronized(this) {
                mInstance ?: TypefaceManager(context).also { mInstance = it }
            }
        }
    }

    private val mCache = ConcurrentHashMap<String, Typeface>()

    private val mIconfontCache = ConcurrentHashMap<String, TYUiBizIconfontBean>()

    private val mContext by lazy { context }

    /**
     * Empties both caches and drops the singleton, so the next instance() call builds a fresh
     * manager.
     */
    fun clearCache() {
        mCache.clear()
        mIconfontCache.clear()
        mInstance = null
    }

    fun getIconfontValue(styleKey: String? = null, iconfontKey: String): String? {
        val key = styleKey ?: DEFAULT_ICONFONT_NAME
        // On a cache miss the JSON asset is parsed and cached; an exception from opening or
        // reading it reaches the caller.
        return mIconfontCache[key].let { bean ->
            bean ?: mContext.assets.open(
                "${ICONFONT_DIR}${File.separator}${key}${DOT_JSON}"
            ).use { inputStream ->
                JSONReader(InputStreamReader(inputStream, StandardCharsets.UTF_8)).use {
                    it.readObject(object : TypeReference<TYUiBizIconfontBean>() {}).also {
                        mIconfontCache[key] = it
                    }
                }
            }
        }?.glyphs?.find { it.name == iconfontKey }?.unicode?.encode()
    }

    fun getIconfontValue(iconfontKey: String): String? {
        return getIconfontValue(null, iconfontKey)
    }

    fun getTypeface(styleKey: String? = null): Typeface? {
        val key = styleKey ?: DEFAULT_ICONFONT_NAME
        return mCache[key].let {
            // A failed load is printed and returns null without caching, so the next call tries
            // the asset again.
            it ?: try {
                Typeface.createFromAsset(
                    mContext.assets,
                    "${ICONFONT_DIR}${File.separator}${key}${DOT_TTF}"
                ).also {
                    mCache[key] = it
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    fun getTypeface(): Typeface? {
        return getTypeface(null)
    }
}
