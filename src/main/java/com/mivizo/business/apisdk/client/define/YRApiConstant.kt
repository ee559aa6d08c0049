/*
 * Names the host tags that choose a request's base URL, plus the broadcast action and extra key
 * for error codes.
 */
package com.mivizo.business.apisdk.client.define

const val HTTP_S3 = "s3"         // s3
const val HTTP_WEB = "web"       // web
const val HTTP_GLOBAL = "global" // global

const val API_RESPONSE_CODE = "responsed_error_code"
const val API_RESPONSE_INTENT_FILTER = "action_responsed_error_code"
