/*
 * Collects toast settings through chained calls and turns them into a TYToast when show is called.
 * newBuilder is the only way to create an instance, because the constructor is private. It keeps
 * the application context and attaches a fresh TYToastBuildConfig, which every setter mutates
 * before returning this. show hands that same config object to a new TYToast and displays it at
 * once.
 */
package com.tuya.smart.widget.toast

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.animation.Animation
import com.tuya.smart.widget.toast.api.ITYToast
import com.tuya.smart.widget.toast.api.ITYToastBuilder

/**
 * 统一管理样式
 */
class TYToastManager : ITYToastBuilder {

    companion object {

        private const val TAG = "TYToastManager"

        @JvmStatic
        fun  newBuilder(context: Context): ITYToastBuilder {
            // The builder keeps the application context rather than the context it was passed.
            var applicationContext = context.applicationContext
            var toastManager = TYToastManager(applicationContext)
            // mBuilder is lateinit and set only here, so any instance built without this step
            // would throw on its first setter call.
            toastManager.mBuilder = TYToastBuildConfig();
            return toastManager
        }

    }

    private lateinit var mBuilder: TYToastBuildConfig;

    private constructor(context: Context){
        this.context = context
    }

    val context: Context;

    override fun icon(drawable: Drawable): ITYToastBuilder {
        mBuilder.iconDraw = drawable
        return this
    }

    override fun icon(uri: Uri): ITYToastBuilder {
        mBuilder.iconUri = uri
        return this
    }

    override fun content(content: String?): ITYToastBuilder {
        // A null argument leaves the earlier value in place, so content(null) after content("a")
        // still shows "a".
        if (content != null) {
            mBuilder.content = content
        }
        return this
    }

    override fun duration(duration: Int): ITYToastBuilder {
        mBuilder.duration = duration
        return this
    }

    override fun show(): ITYToast {
        // The toast shares mBuilder rather than a copy, so setter calls made after this one change
        // the config that the returned toast reads if it is shown again.
        val toast = TYToast(context, mBuilder)
        toast.show()
        return toast
    }

    override fun showAnimation(animation: Animation): ITYToastBuilder {
        mBuilder.iconAnimation = animation
        return this
    }

    override fun theme(themeId: String): ITYToastBuilder {
        mBuilder.themeId = themeId
        return this
    }

}
