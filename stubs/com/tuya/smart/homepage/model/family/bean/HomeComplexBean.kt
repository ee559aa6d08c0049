// Stand-in for the Tuya SDK (not served here): what the home page gathers about the user's homes: the homes, the current one, and each home's extra facts.
package com.tuya.smart.homepage.model.family.bean
import com.tuya.smart.home.sdk.bean.HomeBean

class HomeComplexBean {
    var availableFamilies: List<HomeBean>? = null
    var currentFamily: HomeBean? = null
    /** Extra facts by home id. */
    var homeExtras: Map<Long, HomeExtraInfo>? = null
}

/** Facts about a home beyond its bean: how many rooms, devices and members it has. */
class HomeExtraInfo(
    val homeId: Long,
    val roomCount: Int,
    val deviceCount: Int,
    val memberCount: Int
)
