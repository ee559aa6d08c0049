package com.dorbevo.common.utils.tool

/**
 * Singleton with no members.
 */
object StringUtil
