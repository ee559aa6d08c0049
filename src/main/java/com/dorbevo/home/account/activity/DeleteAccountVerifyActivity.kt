/*
 * Runs the second step of account deletion. It shows the account, takes a verification code, and
 * lets the user resend or submit it. Both requests are DeleteAccountRepository flows, wrapped with
 * a loading dialog and global error handling, and observed as LiveData. A successful resend
 * restarts the 180-second countdown, and a successful verify hands off to the reason screen.
 */
package com.dorbevo.home.account.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.asLiveData
import com.dylanc.longan.safeIntentExtras
import com.dylanc.longan.startCountDown
import com.dylanc.longan.topActivity
import com.dorbevo.common.kv.BasisData
import com.dorbevo.home.R
import com.dorbevo.home.base.activity.BaseBindingActivity
import com.dorbevo.home.base.net.catchGlobalError
import com.dorbevo.home.base.net.showLoadingDialog
import com.dorbevo.home.databinding.ActivityDeleteAccountVerifyBinding
import com.dorbevo.home.util.showToast
import com.dorbevo.network.account.DeleteAccountRepository

class DeleteAccountVerifyActivity : BaseBindingActivity<ActivityDeleteAccountVerifyBinding>() {

    companion object {

        /**
         * Launches from the activity longan reports as topmost, so callers need no Context; the
         * account travels as the "account" extra read back below.
         */
        fun start(account: String) {
            val bundle = bundleOf(
                "account" to account,
            )
            topActivity.run {
                startActivity(Intent(this, DeleteAccountVerifyActivity::class.java).putExtras(bundle))
            }
        }
    }

    private val account by safeIntentExtras<String>("account")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(R.string.delete_account_title)
        binding.tvAccount.text = account
        binding.btnVerify.apply {
            // Verify stays disabled until at least six characters are entered: "12345" keeps it
            // off, while "123456" or longer turns it on; this first check covers text already
            // present when the view is created.
            isEnabled = binding.etCode.text.toString().length >= 6
            arrayOf(binding.etCode).forEach {
                it.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        isEnabled = binding.etCode.text.toString().length >= 6
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                })
            }
        }
        binding.tvCountDown.setOnClickListener(::onResendClick)
        binding.btnVerify.setOnClickListener(::onVerifyClick)
        showToast(R.string.input_verify_code_sended)
        startCountDown()
    }

    private fun onResendClick(view: View) {
        sendVerifyCode()
    }

    private fun onVerifyClick(view: View) {
        verifyCode()
    }

    private fun sendVerifyCode() {
        val account = account
        val country = BasisData.getInstance().registerCountry
        // Only a value emitted by the flow reaches onSendCodeSuccess; each tap creates and
        // observes a new LiveData.
        DeleteAccountRepository.sendCode(account, country)
            .showLoadingDialog(this)
            .catchGlobalError(this)
            .asLiveData()
            .observe(this@DeleteAccountVerifyActivity, ::onSendCodeSuccess)
    }

    private fun verifyCode() {
        val account = account
        val code = binding.etCode.text.toString()
        DeleteAccountRepository.verifyCode(account, code)
            .showLoadingDialog(this)
            .catchGlobalError(this)
            .asLiveData()
            .observe(this@DeleteAccountVerifyActivity, ::navigateToReason)
    }

    private fun onSendCodeSuccess(data: Any?) {
        startCountDown()
    }

    private fun navigateToReason(data: Any?) {
        val account = account
        // The code is read again from the field rather than from the response, and is handed on
        // with the account; finish() drops this screen from the back stack.
        val code = binding.etCode.text.toString()
        DeleteAccountReasonActivity.start(account, code)
        finish()
    }

    private fun startCountDown() {
        // Each tick shows the seconds left, for example "42s"; when the countdown ends, the label
        // switches to the resend text.
        binding.tvCountDown.startCountDown(this, 180, {
            text = "${it}s"
        }, {
            setText(R.string.resend)
        })
    }
}
