/*
 * Marker contract for the doorbell testing presenter, adding nothing to IBasePresenter.
 */
package com.dorbevo.home.camera.scan.hub.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface IDoorbellTestingPresenter extends IBasePresenter {
}
