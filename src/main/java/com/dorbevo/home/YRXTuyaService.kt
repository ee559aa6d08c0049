/*
 * Connects a middle-service protocol to the Tuya SDK message center. requestAsync picks a branch
 * from the protocol's "YRMiddleServiceFunctionName" entry. One branch fetches a paged system
 * message list, maps it through convertMessageBean, serializes it to JSON and wraps it in the
 * ResponseData header template. The other deletes messages by id. Each SDK callback reports its
 * result to the listener through mainThread, while the synchronous request and listening entry
 * points only answer with the no-function response.
 */
package com.dorbevo.home

import android.app.Application
import com.mivizo.base.middleservice.ResponseData
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.dylanc.longan.mainThread
import com.dorbevo.common.utils.log.DorbevoLog
import com.tuya.smart.android.user.api.IBooleanCallback
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.message.MessageListBean

class YRXTuyaService: YRMiddleService() {
    /**
     * A null bean or null datas yields an empty list, and null entries are skipped. The result
     * holds one TuyaMessageBean per non-null message, in source order, with fields copied
     * positionally into the constructor.
     */
    fun convertMessageBean(messageListBean: MessageListBean?) : List<TuyaMessageBean> {
        val convertList: MutableList<TuyaMessageBean> = ArrayList()
        if (null != messageListBean) {
            messageListBean.datas?.forEach {
                it?.run {
                    convertList.add(
                        TuyaMessageBean(
                            alarmType,
                            dateTime,
                            isHasNotRead,
                            homeId,
                            icon,
                            msgContent,
                            id,
                            msgType,
                            msgTypeContent,
                            time
                        )
                    )
                }
            }
        }
        return convertList
    }

    override fun registerSelf(application: Application?) {
        // Registers this class by its fully qualified name under the key "yrxtuya" with the
        // service manager.
        YRMiddleServiceManager.registerServiceClass("yrxtuya", YRXTuyaService::class.java.name, "YRXTuyaService接口服务")
    }

    override fun requestAsync(
        protocol: MutableMap<String, String>?,
        parameters: MutableMap<String, Any?>?,
        listener: YRMiddleServiceListener?,
    ) {
        if ("getsysmsglist" == protocol?.get("YRMiddleServiceFunctionName")) {
            // Offset and limit are read from the untyped parameter map through
            // DataFormatUtil.parseInt, so string or numeric values are both accepted before being
            // handed to the SDK's paging call.
            val offset = DataFormatUtil.parseInt(parameters?.get("offset"))
            val limit = DataFormatUtil.parseInt(parameters?.get("limit"))
            TuyaHomeSdk.getMessageInstance().getMessageList(offset, limit, object : ITuyaDataCallback<MessageListBean> {
                override fun onSuccess(messageBeans: MessageListBean?) {
                    val json = JsonConvertUtil.convertToJson(convertMessageBean(messageBeans))
                    // The JSON array is inserted into the ResponseData.OKDATA_HADER_JSON template
                    // with String.format, and that string becomes the body of okResponse.
                    val response = String.format(ResponseData.OKDATA_HADER_JSON, json)
                    // The listener is invoked inside mainThread, so the caller receives its result
                    // on the main thread whatever thread the SDK callback ran on.
                    mainThread {
                        listener?.onCall(okResponse(response))
                    }
                }

                override fun onError(errorCode: String, errorMessage: String) {
                    DorbevoLog.errorCaller("----> getMessageList code $errorCode msg $errorMessage")
                    mainThread {
                        listener?.onCall(errorParametersResponse(errorMessage))
                    }
                }
            })
        } else if ("deletesysmsg" == protocol?.get("YRMiddleServiceFunctionName")) {
            val msgIdList:Any? = parameters?.get("msgIds")
            // The msgIds value is passed to deleteMessages only when it is a List; its elements
            // are not type-checked here. Any other value, including a missing key, gets an error
            // response instead.
            if(msgIdList is List<*>){
                TuyaHomeSdk.getMessageInstance().deleteMessages(msgIdList, object :IBooleanCallback{
                    override fun onError(code: String, msg: String) {
                        DorbevoLog.debugCaller("----->>>  deleteTuyaMessages onError code $code  msg $msg")
                        mainThread {
                            // The error text combines the SDK code and message, unlike the list
                            // branch, which forwards only the message.
                            listener?.onCall(errorParametersResponse("code =${code},msg = ${msg}"))
                        }
                    }

                    override fun onSuccess() {
                        DorbevoLog.debugCaller("----->>>  deleteTuyaMessages onSuccess")
                        mainThread {
                            listener?.onCall(okResponse(ResponseData.okData("ok")))
                        }
                    }
                })
            }else{
                mainThread {
                    listener?.onCall(errorParametersResponse("msgIdList is  not  list"))
                }
            }
        }
    }

    override fun listening(
        protocol: Map<String?, String?>?,
        lifeCycle: Any?,
        parameters: Map<String?, Any?>?,
        listener: YRMiddleServiceListener?,
    ) {
        // Called directly rather than through mainThread, so the no-function error arrives on the
        // caller's thread.
        listener?.onCall(errorNoFunctionResponse())
    }

    override fun request(
        protocol: MutableMap<String, String>?,
        parameters: MutableMap<String, Any?>?,
    ): YRMiddleServiceResponse<*>? {
        return errorNoFunctionResponse()
    }
}
