/*
 * Tracks the app's activities through lifecycle callbacks installed on the Application. It counts
 * started activities to report foreground and background changes to one listener, and keeps a weak
 * reference to the most recently resumed activity. registerLifeCycle has to run first, because it
 * stores the Application and installs the callback. The launch helpers then use that activity or
 * application as the context to start a typed activity, with extras built from key-value pairs.
 * They return false instead of throwing when the start fails or no context is available.
 */
package com.mivizo.base.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.mivizo.logger.YRLog
import java.lang.ref.WeakReference

object YRActivityManager {

    var application: Application? = null
        private set
    /**
     * Holding the activity weakly means the manager does not keep it alive, and get() returns null
     * once it has been collected.
     */
    private var sCurrentActivityWeakRef: WeakReference<Activity>? = null
    var mOnAppStatusListener: OnAppStatusListener? = null

    var TAG = javaClass.simpleName

    /**
     * Ap是否在前台
     */
    private val liftCycleCallback = object : Application.ActivityLifecycleCallbacks {

        // Counts activities that are started but not yet stopped. For example, A starts (1), B
        // starts (2) and A stops (1), so nothing fires; when B stops (0), onBack is called.
        private var activityStartCount = 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
            // Only the step from zero to one fires onFront, so moving between activities, where
            // the new one starts before the old one stops, reports nothing.
            if (++activityStartCount == 1) {
                // 应用程序是可见的(不一定是活动状态)
                mOnAppStatusListener?.onFront()
            }
        }

        override fun onActivityResumed(activity: Activity) {
            // The reference is set on resume and never cleared on pause or destroy, so
            // getCurrentActivity can return an activity that is no longer resumed until it is
            // collected.
            setCurrentActivity(activity)
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
            if (--activityStartCount == 0) {
                // 应用程序是在后台
                mOnAppStatusListener?.onBack()
            }
        }

        override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: Bundle
        ) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }

    /**
     * 注册生命周期
     */
    fun registerLifeCycle(application: Application?) {
        application?.also {
            // Unregistering first stops repeated calls from adding the same callback twice. A null
            // argument leaves all state unchanged.
            unregisterLifeCycle()
            this.application = it
            it.registerActivityLifecycleCallbacks(liftCycleCallback)

        }
    }

    /**
     * 解除注册
     */
    fun unregisterLifeCycle() {
        // The stored application is not cleared, so the pair-only startActivity can still launch
        // through it afterwards.
        application?.unregisterActivityLifecycleCallbacks(liftCycleCallback)
    }

    /**
     * 当前Activity
     */
    fun getCurrentActivity(): Activity? {
        return sCurrentActivityWeakRef?.get()
    }



    /**
     * 设置Current Activity
     */
    private fun setCurrentActivity(activity: Activity) {
        sCurrentActivityWeakRef = WeakReference(activity)
    }


    /**
     * T is reified, so the class is resolved at each call site. bundleOf throws
     * IllegalArgumentException for value types a Bundle cannot hold.
     */
    inline fun <reified T> intentOf(context: Context, vararg pairs: Pair<String, Any?>): Intent {
        return Intent(context, T::class.java).putExtras(bundleOf(*pairs))
    }

    /**
     * YRActivityManager.startActivity<CameraMainActivity>(pairs) {
     *     it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
     * }
     *
     * 调用上面的代码，可以将it的属性修改并且直接传递给startActivity方法进行初始化。我们在调用JAVA对应方法的时候，需要先封装intent，然后修改intent的属性，可以看到使用kotlin之后的代码优雅了很多。
     *
     * YRActivityManager.startActivity<CameraMainActivity>(requireActivity(), params) {}
     *
     * 方法传递多个参数
     *
     * YRActivityManager.startActivity<CameraMainActivity>(this, pairs) {
     *
     * }
     */

    inline fun <reified T : Activity> startActivity(
        context: Context,
        vararg pairs: Pair<String, Any?>,
        block: (Intent) -> Unit = {}
    ): Boolean {
        // An Activity context launches into its own task. Any other context needs
        // FLAG_ACTIVITY_NEW_TASK.
        try {
            (context as? Activity)?.also {
                Intent(context, T::class.java).putExtras(bundleOf(*pairs)).also {
                    block(it)
                }.also {
                    context.startActivity(it)
                }
            } ?: Intent(context, T::class.java).putExtras(bundleOf(*pairs)).also {
                block(it)
            }.also {
                // This assignment overwrites any flags that block set, for example
                // FLAG_ACTIVITY_CLEAR_TOP.
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(it)
            }
        } catch (e: Exception) {
            // Any exception, including ActivityNotFoundException or one from bundleOf, becomes
            // false.
            return false
        }
        return true
    }

    /**
     * YRActivityManager.startActivity<CameraMainActivity>(pairs) {
     *     it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
     * }
     *
     * 调用上面的代码，可以将it的属性修改并且直接传递给startActivity方法进行初始化。我们在调用JAVA对应方法的时候，需要先封装intent，然后修改intent的属性，可以看到使用kotlin之后的代码优雅了很多。
     *
     * YRActivityManager.startActivity<CameraMainActivity>(requireActivity(), params) {}
     *
     * 方法传递多个参数
     *
     * YRActivityManager.startActivity<CameraMainActivity>(this, pairs) {
     *
     * }
     */

    inline fun <reified T : Activity> startActivity(
        vararg pairs: Pair<String, Any?>,
        block: (Intent) -> Unit = {}
    ): Boolean {
        try {
            if (getCurrentActivity() != null) {
                // start from the last resumed activity
                getCurrentActivity()?.run {
                    val intent = Intent(this, T::class.java).putExtras(bundleOf(*pairs)).also {
                        block(it)
                    }
                    startActivity(intent)
                    YRLog.e(TAG, "-->> startActivity with activity params ${pairs.toMap()}")
                } ?: return false
            } else {
                // no activity available, start from the application in a new task
                application?.run {
                    val intent = Intent(this, T::class.java).putExtras(bundleOf(*pairs)).also {
                        block(it)
                    }
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    YRLog.e(TAG, "-->> startActivity with application params ${pairs.toMap()}")
                } ?: return false
            }
        } catch (e: Exception) {
            return false
        }
        return true
    }

    /**
     * 设置状态监听
     */
    fun setOnAppStatusListener(onAppStatusListener: OnAppStatusListener) {
        // Only one listener is kept, and setting it replaces the previous one.
        mOnAppStatusListener = onAppStatusListener
    }


    interface OnAppStatusListener {
        fun onFront()
        fun onBack()
    }
}
