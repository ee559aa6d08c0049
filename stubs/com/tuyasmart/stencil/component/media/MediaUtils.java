// Stand-in for the Tuya SDK (not served here): plays and stops the app's alert sound (the phone's default ringtone).
package com.tuyasmart.stencil.component.media;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;

public final class MediaUtils {
    private static Ringtone ringtone;

    private MediaUtils() {}

    public static synchronized void playMedia(Context context, boolean loop, PlayMediaEnum media) {
        stopMedia(context);
        ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        if (ringtone != null) ringtone.play();
    }

    public static synchronized void stopMedia(Context context) {
        if (ringtone != null) ringtone.stop();
        ringtone = null;
    }
}
