/*
 * Builds and caches ReactRootView instances for one activity and passes that activity's lifecycle
 * and back-press events to the instance manager. loadReactRootView returns a cached view or calls
 * createReactRootView, which stores the new manager and view in fields. The pause, resume, back
 * and destroy methods then act on the manager created last. Views are held in a WeakHashMap, so an
 * entry can disappear once nothing else references its view.
 */
package com.mivizo.yrpannelkit.utils

import android.app.Activity
import android.os.Bundle
import com.obtafen.react.ReactInstanceManager
import com.obtafen.react.ReactRootView
import com.obtafen.react.modules.core.DefaultHardwareBackBtnHandler
import com.dylanc.longan.application
import com.tencent.mmkv.MMKV
import com.braderix.YRCXSDK
import com.braderix.yrrnbridge.packages.YRReactInstanceManager
import java.util.WeakHashMap

class ReactNativePreLoader(private val activity: Activity) {
    private val viewCache = WeakHashMap<String, ReactRootView>()
    private val mmkv = MMKV.defaultMMKV()
    private var reactInstanceManager:ReactInstanceManager?=null
    private lateinit var reactRootView:ReactRootView

    private fun createReactRootView(
        moduleName: String,
        jsPath: String,
        activity: Activity,
        initParams: String?
    ):ReactRootView {
        // 实例化 ReactRootView 的逻辑
        reactInstanceManager = YRReactInstanceManager.getReactInstanceManager(application,this.activity,jsPath,"index.android")
        reactRootView = ReactRootView(application)
        val bundle = Bundle()
        // Init params go under the key data only when they are non-null and non-empty; otherwise
        // the app starts with an empty bundle.
        if(!initParams.isNullOrEmpty()){
            bundle.putString("data",initParams)
        }
        reactRootView.startReactApplication(reactInstanceManager,moduleName,bundle)
        return reactRootView
    }

    fun cacheView(rootView: ReactRootView,componentName:String,path:String) {
        val cacheKey = "${componentName}_$path"
        viewCache[cacheKey] = rootView
    }

    fun loadReactRootView(activity: Activity, moduleName: String,jsPath:String, initParams: String?): ReactRootView {
        // The lookup key is the one cacheView stores under, and a hit returns the same view
        // instance.
        val cacheKey = "${moduleName}_$jsPath"
        val cachedView = viewCache[cacheKey]
        if (cachedView != null) {
            return cachedView
        } else {
            // 如果缓存中没有，则创建并返回新的 ReactRootView
            val rootView = createReactRootView(moduleName,jsPath, this.activity,initParams)
            cacheView(rootView,moduleName,jsPath)
            return rootView
        }
    }

    /**
     * Returns true once a manager exists and has taken the back press. Before any view is created
     * it returns false, so the caller can fall back to default handling.
     */
    fun handleBackPressed():Boolean{
        reactInstanceManager?.let {
            it.onBackPressed()
            return true
        }
        return false
    }

    fun destroyReactView(){
        reactInstanceManager?.onHostDestroy(activity)
        reactRootView?.unmountReactApplication()
    }

    fun pauseReactView(){
        reactInstanceManager?.onHostPause(activity)
    }

    fun resumeReactView(){
        reactInstanceManager?.onHostResume(activity,activity as? DefaultHardwareBackBtnHandler)
    }
}
