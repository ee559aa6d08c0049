// Stand-in for the Tuya SDK (not served here): a common dialog (a platform alert dialog here).
package com.tuya.smart.widget.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class TYCommonDialog {
    /** Builds the dialog. */
    public static class Builder {
        private final AlertDialog.Builder builder;
        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        /**
         * The type is ignored in this stub, which always builds a platform alert dialog; the SDK
         * picks its dialog's look by type.
         */
        public Builder setDialogType(int type) {
            return this;
        }

        public Builder setDismissOnTouchOutside(boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(CharSequence text) {
            builder.setPositiveButton(text, null);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public AlertDialog show() {
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
            dialog.show();
            return dialog;
        }
    }
}
