/*
 * Shows the stored API token, its expiry time and the refresh token as three tappable lines, so
 * the app's handling of bad credentials can be exercised. Each tap overwrites one value in both
 * the UserInfoService record and GlobalPrefs, then redraws the text with the new value while
 * leaving the other two as they were. onCreate reads the starting values from GlobalPrefs.
 */
package com.dorbevo.home.test

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import androidx.core.text.buildSpannedString
import com.dylanc.longan.appendClickable
import com.dorbevo.home.base.activity.BaseBindingActivity
import com.dorbevo.home.common.db.dao.UserInfoService
import com.dorbevo.home.databinding.ActivityTokenTestBinding
import com.dorbevo.home.util.preference.GlobalPrefs
import com.dorbevo.network.base.core.SharedData

class TokenTestActivity : BaseBindingActivity<ActivityTokenTestBinding>() {
    /**
     * Rebuilds the whole text on every call. The click lambdas capture these three arguments, so
     * each redraw carries the updated value forward.
     */
    private fun setTokenText(token: String?, expireTime: Long, refreshToken: String?) {
        val spannableStringBuilder = SpannableStringBuilder()
        // Tapping the token replaces it with a string of 'a' of the same length
        spannableStringBuilder.appendClickable("api_token : ${token}", onClick = {
            val errorToken = buildSpannedString {
                // Each character maps to one 'a', so a 5-character token becomes aaaaa and a null
                // token gives an empty string. The saveToken call below re-reads the uid, refresh
                // token and expiry from GlobalPrefs, so only the api token changes there.
                token?.forEach { append("a") }
            }.toString()
            UserInfoService.getInstance()
                .updateUserInfo(
                    currentUserId(),
                    "",
                    "",
                    errorToken,
                    "",
                    -1
                )
            getPrefs()
                .saveToken(
                    getPrefs().getUid(), errorToken, getPrefs().getRefreshToken(), getPrefs().getTokenExpireTime()
                )
            setTokenText(errorToken, expireTime, refreshToken)
        })
        // Two newlines put a blank line between the clickable entries.
        spannableStringBuilder.append("\n")
        spannableStringBuilder.append("\n")
        // Tapping the expire time resets it to 0
        spannableStringBuilder.appendClickable("expire_time : ${expireTime}", onClick = {
            UserInfoService.getInstance().updateUserInfo(currentUserId(), "", "", "", "", 0)
            getPrefs()
                .saveToken(
                    getPrefs().getUid(), getPrefs().getApiToken(), getPrefs().getRefreshToken(), 0
                )
            setTokenText(token, 0, refreshToken)
        })
        spannableStringBuilder.append("\n")
        spannableStringBuilder.append("\n")
        // Tapping the refresh token replaces it with a string of 'a' of the same length
        spannableStringBuilder.appendClickable("refresh_token : ${refreshToken}", onClick = {
            val errorToken = buildSpannedString {
                // This repeats the api-token replacement for the refresh token. Here saveToken
                // keeps the stored api token and expiry.
                refreshToken?.forEach { append("a") }
            }.toString()
            UserInfoService.getInstance()
                .updateUserInfo(
                    currentUserId(), "", "", "", errorToken, -1
                )
            getPrefs()
                .saveToken(
                    getPrefs().getUid(),
                    getPrefs().getApiToken(),
                    errorToken,
                    getPrefs().getTokenExpireTime()
                )
            setTokenText(token, expireTime, errorToken)
        })
        // LinkMovementMethod is what lets the clickable spans receive taps in the text view.
        binding.tokenInfo.text = SpannedString(spannableStringBuilder)
        binding.tokenInfo.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar("Token 测试")
        val pref = GlobalPrefs.getInstance(applicationContext)
        setTokenText(pref.getApiToken(), pref.getTokenExpireTime(), pref.getRefreshToken())
    }

    /**
     * The user id passed to updateUserInfo comes from SharedData, while the uid passed to
     * saveToken comes from GlobalPrefs.
     */
    private fun currentUserId(): String = SharedData.getInstance().getUid()

    private fun getPrefs(): GlobalPrefs = GlobalPrefs.getInstance(this)
}
