/*
 * Keeps one PlayState, created on the first update and overwritten by each later one, and judges
 * from it whether play is active.
 */
package com.dorbevo.home.camera.player.delegate;

public class PlayerDelegate {

    private PlayState playState;

    public void updatePlayState(int mode, int state, long timestamp) {
        if (playState == null) {
            playState = new PlayState();
        }
        playState.setMode(mode);
        playState.setState(state);
        playState.setTimestamp(timestamp);
    }

    // Active when the state is 1 and was updated less than 10 seconds ago.
    public boolean isActive() {
        // The gap is absolute: with the clock at 100000, timestamps 95000 and 105000 pass and
        // 85000 fails.
        return playState != null
                && playState.getState() == 1
                && Math.abs(System.currentTimeMillis() - playState.getTimestamp()) < 10 * 1000;
    }
}
