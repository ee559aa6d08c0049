// Stand-in for the Tuya SDK (not served here): a text item with a button.
package com.tuya.smart.uispec.list.plug.text.button;

import com.tuya.smart.uispec.list.plug.text.TextBean;

public class ButtonTextBean extends TextBean {
}
