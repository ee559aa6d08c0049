package com.mivizo.lib.yriotcore.mqtt

/**
 * 发送数据
 */
const val MIDDLE_SERVICE_URL_PUBLISH = "yrcx://yrmqtt/publish"
