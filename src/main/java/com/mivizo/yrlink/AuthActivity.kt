/*
 * Acts as a pass-through screen for an incoming link. In onStart it reads the link from the
 * launching intent's data, then either hands it to an already open YRSkills page as an event or
 * asks the yrskills service to open that page with it, and finishes at once. The open-page check
 * is a synchronous middle-service request. The two other requests are asynchronous and their
 * results are only logged, so the activity never waits for them.
 */
package com.mivizo.yrlink

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.logger.YRLog
import com.dylanc.longan.activityList

class AuthActivity : AppCompatActivity() {

    /**
     * 是否已打开YRSkills界面 通过中转服务查询
     * @return true 已打开 false 未打开
     */
    private fun hasSkillsPageOpened(): Boolean {
        val response =
            YRMiddleServiceManager.request("yrcx://yrpannelkit/getactivityname", emptyMap())
        // With no responsed value the lookup reports false, so the page is opened rather than sent
        // an event.
        response.responsed?.let {
            val name = it.toString()
            for (ac in activityList) {
                // Both the class name returned by the service and the title must match; an
                // instance of that class with another title does not count.
                if (ac.javaClass.name == name && ac.title == "YRSkills") {
                    YRLog.a.a("AuthActivity", "AuthActivity---YRSkills打开过")
                    return true
                }
            }
        }
        return false
    }

    /**
     * 打开YRSkills界面 通过中转服务打开
     * @param linkurl 授权链接
     */
    private fun openSkillPage(linkurl: String?) {
        val params = mutableMapOf<String, Any?>()
        params["type"] = 2
        params["linkUrl"] = linkurl
        YRMiddleServiceManager.requestAsync("yrcx://yrskills/openpage", params) {
            logOpenPageResult(it)
        }
    }

    /**
     * 打印openSkillPage失败结果
     * @param response MiddleServiceResponse中转服务返回
     */
    private fun logOpenPageResult(response: YRMiddleServiceResponse<*>?) {
        // Success is only code 1000; a null response also lands here and logs its missing errorMsg
        // as null.
        if (!(response?.code == 1000)) {
            YRLog.a.b("AuthActivity", "${response?.errorMsg}")
        }
    }

    /**
     * 发送授权链接事件 通过中转服务
     * @param linkurl 授权链接
     */
    private fun postLinkEvent(linkurl: String?) {
        val params = mutableMapOf<String, Any?>()
        params.put("protocol", "yrcx://yrskill/postevent")
        params.put("linkUrl", linkurl)
        YRMiddleServiceManager.requestAsync("yrcx://yrrnbridge/postevent", params) {
            logPostEventResult(it)
        }
    }

    /**
     * 打印postEvent结果
     * @param response MiddleServiceResponse中转服务返回
     */
    private fun logPostEventResult(response: YRMiddleServiceResponse<*>?) {
        YRLog.a.a("AuthActivity", "postevent  link result $response")
    }

    override fun onStart() {
        super.onStart()

        val linkurl: String? = intent.data.toString()
        YRLog.a.a("AuthActivity", "授权地址：$linkurl")
        // Emptiness is tested first so the synchronous lookup runs only for a non-empty link; an
        // empty link still goes to openSkillPage below.
        if (!TextUtils.isEmpty(linkurl) && hasSkillsPageOpened()) {
            //已打开YRSkills界面，发送事件
            postLinkEvent(linkurl)
            finish()
            return
        }
        //打开YRSkills界面
        openSkillPage(linkurl)
        finish()
    }

}
