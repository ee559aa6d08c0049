package com.dorbevo.network.base.bean.entity;

/**
 * One entry of CloudOrderResult.data; nothing in the app reads its fields.
 */
public class CloudOrder {
}
