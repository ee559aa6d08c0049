// Stand-in for the Tuya SDK (not served here): the "more" page of a group's panel.
package com.tuya.smart.panel.base.presenter;

import android.content.Context;
import android.content.Intent;

import com.tuya.smart.panel.base.view.IPanelMoreView;

public class GroupPanelMorePresenter extends PanelMorePresenter {
    public GroupPanelMorePresenter(Context context, Intent intent, IPanelMoreView view) {
        super(context, intent, view);
    }
}
