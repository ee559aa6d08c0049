/*
 * An empty class with no members or behaviour.
 */
package com.dorbevo.home.util

class GifUtils
