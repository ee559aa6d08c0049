/*
 * Receives completion callbacks for GIF animation loops and ignores them.
 */
package com.dorbevo.home.camera.player.activity;

import pl.droidsonroids.gif.AnimationListener;

class DorbevoLiveActivityAnimationListener implements AnimationListener {
    @Override
    public void onAnimationCompleted(int loopNumber) {
    }
}
