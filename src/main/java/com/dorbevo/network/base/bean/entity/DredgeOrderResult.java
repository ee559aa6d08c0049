package com.dorbevo.network.base.bean.entity;

/**
 * Nothing in the app reads this response's data.
 */
public class DredgeOrderResult {
}
