/*
 * A no-argument callable that asks TokenManager for a valid token and hands it to the optional
 * callback, or hands null when any exception is thrown.
 */
package com.dorbevo.network.base.core

internal class RefreshTokenAction(private val block: ((String?) -> Unit)?) : () -> Unit {

    override operator fun invoke() {
        try {
            val token = TokenManager.getValidToken()
            block?.invoke(token)
        }catch (e: Exception){
            e.printStackTrace()
            block?.invoke(null)
        }
    }
}
