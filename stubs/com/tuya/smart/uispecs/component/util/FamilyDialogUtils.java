// Stand-in for the Tuya SDK (not served here): confirmation, tip and text-input dialogs.
package com.tuya.smart.uispecs.component.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

public final class FamilyDialogUtils {
    /** Told which button closed a confirmation dialog. */
    public interface ConfirmAndCancelListener {
        void onConfirmClick();

        void onCancelClick();
    }

    /** Told the text entered; returning false keeps the dialog open. */
    public interface InputDialogListener {
        boolean onConfirm(String text);

        void onCancel();
    }

    private FamilyDialogUtils() {}

    public static AlertDialog showConfirmAndCancelDialog(Activity activity, String title, String message, ConfirmAndCancelListener listener) {
        return showConfirmAndCancelDialog(activity, title, message, activity.getString(android.R.string.ok), activity.getString(android.R.string.cancel), listener);
    }

    public static AlertDialog showConfirmAndCancelDialog(Activity activity, String title, String message, String confirm, String cancel, ConfirmAndCancelListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(confirm, (d, w) -> { if (listener != null) listener.onConfirmClick(); })
                .setNegativeButton(cancel, (d, w) -> { if (listener != null) listener.onCancelClick(); })
                .create();
        dialog.show();
        return dialog;
    }

    public static AlertDialog showDefaultConfirmAndCancelDialog(Activity activity, int titleRes, int messageRes, ConfirmAndCancelListener listener) {
        return showConfirmAndCancelDialog(activity, activity.getString(titleRes), activity.getString(messageRes), listener);
    }

    public static AlertDialog simpleTipDialog(Activity activity, String message, ConfirmAndCancelListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, w) -> { if (listener != null) listener.onConfirmClick(); })
                .setOnCancelListener(d -> { if (listener != null) listener.onCancelClick(); })
                .create();
        dialog.show();
        return dialog;
    }

    public static AlertDialog simpleInputDialog(Activity activity, String title, String message, String text, String cancel, String confirm, InputDialogListener listener) {
        EditText input = new EditText(activity);
        input.setText(text);
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setView(input)
                .setPositiveButton(confirm, null)
                .setNegativeButton(cancel, (d, w) -> { if (listener != null) listener.onCancel(); })
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (listener == null || listener.onConfirm(input.getText().toString())) dialog.dismiss();
        }));
        dialog.show();
        return dialog;
    }

    public static AlertDialog showInputDialog(Activity activity, String title, String message, String hint, String text, InputDialogListener listener) {
        // The hint is ignored in this stub, so the field shows no hint; the SDK's dialog shows it.
        return simpleInputDialog(activity, title, message, text, activity.getString(android.R.string.cancel), activity.getString(android.R.string.ok), listener);
    }
}
