@file:JvmName("APngUtilKt")

package com.mivizo.xconfignet.utils

import android.content.Context
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.ResourceStreamLoader

/**
 * @Description: 扩展方法工具类
 */

/**
 * 创建一个APNG的 Drawable
 *
 * @param context
 * @param resId
 * @param callback
 * @return
 */
fun ImageView.loadAPng(
    context: Context,
    resId: Int,
    loopLimit: Int = 0,
    callback: Animatable2Compat.AnimationCallback? = null
): APNGDrawable? {
    // Same steps as APngUtil.createApngDrawable, plus setting the result on this view. On any
    // exception, null is returned and the view's current drawable is left unchanged.
    return try {
        val loader = ResourceStreamLoader(context, resId)
        val apngDrawable = APNGDrawable(loader)
        apngDrawable.setLoopLimit(loopLimit)
        callback?.let {
            apngDrawable.registerAnimationCallback(it)
        }
        // The drawable is set only after the callback is registered, so the callback is attached
        // before the view shows it.
        setImageDrawable(apngDrawable)
        apngDrawable
    } catch (ex: Exception) {
        null
    }
}

/**
 * 创建一个APNG的 Drawable
 *
 * @param resId
 * @param callback
 * @return
 */
fun ImageView.loadAPng(
    resId: Int,
    loopLimit: Int = 0,
    callback: Animatable2Compat.AnimationCallback? = null
): APNGDrawable? {
    return try {
        // This overload uses the ImageView's own context instead of a passed-in one.
        val loader = ResourceStreamLoader(context, resId)
        val apngDrawable = APNGDrawable(loader)
        apngDrawable.setLoopLimit(loopLimit)
        callback?.let {
            apngDrawable.registerAnimationCallback(it)
        }
        setImageDrawable(apngDrawable)
        apngDrawable
    } catch (ex: Exception) {
        null
    }
}
