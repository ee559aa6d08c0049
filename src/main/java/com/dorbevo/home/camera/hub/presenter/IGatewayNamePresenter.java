package com.dorbevo.home.camera.hub.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

/**
 * Declares nothing beyond IBasePresenter.
 */
public interface IGatewayNamePresenter extends IBasePresenter {

}
