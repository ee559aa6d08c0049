/*
 * Declares the local message data source class, which has no members or state.
 */
package com.dorbevo.home.platformbridge.xmessage.repository

class MessageLocalDataSource
