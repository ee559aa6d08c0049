// Stand-in for the Tuya SDK (not served here): the service that asks the user to rate the app on Google Play, as looked up in the service registry (none is registered here).
package com.tuya.smart.google.comment.api;
import android.content.Context;
import android.os.Bundle;

public abstract class TuyaGoogleCommentService {
    public abstract void LaunchGoogleCommentGuide(Context context, Bundle bundle);
}
