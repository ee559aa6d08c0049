/*
 * Holds the last play mode, play state and update time in milliseconds; until a setter runs, mode
 * is 1, state is 0 and the time is 0.
 */
package com.dorbevo.home.camera.player.delegate;

public class PlayState {
    private int mode = 1;
    private int state = 0;
    private long timestamp;

    public int getState() {
        return state;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

}
