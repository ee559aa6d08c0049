package com.dorbevo.home.bean.eventBus;

/**
 * The home screen switched to the tab at position.
 */
public class HomePositionEvent {

    private final int position;

    public HomePositionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
