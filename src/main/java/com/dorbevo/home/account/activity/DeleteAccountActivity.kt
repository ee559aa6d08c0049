/*
 * Confirms and carries out an account deletion once a reason has been chosen. The account, reason,
 * reason serial and code arrive as intent extras written by start. The screen lists the
 * consequences of deleting, and the delete button unlocks only after all three checkboxes are
 * ticked. Pressing it submits the deletion through DeleteAccountRepository behind a loading
 * dialog, and each emitted result triggers logoutAndGoToSuccess, which logs out on the server and
 * locally and then opens DeleteAccountSuccessActivity. Cancel finishes every open activity except
 * HomeActivity instances, and the terms phrase opens the deletion terms in WebViewActivity.
 */
package com.dorbevo.home.account.activity

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.lifecycle.asLiveData
import com.dylanc.longan.activityList
import com.dylanc.longan.enableWhenAllChecked
import com.dylanc.longan.safeIntentExtras
import com.dylanc.longan.topActivity
import com.dylanc.longan.transparentHighlightColor
import com.dylanc.viewbinding.base.SimpleListAdapter
import com.dylanc.viewbinding.base.StringDiffCallback
import com.dorbevo.home.R
import com.dorbevo.home.account.model.AccountModelImpl
import com.dorbevo.home.application.activity.WebViewActivity
import com.dorbevo.home.base.activity.BaseBindingActivity
import com.dorbevo.home.base.net.catchGlobalError
import com.dorbevo.home.base.net.showLoadingDialog
import com.dorbevo.home.common.helper.AccountHelper
import com.dorbevo.home.databinding.ActivityDeleteAccountBinding
import com.dorbevo.home.databinding.ItemTextBinding
import com.dorbevo.home.home.activity.HomeActivity
import com.dorbevo.home.util.CommonUtil
import com.dorbevo.network.account.DeleteAccountRepository
import com.dorbevo.network.base.bean.BaseResponse
import kotlin.LazyThreadSafetyMode
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class DeleteAccountActivity : BaseBindingActivity<ActivityDeleteAccountBinding>() {
    /**
     * These four keys must match the bundle keys written in start exactly, or the delegates will
     * not find the values.
     */
    private val account: String by safeIntentExtras<String>("account")
    private val reason: String by safeIntentExtras<String>("reason")
    private val reasonSerial: Int by safeIntentExtras<Int>("reason_serial")
    private val code: String by safeIntentExtras<String>("code")

    // Shows each consequence of the deletion as a bulleted line
    private val adapter: SimpleListAdapter<String, ItemTextBinding> by lazy(LazyThreadSafetyMode.NONE) {
        object : SimpleListAdapter<String, ItemTextBinding>(StringDiffCallback()) {
            override fun onBindViewHolder(binding: ItemTextBinding, item: String, position: Int) {
                // The bullet gap is 8dp converted to pixels with the system display metrics, so at
                // density 2.0 it is 16 px.
                val gapWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    Resources.getSystem().displayMetrics
                ).toInt()
                // The whole item sits inside one BulletSpan, so each row shows a single bullet
                // before its text.
                binding.textView.text = buildSpannedString {
                    inSpans(BulletSpan(gapWidth)) {
                        append(item)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(R.string.delete_account_title)
        binding.recyclerView.adapter = adapter
        // The first action is appended to the tip after a space rather than placed in the list, so
        // the list holds only actions 2 to 6.
        binding.tvActionTip.text = getString(R.string.delete_account_action_tip) + " " + getString(R.string.delete_account_action_1)
        adapter.submitList(
            listOf(
                getString(R.string.delete_account_action_2),
                getString(R.string.delete_account_action_3),
                getString(R.string.delete_account_action_4),
                getString(R.string.delete_account_action_5),
                getString(R.string.delete_account_action_6)

            )
        )
        // The delete button stays disabled until every one of these three checkboxes is checked.
        binding.btnDeleteAccount.enableWhenAllChecked(
            binding.checkBox,
            binding.checkBox2,
            binding.checkBox3
        )
        binding.btnDeleteAccount.setOnClickListener {
            deleteAccount()
        }
        binding.btnCancel.setOnClickListener {
            // Cancel closes the whole deletion flow, including the reason screen, and leaves only
            // HomeActivity instances open.
            finishAllActivitiesExcept(HomeActivity::class.java)
        }

        binding.tvAgree2.text = buildSpannedString {
            val terms = getString(R.string.delete_account_terms_conditions)
            // The terms phrase is formatted into the charges sentence, and its index is then
            // looked up so the span covers exactly that phrase. For example, if 10 characters come
            // before a 20-character phrase, the span runs from 10 to 30.
            val chargesString =  getString(R.string.delete_account_charges_2, terms)
            val termsIndex = chargesString.indexOf(terms)
            append(chargesString)
            setSpan(object : ClickableSpan() {
                override fun onClick(v: View) {
                    val url = CommonUtil.getDeletionTermsUrl()
                    WebViewActivity.startWithDefaults(
                        this@DeleteAccountActivity,
                        url,
                        terms
                    )
                }
            }, termsIndex, termsIndex + terms.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod the ClickableSpan would not receive taps, so the terms link
        // would not open.
        binding.tvAgree2.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgree2.transparentHighlightColor()
    }

    // Finishes and unregisters every open activity whose class is not the given one
    private fun finishAllActivitiesExcept(clazz: Class<*>): Boolean =
        (activityList as MutableList<Activity>).removeAll {
            // The lambda finishes each activity of another class and returns true for it, so
            // removeAll also drops that activity from activityList. The cast to MutableList is
            // what allows the removal, and the method returns true if anything was removed.
            if (it.javaClass != clazz) {
                it.finish()
            }
            it.javaClass != clazz
        }

    /**
     * catchGlobalError handles failures from the request, and the observer, bound to this
     * activity's lifecycle, runs logoutAndGoToSuccess for each value the request emits.
     */
    private fun deleteAccount() {
        DeleteAccountRepository.submitDeleteAccount(
            account,
            reasonSerial,
            reason,
            code
        ).showLoadingDialog(this).catchGlobalError(this).asLiveData().observe(this) {
            logoutAndGoToSuccess()
        }
    }

    private fun logoutAndGoToSuccess() {
        // The server logout runs on the IO scheduler and its callbacks run on the main thread, so
        // startActivity is called from the main thread.
        AccountModelImpl().logout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseResponse<*>> {
                // Nothing happens on completion, because navigation is done in onNext or onError.
                override fun onCompleted() {

                }

                // Local account state is cleared even if server logout fails, and the success
                // screen is opened in either case, since the account deletion already succeeded.
                override fun onError(e: Throwable) {
                    AccountHelper.getInstance().logout()
                    this@DeleteAccountActivity.startActivity(
                        Intent(this@DeleteAccountActivity, DeleteAccountSuccessActivity::class.java)
                            .putExtras(bundleOf())
                    )
                }

                // A successful server logout does the same as the error path: it clears local
                // account state and opens the success screen.
                override fun onNext(t: BaseResponse<*>?) {
                    AccountHelper.getInstance().logout()
                    this@DeleteAccountActivity.startActivity(
                        Intent(this@DeleteAccountActivity, DeleteAccountSuccessActivity::class.java)
                            .putExtras(bundleOf())
                    )
                }
            })
    }

    companion object {
        /**
         * The intent is launched from topActivity, so callers need no Context. The bundle keys
         * here are the ones the extras delegates read.
         */
        fun start(account: String, reasonSerial: Int, reason: String, code: String) {
            val activity = topActivity
            activity.startActivity(
                Intent(activity, DeleteAccountActivity::class.java).putExtras(
                    bundleOf(
                        "account" to account,
                        "reason_serial" to reasonSerial,
                        "reason" to reason,
                        "code" to code
                    )
                )
            )
        }
    }
}
