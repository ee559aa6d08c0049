// Stand-in for the Tuya SDK (not served here): simple dialogs.
package com.tuya.smart.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class DialogUtil {
    private DialogUtil() {}

    /** Told which button closed the dialog: true for the confirm button. */
    public interface OnClickListener {
        Object onClick(boolean confirm);
    }

    public static AlertDialog customDialog(Context context, String title, String message, String positive, String negative, String neutral, OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
        if (positive != null) builder.setPositiveButton(positive, (DialogInterface d, int w) -> listener.onClick(true));
        if (negative != null) builder.setNegativeButton(negative, (DialogInterface d, int w) -> listener.onClick(false));
        if (neutral != null) builder.setNeutralButton(neutral, (DialogInterface d, int w) -> listener.onClick(false));
        return builder.create();
    }
}
