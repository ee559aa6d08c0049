/*
 * Callback for landscape stream errors; unlike the other views here, it does not extend IBaseView.
 */
package com.dorbevo.home.camera.player.view;

public interface IDorbevoLandScapeLiveView {
    void showLandscapeStreamError(String uid, String error, int code);
}
