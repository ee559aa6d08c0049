/*
 * Lets a developer switch the app between test and release server environments. On open, the
 * checked button mirrors TestManager.isTest, and a change on testButton writes its new checked
 * value back and calls TestManager.applyServerConfig. If a user is signed in, the server logout
 * must succeed before local account, home, notification and Tuya session state is cleared and the
 * sign-in screen is opened. With no session, the switch is applied directly and the screen closes.
 */
package com.dorbevo.home.test

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.dorbevo.home.account.activity.SignActivity
import com.dorbevo.home.base.activity.BaseBindingActivity
import com.dorbevo.home.common.helper.AccountHelper
import com.dorbevo.home.common.helper.tuya.TuyaHelper
import com.dorbevo.home.common.helper.tuya.family.FamilyManager
import com.dorbevo.home.databinding.ActivityTestModeBinding
import com.dorbevo.home.push.notification.NotificationManager
import com.dorbevo.home.util.ErrorHandleUtil
import com.dorbevo.home.util.TestManager
import com.dorbevo.network.account.AccountService
import com.dorbevo.network.base.bean.BaseResponse
import com.dorbevo.network.base.bean.StateCode
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class TestModeActivity : BaseBindingActivity<ActivityTestModeBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar("开发环境")
        with(binding) {
            // The initial check is set before the listener is attached below, so opening the
            // screen does not trigger a switch.
            if (TestManager.isTest) {
                testButton.isChecked = true
            } else {
                releaseButton.isChecked = true
            }
            // Switching the environment requires a logout first when a user is signed in
            testButton.setOnCheckedChangeListener { button, isChecked ->
                if (AccountHelper.getInstance().isLoggedIn) {
                    // The logout request runs on the io scheduler and its result is delivered on
                    // the main thread, where onNext and onError touch the UI.
                    AccountService.getInstance().logout()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<BaseResponse<*>?> {
                            override fun onCompleted() {}
                            // A failed request leaves both the environment and the local session
                            // unchanged.
                            override fun onError(e: Throwable) {
                                ErrorHandleUtil.toastRequestError(this@TestModeActivity, "ERROR")
                            }

                            override fun onNext(result: BaseResponse<*>?) {
                                // Only the SUCCESS state code lets the switch go through; any
                                // other code is shown in a toast and nothing local changes.
                                if (result != null && result.code == StateCode.SUCCESS.code) {
                                    // Local session state is cleared before isTest is changed and
                                    // the new server config is applied.
                                    AccountHelper.getInstance().logout()
                                    FamilyManager.getInstance().clearCurrentHome()
                                    NotificationManager.getInstance().cancelAllNotifications()
                                    TuyaHelper.getInstance().stopPush()
                                    TuyaHelper.getInstance().logout2()
                                    TestManager.isTest = isChecked
                                    TestManager.applyServerConfig()
                                    // The user must sign in again against the newly selected
                                    // server, and this activity finishes so it does not stay on
                                    // the back stack.
                                    startActivity(Intent(this@TestModeActivity, SignActivity::class.java)
                                        .putExtras(bundleOf()))
                                    finish()
                                } else {
                                    ErrorHandleUtil.toastRequestError(this@TestModeActivity, result!!.code.toString())
                                }
                            }
                        })
                } else {
                    // With no session to end, the new flag and server config are applied at once.
                    TestManager.isTest = isChecked
                    TestManager.applyServerConfig()
                    finish()
                }
            }
        }
    }
}
