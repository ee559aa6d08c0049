/*
 * Field-less marker type; receiving an instance is the whole signal.
 */
package com.dorbevo.home.bean.eventBus;

public class GatewayRefresh {
}
