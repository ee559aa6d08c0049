/*
 * Gives a short name to a HashMap from String keys to non-null values.
 */
package com.dorbevo.network.base.core

typealias RequestMap = HashMap<String,Any>
