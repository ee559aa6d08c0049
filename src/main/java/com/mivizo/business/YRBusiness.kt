/*
 * Acts as a middle-service component that answers protocol-addressed calls in three ways: storing,
 * reading and clearing the environment map kept by ApiManager; telling listeners about parameter
 * changes; and proxying GET, POST, PUT and DELETE calls through ApiManager's request object.
 * requestAsync handles every function and answers through the listener it is given. request
 * handles only the three parameter functions and returns synchronously. listening attaches the
 * listeners that later receive setparamters updates. configurationInitialization must run first,
 * because mullistener stays null until then and every call on it is skipped through the safe-call
 * operator.
 */
package com.mivizo.business

import android.app.Application
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable
import com.mivizo.base.middleservice.YRMiddleServiceUtil.checkServiceFunctionNameAssignable
import com.mivizo.base.middleservice.YRMultiplesListen
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.business.apisdk.ApiManager
import com.mivizo.business.apisdk.middleservice.YRBusinessUtil
import com.mivizo.business.apisdk.utils.ResponseModel
import com.mivizo.business.apisdk.utils.YRApiSdkUtil
import com.mivizo.business.apisdk.utils.transformAsResponseModelAsync
import com.mivizo.business.apisdk.utils.transformResponseContentAsync
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class YRBusiness : YRMiddleService() {

    /**
     * Fan-out container for parameter-change listeners. Listeners are added and removed by
     * "listenparames/add" and "listenparames/remove", each tied to a lifecycle object, and all of
     * them share the single key listenkey.
     */
    private var mullistener: YRMultiplesListen? = null

    /**
     * Single listener slot filled by the "register" function. A later register replaces the
     * earlier listener, and each setparamters call sends it the same JSON that mullistener
     * broadcasts.
     */
    private var registerListener: YRMiddleServiceListener? = null

    /**
     * Shared key for addListen, removeListen and callBack, so adds, removes and broadcasts all
     * meet on the same entry of mullistener.
     */
    val listenkey = "listenparames"

    override fun configurationInitialization() {
        super.configurationInitialization()
        // Created after the superclass setup; until this runs, both setparamters paths and both
        // listen operations do nothing on mullistener.
        mullistener = YRMultiplesListen()
    }

    override fun registerSelf(application: Application) {
        // Records this class's fully qualified name under the key "yrbusiness" with
        // YRMiddleServiceManager; the application argument is not used.
        YRMiddleServiceManager.registerServiceClass("yrbusiness",YRBusiness::class.java.name,"基础业务服务组件")
    }

    /**
     * Runs a chain of name checks where the first match wins. Each branch answers through
     * listener, either at once or later from a coroutine. A null listener drops the answer, but
     * side effects such as updating the env map still happen.
     */
    override fun requestAsync(protocol: Map<String, String>?, parameters: Map<String, Any?>?, listener: YRMiddleServiceListener?) {
        YRLog.d(TAG,"requestAsync protocol=${protocol?.get("YRMiddleServiceProtocolURLName")} SubFunctionName=${protocol?.get("YRMiddleServiceSubFunctionName")} parameters=$parameters")
        if(checkServiceFunctionNameAssignable("init",protocol)){
            listener?.onCall(YRMiddleService.okResponse(null))
        }else if(checkServiceFunctionNameAssignable("setparamters",protocol)){
            // Both listener kinds get the JSON of this call's parameters, not the result of
            // getEnvMap, and they are notified before ApiManager.updateEnvMap runs.
            mullistener?.callBack(listenkey, YRMiddleService.okResponse(JsonConvertUtil.convertToJson(parameters)))
            registerListener?.onCall(YRMiddleService.okResponse(JsonConvertUtil.convertToJson(parameters)))
            ApiManager.updateEnvMap(parameters)
            listener?.onCall(YRMiddleService.okResponse(null))
        }else if(checkServiceFunctionNameAssignable("getparamters",protocol)){
            // Returns the whole current env map as a JSON string inside an ok response.
            listener?.onCall(YRMiddleService.okResponse(JsonConvertUtil.convertToJson(ApiManager.getEnvMap())))
        }else if(checkServiceFunctionNameAssignable("clearparamters",protocol)){
            ApiManager.clearEnv()
            listener?.onCall(YRMiddleService.okResponse(null))
        }else if (checkServiceAllFunctionNameAssignable("network/get",protocol)){
            // The path is required. A null or empty path gets errorParametersResponse on the
            // caller's thread, and no coroutine is started.
            val requestUrl = YRBusinessUtil.getPath(parameters)
            if(requestUrl.isNullOrEmpty()){
                listener?.onCall(YRMiddleService.errorParametersResponse(""))
                return
            }
            // Everything below runs in a coroutine launched without a dispatcher, which means
            // Dispatchers.Default. requestAsync therefore returns before the call finishes, and
            // the listener is invoked from a background thread.
            GlobalScope.launch {
                val baseUrl = YRBusinessUtil.getHostTag(parameters)
                val baseType = YRBusinessUtil.getSignType(parameters)
                val requestHeaders = mutableMapOf<String,String>()
                // Caller headers are copied first and the two routing headers are written after
                // them. A caller header named BaseUrlName or ApiSignType is therefore overwritten
                // by the value resolved from the host tag or sign type and the path.
                requestHeaders.putAll(YRBusinessUtil.getRequestHeaders(parameters)?:emptyMap())
                requestHeaders["BaseUrlName"] = YRApiSdkUtil.resolveHostTag(baseUrl,requestUrl)
                requestHeaders["ApiSignType"] = YRApiSdkUtil.resolveType(baseType,requestUrl)
                YRLog.d(TAG,"requestUrl = $requestUrl, parameters = $parameters,headers = $requestHeaders")
                // v2 responses: a failed request is reported as a ResponseModel with code -100
                if(YRBusinessUtil.getVersion(parameters).equals(other = "v2", ignoreCase = true)) {
                    ApiManager.getApiRequest()
                        .requestGet(requestUrl, requestHeaders, YRBusinessUtil.getRequestParam(parameters) ?: emptyMap())
                        .transformAsResponseModelAsync()
                        .catch {
                            val throwable = it
                            // The error model is emitted as an ordinary item, so the collect below
                            // delivers it through okResponse. The listener gets an ok wrapper
                            // whose JSON carries httpCode -100 and the built message.
                            val response = ResponseModel(
                                httpCode = -100,
                                msg = YRApiSdkUtil.buildErrorMessage(throwable.message)
                            )
                            YRLog.e(TAG,"requestUrl = $requestUrl, response = $response ")
                            emit(JsonConvertUtil.convertToJson(response))
                        }
                        .collect {
                            YRLog.d(TAG,"requestUrl = $requestUrl, response = $it ")
                            // Each item the flow emits produces one onCall, and a successful v2
                            // call and a caught failure both reach this same line.
                            listener?.onCall(YRMiddleService.okResponse(it))
                        }
                }else{
                    // This branch has no catch. A failure thrown by the flow propagates out of
                    // collect and ends the coroutine, and the listener is not called for that
                    // failure.
                    ApiManager.getApiRequest()
                        .requestGet(requestUrl, requestHeaders, YRBusinessUtil.getRequestParam(parameters) ?: emptyMap())
                        .transformResponseContentAsync()
                        .collect {
                            YRLog.d(TAG,"requestUrl = $requestUrl, response =$it ")
                            listener?.onCall(YRMiddleService.okResponse(it))
                        }
                }
            }
        }else if (checkServiceAllFunctionNameAssignable("network/post",protocol)){
            // Same steps as the GET branch, except the request parameters are turned into a body
            // by buildRequestBody instead of being passed as a map.
            val requestUrl = YRBusinessUtil.getPath(parameters)
            if(requestUrl.isNullOrEmpty()){
                listener?.onCall(YRMiddleService.errorParametersResponse(""))
                return
            }
            GlobalScope.launch {
                val baseUrl = YRBusinessUtil.getHostTag(parameters)
                val baseType = YRBusinessUtil.getSignType(parameters)
                val requestHeaders = mutableMapOf<String,String>()
                requestHeaders.putAll(YRBusinessUtil.getRequestHeaders(parameters)?:emptyMap())
                requestHeaders["BaseUrlName"] = YRApiSdkUtil.resolveHostTag(baseUrl,requestUrl)
                requestHeaders["ApiSignType"] = YRApiSdkUtil.resolveType(baseType,requestUrl)
                YRLog.d(TAG,"requestUrl = $requestUrl, parameters = $parameters,headers =$requestHeaders")

                if(YRBusinessUtil.getVersion(parameters).equals(other = "v2", ignoreCase = true)){
                    // An empty body map is still passed to buildRequestBody when getRequestParam
                    // returns null, so a request is always sent once the path check passes.
                    ApiManager.getApiRequest()
                        .requestPost(requestUrl, requestHeaders, YRApiSdkUtil.buildRequestBody(YRBusinessUtil.getRequestParam(parameters) ?: emptyMap()))
                        .transformAsResponseModelAsync()
                        .catch {
                            val throwable = it
                            val response = ResponseModel(
                                httpCode = -100,
                                msg = YRApiSdkUtil.buildErrorMessage(throwable.message)
                            )
                            YRLog.e(TAG,"requestUrl = $requestUrl, response =$response ")
                            emit(JsonConvertUtil.convertToJson(response))
                        }
                        .collect {
                            YRLog.d(TAG,"requestUrl = $requestUrl, response =$it ")
                            listener?.onCall(YRMiddleService.okResponse(it))
                        }
                }else{
                    ApiManager.getApiRequest()
                        .requestPost(requestUrl, requestHeaders, YRApiSdkUtil.buildRequestBody(YRBusinessUtil.getRequestParam(parameters) ?: emptyMap()))
                        .transformResponseContentAsync()
                        .collect {
                            YRLog.d(TAG,"requestUrl = $requestUrl, response =$it ")
                            listener?.onCall(YRMiddleService.okResponse(it))
                        }
                }
            }
        }else if (checkServiceAllFunctionNameAssignable("network/put",protocol)){
            // Same shape as the POST branch but calls requestPut. Unlike GET and POST, nothing is
            // logged here on success or failure.
            val requestUrl = YRBusinessUtil.getPath(parameters)
            if(requestUrl.isNullOrEmpty()){
                listener?.onCall(YRMiddleService.errorParametersResponse(""))
                return
            }
            GlobalScope.launch {
                val baseUrl = YRBusinessUtil.getHostTag(parameters)
                val baseType = YRBusinessUtil.getSignType(parameters)
                val requestHeaders = mutableMapOf<String,String>()
                requestHeaders.putAll(YRBusinessUtil.getRequestHeaders(parameters)?:emptyMap())
                requestHeaders["BaseUrlName"] = YRApiSdkUtil.resolveHostTag(baseUrl,requestUrl)
                requestHeaders["ApiSignType"] = YRApiSdkUtil.resolveType(baseType,requestUrl)

                if(YRBusinessUtil.getVersion(parameters).equals(other = "v2", ignoreCase = true)) {
                    ApiManager.getApiRequest()
                        .requestPut(requestUrl, requestHeaders, YRApiSdkUtil.buildRequestBody(YRBusinessUtil.getRequestParam(parameters) ?: emptyMap()))
                        .transformAsResponseModelAsync()
                        .catch {
                            // The v2 failure handling matches GET and POST: an httpCode -100 model
                            // is sent as JSON inside an ok response, but no error log is written.
                            val throwable = it
                            val response = ResponseModel(
                                httpCode = -100,
                                msg = YRApiSdkUtil.buildErrorMessage(throwable.message)
                            )
                            emit(JsonConvertUtil.convertToJson(response))
                        }
                        .collect { listener?.onCall(YRMiddleService.okResponse(it)) }
                }else{
                    ApiManager.getApiRequest()
                        .requestPut(requestUrl, requestHeaders, YRApiSdkUtil.buildRequestBody(YRBusinessUtil.getRequestParam(parameters) ?: emptyMap()))
                        .transformResponseContentAsync()
                        .collect { listener?.onCall(YRMiddleService.okResponse(it)) }
                }
            }
        }else if (checkServiceAllFunctionNameAssignable("network/delete",protocol)){
            // Uses the same shape as PUT and also sends the parameters as a body built by
            // buildRequestBody.
            val requestUrl = YRBusinessUtil.getPath(parameters)
            if(requestUrl.isNullOrEmpty()){
                listener?.onCall(YRMiddleService.errorParametersResponse(""))
                return
            }
            GlobalScope.launch {
                val baseUrl = YRBusinessUtil.getHostTag(parameters)
                val baseType = YRBusinessUtil.getSignType(parameters)
                val requestHeaders = mutableMapOf<String,String>()
                requestHeaders.putAll(YRBusinessUtil.getRequestHeaders(parameters)?:emptyMap())
                requestHeaders["BaseUrlName"] = YRApiSdkUtil.resolveHostTag(baseUrl,requestUrl)
                requestHeaders["ApiSignType"] = YRApiSdkUtil.resolveType(baseType,requestUrl)
                if(YRBusinessUtil.getVersion(parameters).equals(other = "v2", ignoreCase = true)) {
                    ApiManager.getApiRequest()
                        .requestDelete(requestUrl, requestHeaders, YRApiSdkUtil.buildRequestBody(YRBusinessUtil.getRequestParam(parameters) ?: emptyMap()))
                        .transformAsResponseModelAsync()
                        .catch {
                            val throwable = it
                            val response = ResponseModel(
                                httpCode = -100,
                                msg = YRApiSdkUtil.buildErrorMessage(throwable.message)
                            )
                            emit(JsonConvertUtil.convertToJson(response))
                        }
                        .collect { listener?.onCall(YRMiddleService.okResponse(it)) }
                }else{
                    ApiManager.getApiRequest()
                        .requestDelete(requestUrl, requestHeaders, YRApiSdkUtil.buildRequestBody(YRBusinessUtil.getRequestParam(parameters) ?: emptyMap()))
                        .transformResponseContentAsync()
                        .collect { listener?.onCall(YRMiddleService.okResponse(it)) }
                }
            }
        }else{
            // Reached for init-less names that match no branch, including network paths other than
            // get, post, put and delete.
            listener?.onCall(YRMiddleService.errorNoFunctionResponse())
        }
    }

    /**
     * Synchronous counterpart that covers only setparamters, getparamters and clearparamters. init
     * and the network functions fall through to errorNoFunctionResponse here. Listener
     * notification order is reversed from requestAsync: registerListener is called before
     * mullistener.
     */
    override fun request(protocol: Map<String, String>?, parameters: Map<String, Any?>?): YRMiddleServiceResponse<Any?> {
        if(checkServiceFunctionNameAssignable("setparamters",protocol)){
            YRLog.d(TAG,"request protocol=${protocol?.get("YRMiddleServiceProtocolURLName")} parameters=$parameters")
            registerListener?.onCall(YRMiddleService.okResponse(JsonConvertUtil.convertToJson(parameters)))
            mullistener?.callBack(listenkey, YRMiddleService.okResponse(JsonConvertUtil.convertToJson(parameters)))
            ApiManager.updateEnvMap(parameters)
            return YRMiddleService.okResponse(null)
        }else if(checkServiceFunctionNameAssignable("getparamters",protocol)){
            return YRMiddleService.okResponse(JsonConvertUtil.convertToJson(ApiManager.getEnvMap()))
        }else if(checkServiceFunctionNameAssignable("clearparamters",protocol)){
            ApiManager.clearEnv()
            return YRMiddleService.okResponse(null)
        }
        return YRMiddleService.errorNoFunctionResponse()
    }

    /**
     * Attaches or detaches listeners, and both listener and lifeCycle are needed for every
     * function.
     */
    override fun listening(protocol: Map<String, String>?, lifeCycle: Any?, parameters: Map<String, Any?>?, listener: YRMiddleServiceListener?) {
        YRLog.d(TAG,"listening protocol=${protocol?.get("YRMiddleServiceProtocolURLName")} parameters=$parameters lifecycle=$lifeCycle")
        // When either argument is null, the method returns without any response, even for an
        // unknown function name, because the error reply below needs a listener.
        if(listener==null|| lifeCycle==null){
            return
        }

        if(checkServiceAllFunctionNameAssignable("listenparames/add",protocol)){
            // Listeners are grouped by lifeCycle under listenkey. Each setparamters call later
            // reaches them through mullistener.callBack.
            mullistener?.addListen(listenkey,lifeCycle,listener)
        }else if(checkServiceAllFunctionNameAssignable("listenparames/remove",protocol)){
            // Removal is looked up by key and lifeCycle only. The listener argument must still be
            // non-null to pass the guard above, but it is not used here.
            mullistener?.removeListen(listenkey, lifeCycle)
        }else if (checkServiceFunctionNameAssignable("register",protocol)){
            // lifeCycle is checked for null but otherwise ignored. Only the latest registered
            // listener is kept, and it is not tied to any lifecycle.
            registerListener = listener
        }else{
            // Unknown listen functions get the no-function error through the same listener that
            // was passed in.
            listener.onCall(YRMiddleService.errorNoFunctionResponse())
        }
    }
}
