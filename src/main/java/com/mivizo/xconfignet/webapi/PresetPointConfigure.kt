package com.mivizo.xconfignet.webapi

/**
 * One preset point of a device's timing configure; no field of it is read or written here.
 */
class PresetPointConfigure
