/*
 * Declares an empty singleton object with no members.
 */
package com.dorbevo.network.constant

object ApiConstant
