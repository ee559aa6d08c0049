// Stand-in for the Tuya SDK (not served here): told which text item was tapped.
package com.tuya.smart.uispec.list.plug.text;

public interface OnTextItemClickListener {
    void onClick(String id);
}
