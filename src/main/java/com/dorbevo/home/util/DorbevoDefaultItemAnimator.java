/*
 * Runs the default animations, then asks the base class to call back once none are running, and
 * passes that call on to the listener set here.
 */
package com.dorbevo.home.util;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * A DefaultItemAnimator that reports each time its pending animations have all finished.
 */
public class DorbevoDefaultItemAnimator extends DefaultItemAnimator {

    public interface OnItemAnimatorListener {
        void onAnimationsFinished();
    }

    private OnItemAnimatorListener onItemAnimatorListener;

    public void setOnItemAnimatorListener(OnItemAnimatorListener listener) {
        this.onItemAnimatorListener = listener;
    }

    @Override
    public void runPendingAnimations() {
        super.runPendingAnimations();
        // With a listener, isRunning calls it at once when nothing is running, otherwise when the
        // last running animation ends, so the listener fires once per batch.
        isRunning(new ItemAnimatorFinishedListener() {
            @Override
            public void onAnimationsFinished() {
                if (onItemAnimatorListener != null) {
                    onItemAnimatorListener.onAnimationsFinished();
                }
            }
        });
    }
}
