// Stand-in for the Tuya SDK (not served here): puts text in the first text view of an item.
package com.tuya.smart.uispec.list.plug.text;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TextViews {
    private TextViews() {}

    /** Sets the text of the first text view in view's tree; returns false when there is none. */
    public static boolean setFirstText(View view, CharSequence text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (setFirstText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
