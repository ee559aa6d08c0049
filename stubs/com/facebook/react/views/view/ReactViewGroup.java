// Stand-in for React Native (a host program, not served here), under its com.facebook.react name: the
// plain view group behind a JS <View>; React lays out its children, so its own layout does nothing.
package com.facebook.react.views.view;

import android.content.Context;
import android.view.ViewGroup;

public class ReactViewGroup extends ViewGroup {

    public ReactViewGroup(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
