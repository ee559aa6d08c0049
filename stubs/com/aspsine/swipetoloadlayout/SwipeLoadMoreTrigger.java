// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout, not served here): told when a pull-up starts loading more.
package com.aspsine.swipetoloadlayout;

public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}
