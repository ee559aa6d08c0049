/*
 * Renames one gateway, identified by gUid, to newName.
 */
package com.dorbevo.home.camera.hub.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface IGatewayRenamePresenter extends IBasePresenter {

    public void renameGateway(String gUid, String newName);

}
