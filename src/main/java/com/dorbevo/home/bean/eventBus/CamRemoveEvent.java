/*
 * Empty marker type with no fields, so a receiver can react only to the type itself.
 */
package com.dorbevo.home.bean.eventBus;

public class CamRemoveEvent {
}
