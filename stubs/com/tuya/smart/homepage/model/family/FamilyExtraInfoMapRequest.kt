// Stand-in for the Tuya SDK (not served here): part of a composed home request: for each of the user's homes, how many rooms, devices and members it has (read from the home's detail and member list).
package com.tuya.smart.homepage.model.family
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.bean.MemberBean
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback
import com.tuya.smart.homepage.model.family.bean.HomeComplexBean
import com.tuya.smart.homepage.model.family.bean.HomeExtraInfo

class FamilyExtraInfoMapRequest : ComposeMission() {
    override fun execute(bean: HomeComplexBean): Boolean {
        val homes = bean.availableFamilies ?: await<List<HomeBean>> { done ->
            TuyaHomeSdk.getHomeManagerInstance().queryHomeList(object : ITuyaGetHomeListCallback {
                override fun onSuccess(homeBeans: List<HomeBean>?) = done(homeBeans ?: emptyList())

                override fun onError(errorCode: String?, error: String?) = done(null)
            })
        } ?: return false
        val extras = LinkedHashMap<Long, HomeExtraInfo>()
        for (home in homes) {
            val detail = await<HomeBean> { done ->
                TuyaHomeSdk.newHomeInstance(home.homeId).getHomeDetail(object : ITuyaHomeResultCallback {
                    override fun onSuccess(bean: HomeBean?) = done(bean)

                    override fun onError(errorCode: String?, errorMsg: String?) = done(null)
                })
            } ?: return false
            val members = await<List<MemberBean>> { done ->
                TuyaHomeSdk.getMemberInstance().queryMemberList(home.homeId, object : ITuyaGetMemberListCallback {
                    override fun onSuccess(memberBeans: List<MemberBean>?) = done(memberBeans ?: emptyList())

                    override fun onError(errorCode: String?, error: String?) = done(emptyList())
                })
            } ?: emptyList()
            extras[home.homeId] = HomeExtraInfo(home.homeId, detail.rooms.size, detail.deviceList.size + detail.groupList.size, members.size)
        }
        bean.homeExtras = extras
        return true
    }
}
