// Stand-in for the Tuya SDK (not served here): a sub-heading of a settings list.
package com.tuya.smart.uispec.list.plug.text.subheading;

import com.tuya.smart.uispec.list.plug.text.TextBean;

public class SubHeadingTextBean extends TextBean {
}
