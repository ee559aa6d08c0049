/*
 * Exposes a Bluetooth module through a string-addressed middle-service interface and routes each
 * named function to YRBluetoothServiceController. registerSelf adds the class to
 * YRMiddleServiceManager and initializes QuickBleCore. Callers then use listening for add/remove
 * subscriptions, requestAsync for callback-based operations and request for synchronous state
 * access. Every controller result is wrapped in okResponse and passed through an invokeResponse
 * overload, which logs it before delivering or returning it. Function names that no branch matches
 * produce errorNoFunctionResponse.
 */
package com.mivizo.bluetooth

import android.app.Application
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceUtil
import com.mivizo.bluetooth.middleservice.YRBluetoothServiceController
import com.mivizo.bluetooth.quickble.core.QuickBleCore
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.application

class YRBluetooth : YRMiddleService() {

    private val TAG = YRBluetooth::class.java.simpleName

    /**
     * Registers this class's fully qualified name under the key "yrbluetooth", then initializes
     * QuickBleCore with the longan `application` property rather than the context argument.
     */
    override fun registerSelf(context: Application?) {
        YRMiddleServiceManager.registerServiceClass("yrbluetooth",
            YRBluetooth::class.java.name, "YRBluetooth Module")
        // 初始化蓝牙库
        QuickBleCore.init(application)
    }

    /**
     * The first branch whose name matches wins, so only one add/remove operation runs per call.
     * Controller events go to `listener`, while the registration itself is acknowledged separately
     * through the "scCallBack_" entry in `parameters`.
     */
    override fun listening(
        protocol: Map<String, String>?,
        lifeCycle: Any?,
        parameters: Map<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        YRLog.log(TAG, "-->> listening url=${protocol?.get("YRMiddleServiceProtocolURLName")} lifeCycle=$lifeCycle parameters=$parameters")
        if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("scanresult/add", protocol)) {
            // The lambda receives whatever the controller reports for scan results and forwards it
            // to `listener` as an ok response; `lifeCycle` is passed along unchanged.
            YRBluetoothServiceController.listenScan(lifeCycle) {
                invokeResponse(protocol, listener, okResponse(it))
            }
            // This acknowledgement is sent right after the controller call returns, whether or not
            // the controller's callback has fired yet.
            invokeListenResponseScCallback(parameters)
        } else if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("scanresult/remove", protocol)) {
            YRBluetoothServiceController.removeScanListener(lifeCycle) {
                invokeResponse(protocol, listener, okResponse(it))
            }
            invokeListenResponseScCallback(parameters)
        } else if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("connectstate/add", protocol)) {
            // Unlike scan and BLE-state listeners, connection and data listeners also receive
            // `parameters`, so the controller can narrow them by values it reads from the map.
            YRBluetoothServiceController.listenConnection(parameters, lifeCycle) {
                invokeResponse(protocol, listener, okResponse(it))
            }
            invokeListenResponseScCallback(parameters)
        } else if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("connectstate/remove", protocol)) {
            YRBluetoothServiceController
                .removeConnectionListener(parameters, lifeCycle) {
                    invokeResponse(protocol, listener, okResponse(it))
                }
            invokeListenResponseScCallback(parameters)
        } else if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("receivedata/add", protocol)) {
            YRBluetoothServiceController.listenDataReceived(parameters, lifeCycle) {
                invokeResponse(protocol, listener, okResponse(it))
            }
            invokeListenResponseScCallback(parameters)
        } else if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("receivedata/remove", protocol)) {
            YRBluetoothServiceController.removeDataReceivedListener(parameters, lifeCycle) {
                invokeResponse(protocol, listener, okResponse(it))
            }
            invokeListenResponseScCallback(parameters)
        } else if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("blestate/add", protocol)) {
            YRBluetoothServiceController.listenBleState(lifeCycle) {
                invokeResponse(protocol, listener, okResponse(it))
            }
            invokeListenResponseScCallback(parameters)
        } else if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("blestate/remove", protocol)) {
            YRBluetoothServiceController.removeBleStateListener(lifeCycle) {
                invokeResponse(protocol, listener, okResponse(it))
            }
            invokeListenResponseScCallback(parameters)
        } else {
            // For an unknown function, only the scCallBack listener gets the error response;
            // `listener` is never called.
            invokeListenResponseScCallback(parameters, errorNoFunctionResponse())
        }
    }

    /**
     * Matches with checkServiceFunctionNameAssignable, while listening uses
     * checkServiceAllFunctionNameAssignable. Scan, connect, send and write results arrive through
     * controller callbacks.
     */
    override fun requestAsync(
        protocol: Map<String, String>?,
        parameters: Map<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        YRLog.log(TAG, "-->> requestAsync url=${protocol?.get("YRMiddleServiceProtocolURLName")} parameters=$parameters")
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("startscan", protocol)) {
            YRBluetoothServiceController.startScan(parameters) {
                invokeResponse(protocol, listener, okResponse(it))
            }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("stopscan", protocol)) {
            YRBluetoothServiceController.stopScan(parameters) {
                invokeResponse(protocol, listener, okResponse(it))
            }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("connect", protocol)) {
            YRBluetoothServiceController.connect(parameters) {
                invokeResponse(protocol, listener, okResponse(it))
            }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("disconnect", protocol)) {
            YRBluetoothServiceController.disconnect(parameters) {
                invokeResponse(protocol, listener, okResponse(it))
            }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("senddata", protocol)) {
            YRBluetoothServiceController.sendData(parameters) {
                invokeResponse(protocol, listener, okResponse(it))
            }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("write", protocol)) {
            YRBluetoothServiceController.writeData(parameters) {
                invokeResponse(protocol, listener, okResponse(it))
            }
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("getblestate", protocol)) {
            // getblestate and setblestate are answered on the calling thread before requestAsync
            // returns, because their controller calls return values directly instead of taking a
            // callback.
            invokeResponse(protocol, listener, okResponse(
                YRBluetoothServiceController.queryBleState()
            ))
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("setblestate", protocol)) {
            invokeResponse(protocol, listener, okResponse(
                YRBluetoothServiceController.setBleState(parameters)
            ))
        } else {
            invokeResponse(protocol, listener, errorNoFunctionResponse())
        }
    }

    /**
     * Logs every result at error level, successful ones included. If `listener` is null, the
     * result is logged and then dropped.
     */
    private fun invokeResponse(
        protocol: Map<String, String>?,
        listener: YRMiddleServiceListener?,
        result: YRMiddleServiceResponse<out Any?>
    ) {
        XLogHelper.e(TAG, "-->> invokeResponse protocol $protocol result $result")
        listener?.onCall(result)
    }

    /**
     * Only getblestate and setblestate are served synchronously. Any other name, including ones
     * requestAsync accepts such as "startscan", falls through to errorNoFunctionResponse.
     */
    override fun request(
        protocol: Map<String, String>?,
        parameters: Map<String, Any>?
    ): YRMiddleServiceResponse<out Any?> {
        YRLog.log(TAG, "-->> request url=${protocol?.get("YRMiddleServiceProtocolURLName")} parameters=$parameters")
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("getblestate", protocol)) {
            return invokeResponse(protocol, okResponse(YRBluetoothServiceController.queryBleState()))
        } else if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("setblestate", protocol)) {
            return invokeResponse(protocol, okResponse(YRBluetoothServiceController.setBleState(parameters)));
        } else {
            return errorNoFunctionResponse()
        }
    }

    /**
     * Returns `result` unchanged after logging it, so request can log and return in one
     * expression.
     */
    private fun invokeResponse(
        protocol: Map<String, String>?,
        result: YRMiddleServiceResponse<out Any?>
    ) : YRMiddleServiceResponse<out Any?> {
        XLogHelper.e(TAG, "-->> invokeOkResponse protocol $protocol result $result")
        return result
    }

    /**
     * The safe cast yields null when "scCallBack_" is missing or holds another type, so no
     * acknowledgement is sent and no exception is thrown.
     */
    private fun invokeListenResponseScCallback(
        parameters: Map<String, Any>?,
        response: YRMiddleServiceResponse<out Any?>
    ) {
        val scCallBack = parameters?.get("scCallBack_") as? YRMiddleServiceListener
        scCallBack?.onCall(response)
    }

    /**
     * Default acknowledgement for a successful registration or removal: okResponse(true).
     */
    private fun invokeListenResponseScCallback(
        parameters: Map<String, Any>?,
    ) {
        invokeListenResponseScCallback(parameters, okResponse(true))
    }

}
