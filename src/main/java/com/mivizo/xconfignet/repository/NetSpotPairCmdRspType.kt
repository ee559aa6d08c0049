/*
 * Supplies Gson with the full Map<String, Any> type, which erasure would otherwise hide at
 * runtime.
 */
package com.mivizo.xconfignet.repository

import com.google.gson.reflect.TypeToken

class NetSpotPairCmdRspType : TypeToken<Map<String, Any>>()
