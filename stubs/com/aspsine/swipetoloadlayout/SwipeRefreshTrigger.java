// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout, not served here): told when a pull-down starts a refresh.
package com.aspsine.swipetoloadlayout;

public interface SwipeRefreshTrigger {
    void onRefresh();
}
