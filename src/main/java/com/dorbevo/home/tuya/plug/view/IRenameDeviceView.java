/*
 * View contract through which a rename result string reaches the screen.
 */
package com.dorbevo.home.tuya.plug.view;

import com.dorbevo.home.base.mvp.IBaseView;

public interface IRenameDeviceView extends IBaseView {

    void showRenameResult(String result);
}
