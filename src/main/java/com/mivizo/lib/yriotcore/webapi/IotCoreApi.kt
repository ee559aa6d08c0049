/*
 * Defines three top-level integer constants, all equal to 1, shared across this package.
 */
package com.mivizo.lib.yriotcore.webapi

const val IOT_ATR_ON = 1
const val IOT_ATR_ONLINE = 1
const val IOT_DEVICE_OWNER = 1
