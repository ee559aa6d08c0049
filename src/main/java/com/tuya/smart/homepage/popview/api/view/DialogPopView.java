/*
 * Adapts an Android Dialog to the pop-view interface. It forwards show and dismiss to the dialog
 * and turns the dialog's show and dismiss callbacks into the interface's listeners. With a null
 * dialog every operation does nothing and isCanShow returns false.
 */
package com.tuya.smart.homepage.popview.api.view;

import android.app.Dialog;
import android.content.DialogInterface;

import com.tuya.smart.homepage.popview.api.IPopView;
import com.tuya.smart.homepage.popview.api.OnPopViewDismissListener;
import com.tuya.smart.homepage.popview.api.OnPopViewShowListener;

public class DialogPopView implements IPopView {
    /**
     * Holds the reason given to the latest dismiss call so the dismiss listener can report it.
     * Dismissals made outside dismiss(boolean) report whatever was last stored, false initially.
     */
    private boolean isCrowdOut;
    private Dialog		mDialog;

    public DialogPopView(Dialog dialog) {
        mDialog = dialog;
    }

    @Override
    public void dismiss(boolean isCrowdOut) {
        // Stored before dismissing so the value is already in place when the dialog's dismiss
        // callback fires.
        this.isCrowdOut = isCrowdOut;
        if (mDialog != null)
            mDialog.dismiss();
    }

    @Override
    public void setOnDismissListener(final OnPopViewDismissListener listener) {
        if (mDialog != null && null != listener) {
            // Replaces any dismiss listener already set on the dialog; a null listener leaves the
            // existing one untouched.
            mDialog.setOnDismissListener(new Dialog.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    listener.onDismiss(isCrowdOut);
                }
            });
        }
    }

    @Override
    public void setOnShowListener(final OnPopViewShowListener onShowListener) {
        if (mDialog != null && null != onShowListener) {
            mDialog.setOnShowListener(new Dialog.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    onShowListener.onShow();
                }
            });
        }
    }

    @Override
    public void show() {
        if (mDialog != null)
            mDialog.show();
    }

    @Override
    public boolean isCanShow() {
        // A dialog with no owner activity, or whose activity is finishing, is reported as unable
        // to show.
        if (mDialog != null && mDialog.getOwnerActivity() != null
                && !mDialog.getOwnerActivity().isFinishing()) {
            // 检查Activity是否正在结束
            // Activity可用
            return true;
        } else {
            // Activity不可用
            return false;
        }
    }
}
