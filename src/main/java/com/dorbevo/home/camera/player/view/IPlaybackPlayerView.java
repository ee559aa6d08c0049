/*
 * A view with no methods of its own; only IBaseView's contract applies.
 */
package com.dorbevo.home.camera.player.view;

import com.dorbevo.home.base.mvp.IBaseView;

public interface IPlaybackPlayerView extends IBaseView {
}
