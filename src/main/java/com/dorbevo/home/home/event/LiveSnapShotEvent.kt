/*
 * Declares an empty class with no fields or behavior of its own.
 */
package com.dorbevo.home.home.event

class LiveSnapShotEvent
