// Stand-in for React Native (a host program, not served here): the view a React app renders into.
// Started with a module name, it makes its instance's context and, as no JS runs here, shows a plain
// text naming the panel (the module name) and its JS bundle.
package com.obtafen.react;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class ReactRootView extends FrameLayout {
    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName,
                                      @Nullable Bundle initialProperties) {
        reactInstanceManager.createReactContextInBackground();
        TextView panel = new TextView(getContext());
        panel.setGravity(Gravity.CENTER);
        panel.setText(moduleName + "\n" + reactInstanceManager.getJSBundleFile());
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void unmountReactApplication() {
        removeAllViews();
    }
}
