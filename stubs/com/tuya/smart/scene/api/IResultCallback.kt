// Stand-in for the Tuya SDK (not served here): result of a scene call that returns data.
package com.tuya.smart.scene.api

interface IResultCallback<T> {
    fun onSuccess(result: T)

    fun onError(errorCode: String?, errorMessage: String?)
}
