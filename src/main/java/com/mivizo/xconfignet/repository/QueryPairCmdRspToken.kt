/*
 * Gson type token for parsing a command reply into a string-keyed map.
 */
package com.mivizo.xconfignet.repository

import com.google.gson.reflect.TypeToken

class QueryPairCmdRspToken :
    TypeToken<Map<String, Any>>()
