/*
 * Shows the account and runs the first steps of account deletion. A click checks
 * DeleteAccountRepository.observeNoActivePack. A true result requests a verification code for the
 * account and registered country, and once that request emits, DeleteAccountVerifyActivity opens.
 * A false result shows a non-cancelable info dialog instead. The check subscription is stored so a
 * new click or onDestroy can unsubscribe it.
 */
package com.dorbevo.home.account.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.asLiveData
import com.dylanc.longan.safeIntentExtras
import com.dylanc.longan.topActivity
import com.dorbevo.common.kv.BasisData
import com.dorbevo.home.R
import com.dorbevo.home.base.activity.BaseBindingActivity
import com.dorbevo.home.base.net.catchGlobalError
import com.dorbevo.home.base.net.showLoadingDialog
import com.dorbevo.home.databinding.ActivityAccountBinding
import com.dorbevo.home.util.DialogUtils
import com.dorbevo.home.util.ToastUtil
import com.dorbevo.network.account.DeleteAccountRepository
import rx.Subscription

class AccountActivity : BaseBindingActivity<ActivityAccountBinding>() {

  companion object {
    @JvmStatic
    fun start(account: String) {
      // Starts from topActivity instead of a passed context. The account goes into the "account"
      // extra, which safeIntentExtras reads back.
      val activity = topActivity
      activity.startActivity(
        Intent(activity, AccountActivity::class.java).putExtras(bundleOf("account" to account))
      )
    }
  }

  private val account: String by safeIntentExtras("account")

  private var checkSubscription: Subscription? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setToolbar(R.string.delete_account_manage_account_title)
    binding.accountText.text = account
    binding.deleteAccountButton.setOnClickListener(::onDeleteClick)
  }

  override fun onDestroy() {
    checkSubscription?.unsubscribe()
    super.onDestroy()
  }

  private fun onDeleteClick(view: View) {
    checkCanDelete()
  }

  private fun checkCanDelete() {
    // Dropping any earlier check first keeps repeated taps from delivering more than one result to
    // onCheckCanDeleteResult.
    checkSubscription?.unsubscribe()
    checkSubscription = DeleteAccountRepository.observeNoActivePack().subscribe(
      ::onCheckCanDeleteResult,
      ::onCheckError
    )
  }

  private fun onCheckError(error: Throwable) {
    ToastUtil.showToast(this, error.message)
  }

  private fun onCheckCanDeleteResult(result: Boolean) {
    if (result) {
      requestDeleteCode()
    } else {
      DialogUtils.showInfoDialog(
        this,
        getString(R.string.delete_account_cannot_delete_dialog_title),
        getString(R.string.delete_account_cannot_delete_dialog_msg)
      ) {
      }.setCancelable(false)
    }
  }

  private fun requestDeleteCode() {
    // The code request shows a loading dialog and routes failures through catchGlobalError. It is
    // observed as LiveData with this activity as owner, so results are delivered only while the
    // activity's lifecycle is active.
    val account = this.account
    val areaCode: String = BasisData.getInstance().getRegisterCountry()
    DeleteAccountRepository.sendCode(account, areaCode)
      .showLoadingDialog(this)
      .catchGlobalError(this)
      .asLiveData()
      .observe(this, ::onDeleteCodeSent)
  }

  private fun onDeleteCodeSent(result: Any?) {
    // The emitted value is ignored; any emission moves on to the verification screen for the same
    // account.
    DeleteAccountVerifyActivity.start(account)
  }
}
