// Stand-in for the Tuya SDK (not served here): builds a toast.
package com.tuya.smart.widget.toast.api;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.animation.Animation;

public interface ITYToastBuilder {
    ITYToastBuilder icon(Drawable drawable);

    ITYToastBuilder icon(Uri uri);

    ITYToastBuilder content(String content);

    ITYToastBuilder duration(int duration);

    ITYToastBuilder showAnimation(Animation animation);

    ITYToastBuilder theme(String themeId);

    ITYToast show();
}
