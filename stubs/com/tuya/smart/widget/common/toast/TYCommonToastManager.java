// Stand-in for the Tuya SDK (not served here): builds a common toast (a platform toast here).
package com.tuya.smart.widget.common.toast;

import android.content.Context;
import android.widget.Toast;

import com.tuya.smart.widget.common.toast.api.TYCommonToastStyleEnum;

public class TYCommonToastManager {
    private final Context context;
    private String content;

    private TYCommonToastManager(Context context) {
        this.context = context;
    }

    public static TYCommonToastManager newBuilder(Context context) {
        return new TYCommonToastManager(context);
    }

    /**
     * Ignored in this stub; the SDK's toast takes the look of the chosen style.
     */
    public TYCommonToastManager style(TYCommonToastStyleEnum style) {
        return this;
    }

    public TYCommonToastManager content(String content) {
        this.content = content;
        return this;
    }

    public void show() {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }
}
