package com.dorbevo.home.camera.scan.hub.presenter;

import com.dorbevo.home.camera.scan.hub.view.IDoorbellJugdeSubView;

public class DoorbellTestingPresenterImpl implements IDoorbellTestingPresenter {
    /**
     * Package-private so the bind-result observer in this package can read it.
     */
    IDoorbellJugdeSubView view;
}
