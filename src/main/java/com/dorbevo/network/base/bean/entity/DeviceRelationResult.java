package com.dorbevo.network.base.bean.entity;

/**
 * The share list of a device (device/bind-list) is read as DeviceRelationListResult, which holds its
 * page and relations.
 */
public class DeviceRelationResult {
}
