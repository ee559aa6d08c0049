// Stand-in for React Native (a host program, not served here): a view manager for views without
// React children.
package com.obtafen.react.uimanager;

import android.view.View;

public abstract class SimpleViewManager<T extends View> extends ViewManager<T> {
}
