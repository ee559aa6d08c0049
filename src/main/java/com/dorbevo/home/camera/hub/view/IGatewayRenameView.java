/*
 * Receives the result of one gateway rename as a string.
 */
package com.dorbevo.home.camera.hub.view;

import com.dorbevo.home.base.mvp.IBaseView;

public interface IGatewayRenameView extends IBaseView {

    public void onRenameResult(String result);
}
