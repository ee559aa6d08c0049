package com.mivizo.lib.yriotcore.webapi

//快速查询用户账号的返回结构体
data class UserAccountResult(
    var account: String? = "",
)
