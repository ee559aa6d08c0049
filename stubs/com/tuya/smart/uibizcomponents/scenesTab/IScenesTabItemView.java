// Stand-in for the Tuya SDK (not served here): a scene tab: its name and icon.
package com.tuya.smart.uibizcomponents.scenesTab;

import android.net.Uri;

public interface IScenesTabItemView {
    void setContent(String content);

    void setIconImageURI(Uri uri);

    void setSceneIconColorFilter(int color);
}
