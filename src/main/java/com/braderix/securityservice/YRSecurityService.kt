/*
 * Exposes security functions through a middle-service framework. Registration records this class
 * under the "yrsecurityservice" key and hands a native helper built from the Application to
 * SecurityEncryptHelper. Each call carries a protocol map whose function name is checked in turn
 * against fixed names. The first match forwards the parameters to SecurityServiceController and
 * wraps the result with okResponse. request returns results directly, while requestAsync and
 * listening deliver them through a listener, and an unmatched name yields errorNoFunctionResponse.
 */
package com.braderix.securityservice

import android.app.Application

import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceUtil
import com.mivizo.base.utils.YRActivityManager
import com.braderix.security.jni.YRNative
import com.braderix.securityservice.controller.SecurityEncryptHelper
import com.braderix.securityservice.controller.SecurityServiceController

class YRSecurityService: YRMiddleService() {

    /**
     * The service key string is passed to the manager together with this class's fully qualified
     * name, and initialization follows within the same call.
     */
    override fun registerSelf(application: Application?) {
        YRMiddleServiceManager.registerServiceClass("yrsecurityservice", YRSecurityService::class.java.name, "yrsecurityservice module")
        initMiddleService(application)
    }

    private fun initMiddleService(application: Application?) {
        YRActivityManager.registerLifeCycle(application)
        // With a null application the native helper is never set, while the lifecycle registration
        // above still runs.
        application?.apply {
            SecurityEncryptHelper.setNative(YRNative(this))
        }
    }

    override fun request(
        protocol: Map<String, String>?,
        parameters: Map<String, Any>?
    ): YRMiddleServiceResponse<*> {
        // Only this entry point handles getSecurityResult; the first check that passes picks the
        // branch.
        return when {
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("decode_content", protocol) -> {
                okResponse(SecurityServiceController.decodeContent(parameters))
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("encode_content", protocol) -> {
                okResponse(SecurityServiceController.encodeContent(parameters))
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("getSecurityResult", protocol) -> {
                okResponse(SecurityServiceController.getSecurityResult(parameters))
            }
            else -> {
                errorNoFunctionResponse()
            }
        }
    }

    override fun requestAsync(
        protocol: Map<String, String>?,
        parameters: Map<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        // Because these are safe calls, a null listener also skips evaluating the argument, so the
        // controller is not invoked at all.
        when {
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("decode_content", protocol) -> {
                listener?.onCall(okResponse(SecurityServiceController.decodeContent(parameters)))
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("encode_content", protocol) -> {
                listener?.onCall(okResponse(SecurityServiceController.encodeContent(parameters)))
            }
            else -> {
                listener?.onCall(errorNoFunctionResponse())
            }
        }
    }

    override fun listening(
        protocol: Map<String, String>?,
        lifeCycle: Any?,
        parameters: Map<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        // Here each controller call takes a callback, so the work runs even when listener is null
        // and only the delivery is skipped.
        when {
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("decode_file", protocol) -> {
                SecurityServiceController.decodeFile(parameters) {
                    listener?.onCall(okResponse(it))
                }
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("encode_file", protocol) -> {
                SecurityServiceController.encodeFile(parameters) {
                    listener?.onCall(okResponse(it))
                }
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("decode_file_to_stream", protocol) -> {
                // The stream variants reuse decodeFile and encodeFile, passing true as the extra
                // argument.
                SecurityServiceController.decodeFile(parameters, true) {
                    listener?.onCall(okResponse(it))
                }
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("encode_file_to_stream", protocol) -> {
                SecurityServiceController.encodeFile(parameters, true) {
                    listener?.onCall(okResponse(it))
                }
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("encode_file_from_content", protocol) -> {
                // Content-based file encoding follows the same callback pattern, with each result
                // wrapped by okResponse.
                SecurityServiceController.encodeFileFromContent(parameters) {
                    listener?.onCall(okResponse(it))
                }
            }
            else -> {
                listener?.onCall(errorNoFunctionResponse())
            }
        }
    }
}
