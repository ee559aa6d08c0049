/*
 * Lets the user pick a reason for deleting the account before moving on to the confirmation
 * screen. Five reasons are listed. Checking one calls onItemChecked, which shows the free-text
 * field only for the "other" reason and decides whether Next is enabled. A text watcher
 * re-evaluates Next as that field changes. Next passes the account, the code, the reason's serial
 * number and its text to DeleteAccountActivity.start.
 */
package com.dorbevo.home.account.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.dylanc.longan.hideKeyboard
import com.dylanc.longan.isTextNotEmpty
import com.dylanc.longan.safeIntentExtras
import com.dylanc.longan.showKeyboard
import com.dylanc.longan.topActivity
import com.dorbevo.home.R
import com.dorbevo.home.account.adapter.DeleteAccountReason
import com.dorbevo.home.account.adapter.DeleteAccountReasonAdapter
import com.dorbevo.home.base.activity.BaseBindingActivity
import com.dorbevo.home.databinding.ActivityDeleteAccountReasonBinding

class DeleteAccountReasonActivity : BaseBindingActivity<ActivityDeleteAccountReasonBinding>() {
    private val account: String by safeIntentExtras<String>("account")
    private val code: String by safeIntentExtras<String>("code")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(R.string.delete_account_title)
        // The adapter reports the checked reason by its string resource id, which onItemChecked
        // compares with the resource id of the "other" reason.
        val adapter = DeleteAccountReasonAdapter(::onItemChecked)
        binding.recyclerView.adapter = adapter
        adapter.submitList(
            listOf(
                DeleteAccountReason(1, R.string.delete_account_reason_1),
                DeleteAccountReason(2, R.string.delete_account_reason_2),
                DeleteAccountReason(3, R.string.delete_account_reason_3),
                DeleteAccountReason(4, R.string.delete_account_reason_4),
                DeleteAccountReason(5, R.string.delete_account_reason_other)
            )
        )
        // Next starts disabled because no reason is selected yet.
        binding.btnNext.isEnabled = false
        binding.btnNext.setOnClickListener {
            // If nothing is selected, the click returns without navigating.
            val item = adapter.getSelectedItem() as DeleteAccountReason? ?: return@setOnClickListener

            // For "other", the typed text is sent as the reason. For the preset reasons, the
            // resolved string for the current locale is sent instead.
            val reason = if (item.content == R.string.delete_account_reason_other) {
                binding.etOther.text.toString()
            } else {
                getString(item.content)
            }
            DeleteAccountActivity.start(account, item.serialNumber, reason, code)
        }
        binding.etOther.addTextChangedListener (object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                // This check finds "other" by serial number 5, while onItemChecked uses the
                // resource id; both refer to the last entry. Any text change while another reason
                // is selected disables Next.
                binding.btnNext.isEnabled = (adapter.getSelectedItem() as DeleteAccountReason?)?.serialNumber == 5 && binding.etOther.isTextNotEmpty()
            }
        }
        )
    }

    private fun onItemChecked(reason: Int) {
        // A preset reason enables Next at once, while "other" also needs non-empty text in the
        // field.
        binding.etOther.isVisible = reason == R.string.delete_account_reason_other
        if (reason == R.string.delete_account_reason_other) {
            binding.etOther.showKeyboard()
            binding.btnNext.isEnabled = binding.etOther.isTextNotEmpty()
        } else {
            binding.etOther.hideKeyboard()
            binding.btnNext.isEnabled = true
        }
    }

    companion object {
        fun start(account: String, code: String) {
            val activity = topActivity
            activity.startActivity(
                Intent(activity, DeleteAccountReasonActivity::class.java).putExtras(
                    bundleOf(
                        "account" to account,
                        "code" to code,
                    )
                )
            )
        }
    }
}
