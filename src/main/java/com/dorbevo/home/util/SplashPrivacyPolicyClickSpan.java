/*
 * Clickable span over the privacy label in the splash privacy message. A tap calls
 * listener.onPrivacyClick when one is set and leaves the dialog open.
 */
package com.dorbevo.home.util;

import android.text.style.ClickableSpan;
import android.view.View;

class SplashPrivacyPolicyClickSpan extends ClickableSpan {
    DialogNewStyleUtil.OnClickSplashPrivacyListener listener;

    @Override
    public void onClick(View widget) {
        DialogNewStyleUtil.OnClickSplashPrivacyListener listener = this.listener;
        if (listener != null) {
            listener.onPrivacyClick();
        }
    }
}
