package com.dorbevo.network.base.bean.entity;

/**
 * Handed to IDorbevoShareDeviceView.showRelation, which reads none of its fields.
 */
public class DeviceRelationResult {
}
