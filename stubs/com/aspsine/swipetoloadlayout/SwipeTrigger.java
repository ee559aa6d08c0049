// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout, not served here): the stages of a pull that a header or footer follows.
package com.aspsine.swipetoloadlayout;

public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
