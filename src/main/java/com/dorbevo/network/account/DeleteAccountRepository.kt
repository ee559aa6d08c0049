/*
 * Wraps the account-deletion endpoints for callers. Cancelling and the pack check return RxJava
 * streams that run on the io scheduler and deliver on the Android main thread. Sending a code,
 * verifying it and submitting the deletion return Flows that call a suspend endpoint and emit its
 * parseData result. Each method gets a fresh service proxy from DorbevoServiceManager, so the
 * object keeps no state of its own.
 */
package com.dorbevo.network.account

import com.dorbevo.network.base.bean.BaseResponse
import com.dorbevo.network.base.bean.StateCode
import com.dorbevo.network.base.bean.entity.PackInfoResult
import com.dorbevo.network.base.bean.parseData
import com.dorbevo.network.base.core.DorbevoServiceManager
import com.dorbevo.network.pack.PackModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import rx.Observable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object DeleteAccountRepository {
    @JvmStatic
    fun cancelDeleteAccount(): Single<BaseResponse<CancelDeleteStatus>> {
        // subscribeOn puts the request on the io scheduler wherever it sits in the chain, while
        // observeOn hands the result to the main thread.
        return getService()
            .cancelDeleteAccount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    // True when the request succeeded and no pack has status 1
    private fun isNoActivePack(resp: BaseResponse<*>): Boolean {
        if (resp.code != StateCode.SUCCESS.code) return false
        val data = resp.data as Collection<*>?
        if (data.isNullOrEmpty()) return true
        @Suppress("UNCHECKED_CAST")
        val list = resp.data as Collection<PackInfoResult>
        return list.none { it.status == 1 }
    }

    fun observeNoActivePack(): Observable<Boolean> {
        // The pack list comes from PackModule rather than DeleteAccountService, through the same
        // v1 factory.
        return DorbevoServiceManager.getInstance().createV1(PackModule::class.java)
            .getPackAllInfo()
            .map { isNoActivePack(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    private fun getService(): DeleteAccountService {
        return DorbevoServiceManager.getInstance().createV1(DeleteAccountService::class.java)
    }

    fun sendCode(account: String, countryCode: String): Flow<Any?> {
        // The flow is cold, so the request runs only when it is collected and emits one value per
        // collection.
        return flow {
            getService()
                .sendCode(mapOf("account" to account, "country" to countryCode))
                .also { emit(it.parseData()) }
        }
    }

    fun verifyCode(account: String, code: String): Flow<Any?> {
        return flow {
            getService()
                .verifyCode(mapOf("account" to account, "code" to code))
                .also { emit(it.parseData()) }
        }
    }

    fun submitDeleteAccount(
        account: String,
        reasonSerial: Int,
        reason: String,
        code: String
    ): Flow<Any?> {
        return flow {
            getService()
                .submitDeleteAccount(
                    mapOf("account" to account, "reason_serial" to reasonSerial, "reason" to reason, "code" to code)
                )
                .also { emit(it.parseData()) }
        }
    }
}
