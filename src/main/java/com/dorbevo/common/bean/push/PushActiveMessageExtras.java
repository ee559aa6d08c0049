package com.dorbevo.common.bean.push;

/**
 * Extras of the active message push, posted on the event bus so the home screen checks for new
 * active messages.
 */
public class PushActiveMessageExtras extends PushMessageBaseExtras {
}
