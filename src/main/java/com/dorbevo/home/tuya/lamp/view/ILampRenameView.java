/*
 * One callback that receives a name string as a rename result.
 */
package com.dorbevo.home.tuya.lamp.view;

import com.dorbevo.home.base.mvp.IBaseView;

public interface ILampRenameView extends IBaseView {
    void onRenameResult(String name);
}
