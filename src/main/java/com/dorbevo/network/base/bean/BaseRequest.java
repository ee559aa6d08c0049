package com.dorbevo.network.base.bean;

/**
 * Common parent of the request wrappers; each subclass carries its JSON body in a public body field.
 */
public class BaseRequest {
}
