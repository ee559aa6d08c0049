/*
 * Hands the widget host a new DorbevoHomeWidgetFactory for each remote-adapter request. The
 * service intent from onUpdate carries no widget id, so the factory's id falls back to invalid.
 */
package com.dorbevo.home.base.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import com.dorbevo.common.utils.log.DorbevoLog;

public class DorbevoHomeWidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        DorbevoLog.debugCaller("-->> debug onGetViewFactory");
        return new DorbevoHomeWidgetFactory(this, intent);
    }
}
