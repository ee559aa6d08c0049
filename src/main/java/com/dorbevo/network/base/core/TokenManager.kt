/*
 * Fetches a new API token synchronously from the account service and stores it through the
 * callback given to init. init must run first, because a refresh reads the lateinit fields.
 * getValidToken holds the object lock, so refreshes run one at a time, and it resets the attempt
 * counter before calling refreshToken. refreshToken makes at most three requests; when all of them
 * fail, it broadcasts a local token-expired intent and returns null, and getValidToken turns that
 * null into an IOException.
 */
package com.dorbevo.network.base.core

import android.app.Application
import android.content.Intent
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dorbevo.network.account.AccountModule
import com.dorbevo.network.base.bean.BaseResponse
import com.dorbevo.network.base.bean.StateCode
import com.dorbevo.network.base.bean.entity.RefreshTokenResult
import java.io.IOException

internal object TokenManager {
    private lateinit var application: Application
    private lateinit var getRefreshToken: () -> String?
    private lateinit var saveToken: (String, String, Long) -> Unit

    /**
     * Counts retries within one getValidToken call; it is only touched under the object lock,
     * because refreshToken is private and only getValidToken calls it.
     */
    private var refreshAttempts = 0

    /**
     * Hands over where the refresh token is read from and where new tokens are stored; the app
     * calls this at start, before any request.
     */
    @JvmStatic
    fun init(application: Application, getRefreshToken: () -> String?, saveToken: (String, String, Long) -> Unit) {
        this.application = application
        this.getRefreshToken = getRefreshToken
        this.saveToken = saveToken
    }

    /**
     * Runs the network request on the calling thread and returns only after it finishes.
     */
    @JvmStatic
    fun getValidToken(): String{
        synchronized(this){
            refreshAttempts = 0
            return refreshToken() ?: run {
                throw IOException("request new token failed")
            }
        }
    }

    // Retries the request up to two more times before reporting the token as expired
    @Throws(IOException::class)
    private fun refreshToken(): String?{
        val uid = SharedData.getInstance().getUid()
        val oldToken = getRefreshToken()
        val module = DorbevoServiceManager.getInstance().getWebService(AccountModule::class.java)
        // A network error thrown here skips both the retries and the broadcast and goes straight
        // to getValidToken's caller.
        val response = module.refreshTokenSync(uid,oldToken).execute()
        val result: BaseResponse<RefreshTokenResult>? = response.body()

        // Success needs a SUCCESS code, non-null data and a non-empty api_token; a null body, as
        // Retrofit gives for a non-2xx status, counts as a failure.
        return if(result != null && result.code == StateCode.SUCCESS.code && result.data != null && !TextUtils.isEmpty(result.data!!.api_token)){
            refreshAttempts = 0
            saveToken.invoke(result.data!!.api_token,result.data!!.refresh_token,result.data!!.expire_time.toLong())
            result.data!!.api_token
        }else{
            // Trace: the first failure sees 0 and sets 1, the second sees 1 and sets 2, and the
            // third sees 2 and stops, so three requests are made in all.
            if(refreshAttempts < 2){
                refreshAttempts++
                refreshToken()
            }else{
                refreshAttempts = 0
                // This broadcast is sent only after the third failed reply, never after a thrown
                // network error.
                LocalBroadcastManager.getInstance(application).sendBroadcast(Intent("com.dorbevo.token_expire"))
                null
            }
        }
    }
}
