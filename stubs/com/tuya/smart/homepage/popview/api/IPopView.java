// Stand-in for the Tuya SDK (not served here): a view that pops up over the home page (a dialog, another screen), shown one at a time.
package com.tuya.smart.homepage.popview.api;
public interface IPopView {
    boolean isCanShow();

    void show();

    /** isCrowdOut: it gives way to another pop-up. */
    void dismiss(boolean isCrowdOut);

    void setOnDismissListener(OnPopViewDismissListener listener);

    void setOnShowListener(OnPopViewShowListener listener);
}
