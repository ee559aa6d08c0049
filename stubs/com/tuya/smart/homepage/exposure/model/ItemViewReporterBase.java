// Stand-in for the Tuya SDK (not served here): counts how often each item of a list comes fully into view: after a scroll settles, after a touch and on resume (each at most once per interval), the items newly in view are counted on a worker thread and reported to the callback.
package com.tuya.smart.homepage.exposure.model;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tuya.smart.homepage.exposure.api.OnExposeCallback;

public abstract class ItemViewReporterBase {
    protected static final int TYPE_RESUME = 1;
    protected static final int TYPE_TOUCH = 2;

    protected volatile boolean mIsRelease;
    protected final SparseIntArray mReportData = new SparseIntArray();
    protected long mLastResumeTime;
    protected long mIntervalResume = 500;
    protected long mLastTouchTime;
    protected long mIntervalTouch = 500;
    protected RecyclerView mRecyclerView;
    protected RecyclerView.OnScrollListener mScrollListener;
    protected HandlerThread mHandlerThread;
    protected Handler mHandler;
    protected OnExposeCallback mExposeCallback;
    /** The range fully in view at the last count; -1 when none was counted yet. */
    protected int mOldFirstComPt = -1;
    protected int mOldLastComPt = -1;

    protected ItemViewReporterBase(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mHandlerThread = new HandlerThread("item-view-reporter");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    count();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mLastTouchTime = templateTimeCtrl(mLastTouchTime, mIntervalTouch, TYPE_TOUCH);
                }
            }
        };
        recyclerView.addOnScrollListener(mScrollListener);
    }

    /**
     * Counts the items in view when interval has passed since lastTime; returns the time of this
     * count, or lastTime when it was too soon. type says what asked (TYPE_RESUME, TYPE_TOUCH).
     */
    protected long templateTimeCtrl(long lastTime, long interval, int type) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastTime < interval) return lastTime;
        if (type == TYPE_RESUME) {
            // A screen coming back shows its items anew.
            mOldFirstComPt = -1;
            mOldLastComPt = -1;
        }
        count();
        return now;
    }

    private void count() {
        if (mIsRelease || mRecyclerView == null) return;
        int[] range = completelyVisibleRange(mRecyclerView.getLayoutManager());
        if (range == null) return;
        mHandler.post(() -> report(range[0], range[1]));
    }

    private void report(int first, int last) {
        if (mIsRelease || first < 0 || last < first) return;
        for (int position = first; position <= last; position++) {
            if (position >= mOldFirstComPt && position <= mOldLastComPt) continue;
            int count;
            synchronized (mReportData) {
                count = mReportData.get(position) + 1;
                mReportData.put(position, count);
            }
            OnExposeCallback callback = mExposeCallback;
            if (callback != null) callback.onExpose(position, count);
        }
        mOldFirstComPt = first;
        mOldLastComPt = last;
    }

    private static int[] completelyVisibleRange(RecyclerView.LayoutManager manager) {
        if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager linear = (LinearLayoutManager) manager;
            return new int[]{linear.findFirstCompletelyVisibleItemPosition(), linear.findLastCompletelyVisibleItemPosition()};
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager grid = (StaggeredGridLayoutManager) manager;
            int[] first = grid.findFirstCompletelyVisibleItemPositions(null);
            int[] last = grid.findLastCompletelyVisibleItemPositions(null);
            int min = Integer.MAX_VALUE, max = -1;
            for (int p : first) if (p >= 0) min = Math.min(min, p);
            for (int p : last) max = Math.max(max, p);
            return min == Integer.MAX_VALUE ? null : new int[]{min, max};
        }
        return null;
    }

    public abstract boolean isReleased();

    /** Position to number of times it came fully into view. */
    public abstract SparseIntArray getData();

    public abstract int getViewPositionExposeCount(int position);

    public abstract void onResume();

    public abstract void release();

    public abstract void reset();

    public abstract void setResumeInterval(long interval);

    public abstract void setTouchInterval(long interval);

    public abstract void setOnExposeCallback(OnExposeCallback callback);
}
