// Stand-in for the Tuya SDK (not served here): tints the compound drawables of a text view.
package com.tuya.smart.uispecs.component.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

public final class TextViewDrawableShader {
    private TextViewDrawableShader() {}

    public static void setDrawable(TextView textView, Drawable[] drawables, ColorStateList tint) {
        if (textView == null) return;
        Drawable[] tinted = new Drawable[4];
        for (int i = 0; i < 4 && i < drawables.length; i++) {
            if (drawables[i] == null) continue;
            tinted[i] = DrawableCompat.wrap(drawables[i].mutate());
            DrawableCompat.setTintList(tinted[i], tint);
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(tinted[0], tinted[1], tinted[2], tinted[3]);
    }
}
