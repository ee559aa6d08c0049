/*
 * Builds animated APNG drawables from an Android resource id through the penfeizhou APNG library,
 * and tears them down again. Each builder wraps the resource in a ResourceStreamLoader, applies
 * the loop limit and registers the optional callback. If any step fails, it returns null instead
 * of throwing. The ImageView extensions also install the drawable on the view, and
 * clearApngDrawable is the counterpart to call once the animation is no longer wanted.
 */
package com.mivizo.xconfignet.utils

import android.content.Context
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.ResourceStreamLoader
import android.widget.ImageView

/**
 * @Description: APNG 工具类
 */
object APngUtil {

    /**
     * 创建一个APNG的 Drawable
     *
     * @param context 上下文
     * @param resId 动画资源id
     * @param loopLimit 循环次数
     * @param listener 循环动画监听
     * @return 创建失败时返回 null
     */
    fun createApngDrawable(
        context: Context,
        resId: Int,
        loopLimit: Int = 0,
        listener: Animatable2Compat.AnimationCallback? = null
    ): APNGDrawable? {
        // Any exception from loading or configuring is swallowed, so callers must handle a null
        // result rather than a thrown error.
        return try {
            val loader = ResourceStreamLoader(context, resId)
            val apngDrawable = APNGDrawable(loader)
            apngDrawable.setLoopLimit(loopLimit)
            listener?.let {
                apngDrawable.registerAnimationCallback(it)
            }
            apngDrawable
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * 清除APNG Drawable
     * @param drawable drawable
     */
    fun clearApngDrawable(drawable: APNGDrawable?) {
        // Stopping comes before reset and before the callbacks are removed; a null drawable turns
        // all three calls into no-ops.
        drawable?.stop()
        drawable?.reset()
        drawable?.clearAnimationCallbacks()
    }
}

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
    return try {
        val loader = ResourceStreamLoader(context, resId)
        val apngDrawable = APNGDrawable(loader)
        apngDrawable.setLoopLimit(loopLimit)
        callback?.let {
            apngDrawable.registerAnimationCallback(it)
        }
        // Unlike createApngDrawable, the drawable is set on the view before it is returned; on
        // failure the view keeps its current image.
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
        // This overload uses the view's own context, so no Context argument is needed.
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
