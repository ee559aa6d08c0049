/*
 * Declares an empty class with no fields or methods.
 */
package com.dorbevo.home.common.helper.camera;

public class RecordTimeHelper {
}
