/*
 * Exposes app functions to other modules through the middle-service mechanism. A caller passes a
 * protocol map whose function name picks an action, plus a parameters map holding that action's
 * arguments. Synchronous requests go straight to the shared dispatcher, which opens screens, posts
 * events or returns values wrapped in ok or error responses. Asynchronous requests handle token
 * fetching and panel info on their own paths and pass everything else to the same dispatcher.
 * Listening subscriptions always answer with a no-function error.
 */
package com.dorbevo.home

import android.app.Application
import android.content.Intent
import androidx.core.os.bundleOf
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG
import com.dylanc.longan.application
import com.dylanc.longan.mainThread
import com.dylanc.longan.topActivity
import com.dorbevo.common.kv.BasisData
import com.dorbevo.home.bean.camera.IpcType
import com.dorbevo.home.bean.eventBus.StoreEvent
import com.dorbevo.home.camera.device.activity.DorbevoAddDeviceSelectActivity
import com.dorbevo.home.camera.device.activity.RouterSettingActivity
import com.dorbevo.home.camera.scan.ipc.activity.DorbevoScanNameActivity
import com.dorbevo.home.test.TestModeActivity
import com.dorbevo.home.test.TestPanelModelActivity
import com.dorbevo.home.test.TokenTestActivity
import com.dorbevo.home.util.TestManager
import com.dorbevo.network.base.core.TokenManager
import org.greenrobot.eventbus.EventBus
import kotlin.concurrent.thread

class YRDorbevoAppService : YRMiddleService() {

    /**
     * Compares the function name against fixed strings. A null protocol or an unmatched name gives
     * the no-function error. Branches that produce a value return it directly, while branches that
     * only launch a screen or post an event fall through to okResponse(null) at the end.
     */
    private fun dealMiddleEvent(protocol: Map<String, String>?, parameters: Map<String, Any>?): YRMiddleServiceResponse<*> {

        if (protocol?.get("YRMiddleServiceFunctionName") == "openpage") {
            val type: Int = DataFormatUtil.parseInt(parameters?.get("type"))
            val actionType: Int = DataFormatUtil.parseInt(parameters?.get("actionType"))
            val deviceId: String = DataFormatUtil.parseString(parameters?.get("deviceId"))
            // Only types 1 (live view) and 2 (playback) are accepted; for example, type 3 returns
            // a parameters error with the text "type error 3".
            if(type == 1) {
                return YRDorbevoAppManager.openLiveView(deviceId, actionType)
            } else if(type == 2) {
                val bindType: Int = DataFormatUtil.parseInt(parameters?.get("bindType"))
                val isCloud: Boolean = DataFormatUtil.parseBoolean(parameters?.get("isCloud"))
                // The value comes from the "deviceTime" key and is passed in the date position of
                // openPlaybackView.
                val deviceDate: Int = DataFormatUtil.parseInt(parameters?.get("deviceTime"))
                return YRDorbevoAppManager.openPlaybackView(deviceId, bindType, isCloud, deviceDate, actionType)
            } else {
                return YRMiddleService.errorParametersResponse("type error $type")
            }
        } else if(protocol?.get("YRMiddleServiceFunctionName") == "opensettingpage") {
            // Each test screen is started from the current top activity with an empty extras
            // bundle, and the caller gets okResponse(null).
            topActivity.startActivity(Intent(topActivity, TestModeActivity::class.java).putExtras(bundleOf()))
        } else if(protocol?.get("YRMiddleServiceFunctionName") == "openpanelpage") {
            topActivity.startActivity(Intent(topActivity, TestPanelModelActivity::class.java).putExtras(bundleOf()))
        } else if(protocol?.get("YRMiddleServiceFunctionName") == "opentokentestpage") {
            topActivity.startActivity(Intent(topActivity, TokenTestActivity::class.java).putExtras(bundleOf()))
        } else if(protocol?.get("YRMiddleServiceFunctionName") == "openappversiontestpage") {
            topActivity.startActivity(Intent(topActivity, TestPanelModelActivity::class.java).putExtras(bundleOf()))
        } else if(protocol?.get("YRMiddleServiceFunctionName") == "getnewtoken") {
            return YRMiddleService.okResponse(TokenManager.getValidToken())
        } else if(protocol?.get("YRMiddleServiceFunctionName") == "helpcenter") {
            YRDorbevoAppManager.openHelpCenter(parameters)
        } else if(protocol?.get("YRMiddleServiceFunctionName") == "feedback") {
            YRDorbevoAppManager.init(application)
        } else if(protocol?.get("YRMiddleServiceFunctionName") == "openstore") {
            // The store event carries the store-tab flag and is posted on the default EventBus
            // before the top activity is finished.
            val event = StoreEvent()
            event.setToStoreTab(true)
            EventBus.getDefault().post(event)
            topActivity.finish()
        } else if(protocol?.get("YRMiddleServiceFunctionName") == "addcamera") {
            DorbevoAddDeviceSelectActivity.launch(topActivity)
        } else if(protocol?.get("YRMiddleServiceFunctionName") == "environment") {
            // 1 for the test environment, 0 otherwise
            return YRMiddleService.okResponse(if(TestManager.isTest) 1 else 0)
        } else if(protocol?.get("YRMiddleServiceFunctionName") == "countrycode") {
            return YRMiddleService.okResponse(BasisData.getInstance().registerCountry)
        } else if(protocol?.get("YRMiddleServiceFunctionName") == "namedevice") {
            // Here "type" is read as a string and mapped through IpcType, unlike the integer
            // "type" used by openpage.
            val ipcType: String = DataFormatUtil.parseString(parameters?.get("type"))
            val deviceId: String = DataFormatUtil.parseString(parameters?.get("deviceId"))
            DorbevoScanNameActivity.openScanName(topActivity, deviceId, IpcType.getIpcType(ipcType).type)
        } else if(protocol?.get("YRMiddleServiceFunctionName") == "routerhelper") {
            // Started with the application context instead of the top activity.
            RouterSettingActivity.start(application)
        } else if(protocol?.get("YRMiddleServiceFunctionName") == "getencryptionwifi") {
            return YRMiddleService.okResponse(YRDorbevoAppManager.getWifiEncryptionString(parameters))
        } else {
            return YRMiddleService.errorNoFunctionResponse()
        }

        return YRMiddleService.okResponse(null)
    }

    override fun registerSelf(application: Application?) {
        // Registers this class name under the "yrnooieapp" key with YRMiddleServiceManager.
        YRMiddleServiceManager.registerServiceClass("yrnooieapp", YRDorbevoAppService::class.java.name, "Dorbevo APP 提供给其他模块的接口服务")
    }

    override fun request(protocol: Map<String, String>?, parameters: Map<String, Any>?): YRMiddleServiceResponse<*>? {
        // Logs the protocol URL name rather than the function name, so the log line shows which
        // URL was called.
        YRLog.d(TAG, "request url=${protocol?.get("YRMiddleServiceProtocolURLName")} parameters=$parameters")
        return dealMiddleEvent(protocol, parameters)
    }

    override fun requestAsync(protocol: Map<String, String>?, parameters: Map<String, Any>?, listener: YRMiddleServiceListener?) {
        YRLog.d(TAG, "requestAsync url=${protocol?.get("YRMiddleServiceProtocolURLName")} parameters=$parameters")

        if(protocol?.get("YRMiddleServiceFunctionName") == "getnewtoken") {
            // The token is fetched on a new background thread, and the listener is also called on
            // that thread, not on the main thread.
            thread{
                listener?.onCall(YRMiddleService.okResponse(TokenManager.getValidToken()))
            }
        } else if(protocol?.get("YRMiddleServiceFunctionName") == "getpanelinfo") {
            // The panel-info callback result is moved to the main thread before the listener
            // receives it.
            YRDorbevoAppManager.getPanelInfo(parameters) {
                mainThread {
                    listener?.onCall(YRMiddleService.okResponse(it))
                }
            }
        } else {
            // The dispatcher runs on the calling thread, so any screen launch happens here; only
            // the listener callback is posted to the main thread.
            val response: YRMiddleServiceResponse<*> = dealMiddleEvent(protocol, parameters)
            mainThread {
                listener?.onCall(response)
            }
        }
    }

    override fun listening(protocol: Map<String, String>?, lifeCycle: Any?, parameters: Map<String, Any>?, listener: YRMiddleServiceListener?) {
        // No subscriptions are supported, so every call immediately reports the no-function error
        // to the listener.
        listener?.onCall(YRMiddleService.errorNoFunctionResponse())
    }

}
