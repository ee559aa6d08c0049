package com.dorbevo.network.base.bean.entity;

/**
 * One entry of OrdersResult.data; nothing in the app reads its fields.
 */
public class OrderInfo {
}
