// Stand-in for the Tuya SDK (not served here): the holder of a tappable text row with an icon; it shows the row as the clickable text holder does.
package com.tuya.smart.uispec.list.plug.text.icontitle;

import android.content.Context;
import android.view.View;

import com.tuya.smart.uispec.list.plug.text.clickable.ClickableTextViewHolder;

public class IconTitleViewHolder extends ClickableTextViewHolder {
    public IconTitleViewHolder(Context context, View itemView) {
        super(itemView);
    }
}
