/*
 * Declares an empty public class with no members.
 */
package com.dorbevo.common.utils.log;

public class DorbevoHttpLog {
}
