package com.mivizo.xconfignet.widget

/**
 * Event keys for starting and stopping the device feedback loading state.
 */
const val DEVICE_FEEDBACK_LOADING_START = "DEVICE_FEEDBACK_LOADING_START"
const val DEVICE_FEEDBACK_LOADING_STOP = "DEVICE_FEEDBACK_LOADING_STOP"
