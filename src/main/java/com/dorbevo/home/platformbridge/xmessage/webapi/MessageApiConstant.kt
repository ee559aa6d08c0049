/*
 * Declares an empty singleton object with no members, so it holds no values.
 */
package com.dorbevo.home.platformbridge.xmessage.webapi

object MessageApiConstant
