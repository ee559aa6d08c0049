package com.dorbevo.network.base.bean.entity;

/**
 * The last activity message as the account API returns it: the same fields as MsgActiveInfo.
 */
public class ActiveMessage extends MsgActiveInfo {
}
