/*
 * Clickable span over the terms label in the splash privacy message. A tap calls
 * listener.onTermsClick when one is set and leaves the dialog open.
 */
package com.dorbevo.home.util;

import android.text.style.ClickableSpan;
import android.view.View;

class SplashPrivacyTermsClickSpan extends ClickableSpan {
    DialogNewStyleUtil.OnClickSplashPrivacyListener listener;

    @Override
    public void onClick(View widget) {
        DialogNewStyleUtil.OnClickSplashPrivacyListener listener = this.listener;
        if (listener != null) {
            listener.onTermsClick();
        }
    }
}
