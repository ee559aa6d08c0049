/*
 * Hosts a React Native root view for one panel module. onViewCreated reads the bundle path, the
 * module name and the init params from the intent, builds the view through ReactNativePreLoader,
 * shows it and registers the error-code receiver. Pause, resume, back and destroy are then
 * forwarded to that same preloader, which is lateinit, so it must exist before those callbacks
 * run. onDestroy reverses the setup by destroying the view, detaching it from its parent and
 * unregistering the receivers.
 */
package com.mivizo.yrpannelkit.activity

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.obtafen.react.ReactInstanceManager
import com.obtafen.react.ReactRootView
import com.obtafen.react.modules.core.DefaultHardwareBackBtnHandler
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.yrpannelkit.service.ResponseCodeErrorReceiver
import com.mivizo.yrpannelkit.utils.ReactNativePreLoader
import com.mivizo.yrpannelkit.yrpannelkit.databinding.ActivityEmptyBinding
import com.mivizo.yruibusiness.base.BaseComponentActivity

class YRReactActivity : BaseComponentActivity<ActivityEmptyBinding>(), DefaultHardwareBackBtnHandler {
    private var mReactInstanceManager: ReactInstanceManager? = null
    private lateinit var mReactNativePreLoader: ReactNativePreLoader
    private var mReactRootView: ReactRootView? = null
    /**
     * One receiver instance is kept for the activity's life, so the object unregistered in
     * onDestroy is the same one registered here.
     */
    private val responseCodeErrorReceiver = ResponseCodeErrorReceiver()

    /**
     * Listens for local broadcasts with the action "action_responsed_error_code", then asks the
     * middle service to register its RN broadcast; any failure is printed and ignored.
     */
    private fun registerErrorCodeReceiver() {
        try {
            val intentFilterError = IntentFilter()
            intentFilterError.run {
                this.addAction("action_responsed_error_code")
            }
            //注册错误码广播
            LocalBroadcastManager.getInstance(application)
                .registerReceiver(responseCodeErrorReceiver, intentFilterError)
            //语言变化的过滤器
            val intentLocaleChange = IntentFilter()
            intentLocaleChange.run {
                this.addAction(Intent.ACTION_LOCALE_CHANGED)
            }
            YRMiddleServiceManager.request("yrcx://yrnooieapp/registerrnbroadcast", mapOf<String, String>())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Undoes both registrations in registerErrorCodeReceiver; exceptions are printed and swallowed
     * so teardown carries on.
     */
    private fun unregisterErrorCodeReceiver() {
        try {
            //反注册错误码广播
            LocalBroadcastManager.getInstance(application)
                .unregisterReceiver(responseCodeErrorReceiver)
            YRMiddleServiceManager.request("yrcx://yrnooieapp/unregisterrnbroadcast", mapOf<String, String>())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // The preloader gets the back press first, and the default activity behaviour runs only
        // when it returns false.
        if (!mReactNativePreLoader.handleBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mReactNativePreLoader.destroyReactView()
        dismissLoading()
        (mReactRootView?.parent as ViewGroup).removeView(mReactRootView)
        unregisterErrorCodeReceiver()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_MENU && mReactInstanceManager != null) {
            mReactInstanceManager?.showDevOptionsDialog()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }


    override fun onPause() {
        super.onPause()
        mReactNativePreLoader.pauseReactView()
    }

    override fun onResume() {
        super.onResume()
        mReactNativePreLoader.resumeReactView()
    }


    override fun onViewCreated(savedInstanceState: Bundle?) {
        val jsPath = intent.getStringExtra("JS_PATH")
        var moduleName = intent.getStringExtra("moduleName")
        // Same fallback as getModuleName: "uiid" is used when "moduleName" is missing or empty.
        if(moduleName.isNullOrEmpty()){
            moduleName = intent.getStringExtra("uiid")
        }
        val extraParameter = intent.getStringExtra("initParams")
        title = moduleName

        mReactNativePreLoader = ReactNativePreLoader(this)
        mReactRootView = mReactNativePreLoader.loadReactRootView(
            this@YRReactActivity,
            moduleName,
            jsPath,
            extraParameter
        )
        setContentView(mReactRootView)
        registerErrorCodeReceiver()
    }

    /**
     * React Native calls this when JS does not consume back. Calling super skips the preloader
     * check in onBackPressed, so the press is not sent back to React Native.
     */
    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

}
