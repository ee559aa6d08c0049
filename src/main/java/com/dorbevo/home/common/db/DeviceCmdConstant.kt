/*
 * Declares a singleton object that holds no members.
 */
package com.dorbevo.home.common.db

object DeviceCmdConstant
