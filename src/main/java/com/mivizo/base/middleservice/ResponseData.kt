/*
 * Builds response maps with the keys state, msg and data, either for success, for an error or with
 * a code the caller picks. A null payload is replaced by the single shared emptyHashMap instance,
 * so data is never missing.
 */
package com.mivizo.base.middleservice

object ResponseData {

    /**
     * Has the same state, msg and data shape as okData, but as a format string whose %s takes the
     * data JSON and whose msg is empty.
     */
    val OKDATA_HADER_JSON = "{\"state\":1000, \"msg\":\"\", \"data\":%s}"

    val emptyHashMap = HashMap<String, Any>()

    val ERROR_CODE = -1001

    fun okData(data: Any?): HashMap<String, Any> {
        val hashMap = HashMap<String, Any>()
        hashMap["state"] = 1000
        hashMap["msg"] = "ok"

        if (data == null){
            hashMap["data"] = emptyHashMap
        }else{
            hashMap["data"] = data
        }
        return hashMap
    }

     fun errorData(msg : String): HashMap<String, Any> {
        val hashMap = HashMap<String, Any>()
        hashMap["state"] = ERROR_CODE
        hashMap["msg"] = msg
        hashMap["data"] = emptyHashMap
        return hashMap
    }

     fun data(code : Int, msg: String, data: Any?): HashMap<String, Any> {
        val hashMap = HashMap<String, Any>()
        hashMap["state"] = code
        hashMap["msg"] = msg
        if (data == null){
            hashMap["data"] = emptyHashMap
        }else{
            hashMap["data"] = data
        }
        return hashMap
    }
}
