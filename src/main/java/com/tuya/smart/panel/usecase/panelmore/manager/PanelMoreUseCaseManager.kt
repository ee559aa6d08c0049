/*
 * Routes the device panel "more" screen's server calls behind IPanelMoreUseCase by handing them to
 * a repository, two business objects and an API model. Each method wraps the caller's
 * ITuyaResultCallback in a listener that passes results and error code/message pairs through
 * unchanged, and passes nothing when the callback is null. The context given at construction is
 * kept for the menu-list request. onDestroy tears down the helpers that make the calls.
 */
package com.tuya.smart.panel.usecase.panelmore.manager

import android.annotation.SuppressLint
import android.content.Context
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.panel.usecase.panelmore.api.IPanelMoreUseCase
import com.tuya.smart.panel.usecase.panelmore.bean.ShareInfoBean
import com.tuya.smart.panel.usecase.panelmore.business.PanelMoreBusiness
import com.tuya.smart.panel.usecase.panelmore.business.PanelShareBusiness
import com.tuya.smart.panel.usecase.panelmore.data.PanelMoreRepositoryImpl
import com.tuya.smart.panel.usecase.panelmore.interactor.bean.UpdateOffLineBean
import com.tuya.smart.panel.usecase.panelmore.model.PanelMoreApiModel
import com.tuya.smart.uispec.list.bean.IUIItemBean

@SuppressLint("TuyaCheckDestroy")
class PanelMoreUseCaseManager(ctx: Context) : IPanelMoreUseCase {
    var mPanelMoreRepositoryImpl: PanelMoreRepositoryImpl = PanelMoreRepositoryImpl()
    var panelBusiness = PanelShareBusiness()
    val panelMoreBusiness = PanelMoreBusiness()
    val panelMoreModel: PanelMoreApiModel = PanelMoreApiModel()
    /**
     * Declared lateinit but set in init, so it is already assigned before any method can run.
     */
    lateinit var mContext: Context

    init {
        mContext = ctx
    }

    /**
     * Tears down the two business objects and the model; mPanelMoreRepositoryImpl gets no teardown
     * call here.
     */
    override fun onDestroy() {
        panelMoreBusiness.onDestroy()
        panelBusiness.onDestroy()
        panelMoreModel.onDestroy()
    }

    override fun updateSwitchState(devId: String, isOpen: Boolean, switchType: SwitchType, callback: ITuyaResultCallback<UpdateOffLineBean>?) {
        // OFFLINE_REMIND is the only SwitchType, so every call goes to the offline-warning upload
        // with isOpen as the new state.
        when (switchType) {
            SwitchType.OFFLINE_REMIND -> {
                panelMoreModel.uploadDevOfflineWarnStatus(devId, isOpen, object : ITuyaResultCallback<UpdateOffLineBean> {
                    override fun onSuccess(result: UpdateOffLineBean?) {
                        callback?.onSuccess(result)
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        callback?.onError(errorCode, errorMessage)
                    }
                })
            }
        }
    }

    override fun checkShareSupport(devId: String, callback: ITuyaResultCallback<Int>?) {
        panelMoreModel.checkShareSupport(devId, object : ITuyaResultCallback<Int> {
            override fun onSuccess(result: Int?) {
                callback?.onSuccess(result)
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                callback?.onError(errorCode, errorMessage)
            }
        })
    }

    override fun getMenuList(
        devId: String,
        panelName: String?,
        panelPosition: String?,
        otaStatus: Int,
        callback: ITuyaResultCallback<MutableList<IUIItemBean>>?
    ) {
        // Only method that uses the stored context; the repository gets the caller's callback
        // directly, with no wrapping listener.
        mPanelMoreRepositoryImpl.getMenuList(mContext, devId, panelName, panelPosition, otaStatus, callback)
    }

    override fun getMigrationDeviceState(devId: String, callback: ITuyaResultCallback<MutableMap<String, Any>>?) {
        panelMoreBusiness.getMigrationDeviceState(devId, object : Business.ResultListener<MutableMap<String, Any>> {
            // The error code and message come from bizResponse, and businessErrorMessage is not
            // used; if bizResponse is null, both are passed on as null.
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: MutableMap<String, Any>?, businessErrorMessage: String?) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            // bizResult may be null and is forwarded as is; bizResponse and arg2 are dropped.
            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: MutableMap<String, Any>?, arg2: String?) {
                callback?.onSuccess(bizResult)
            }
        })
    }

    override fun getShareDevFromInfo(devId: String, callback: ITuyaResultCallback<ShareInfoBean>?) {
        panelBusiness.getShareDevFromInfo(devId, object : Business.ResultListener<ShareInfoBean> {

            // Same failure mapping as the migration-state call: code and message from bizResponse,
            // null if it is absent.
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: ShareInfoBean?, businessErrorMessage: String?) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: ShareInfoBean?, arg2: String?) {
                callback?.onSuccess(bizResult)
            }
        })
    }

    /**
     * Group version of getShareDevFromInfo, keyed by a numeric group id, with the same success and
     * failure forwarding.
     */
    override fun getShareGroupFromInfo(groupId: Long, callback: ITuyaResultCallback<ShareInfoBean>?) {
        panelBusiness.getShareGroupFromInfo(groupId, object : Business.ResultListener<ShareInfoBean> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: ShareInfoBean?, businessErrorMessage: String?) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: ShareInfoBean?, arg2: String?) {
                callback?.onSuccess(bizResult)
            }
        })
    }

    /**
     * type holds a string key for each switch, but nothing in this class reads it; the when above
     * matches on the constant itself.
     */
    enum class SwitchType(val type: String) {
        OFFLINE_REMIND("offline_remind");
    }
}
