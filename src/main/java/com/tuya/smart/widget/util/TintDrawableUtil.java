/*
 * Helpers that tint a drawable through DrawableCompat, either with a color state list and blend
 * mode or with a single color in SRC_IN mode.
 */
package com.tuya.smart.widget.util;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

public class TintDrawableUtil {
    public static Drawable tintListDrawable(@NonNull Drawable drawable,
                                            @Nullable ColorStateList colorStateList,
                                            @NonNull PorterDuff.Mode mode) {
        // mutate() gives the wrapper its own state, so the tint does not spread to other drawables
        // loaded from the same resource.
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTintMode(wrappedDrawable, mode);
        DrawableCompat.setTintList(wrappedDrawable, colorStateList);
        return wrappedDrawable;
    }

    public static Drawable tintDrawable(@NonNull Drawable drawable,
                                        @ColorInt int color) {
        // A color of 0 means no tint: the original drawable comes back unwrapped, so a fully
        // transparent tint cannot be requested.
        if (color == 0)
            return drawable;
        return tintListDrawable(drawable, ColorStateList.valueOf(color), PorterDuff.Mode.SRC_IN);
    }
}
