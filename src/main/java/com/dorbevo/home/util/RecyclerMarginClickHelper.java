/*
 * Feeds a GestureDetector the touch events the RecyclerView offers to its item touch listeners. On
 * a single tap where no child view lies under the finger, it calls the listener with the
 * RecyclerView itself, so a tap on the empty area below or between items can be handled.
 */
package com.dorbevo.home.util;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps on the empty part of a RecyclerView, where no item is.
 */
public class RecyclerMarginClickHelper {

    public void attach(RecyclerView recyclerView, View.OnClickListener listener) {
        GestureDetector detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (recyclerView.findChildViewUnder(e.getX(), e.getY()) == null && listener != null) {
                    listener.onClick(recyclerView);
                    return true;
                }
                return false;
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                detector.onTouchEvent(e);
                // Returning false never intercepts, so item clicks and scrolling still reach the
                // children and the list.
                return false;
            }
        });
    }
}
