/*
 * Adds lifecycle control to a RecyclerView exposure reporter whose scrolling, handler thread and
 * per-position counts come from the base class. A release flag gates most methods. After release,
 * the reporter is detached and its thread stopped, and later calls return empty results or do
 * nothing. reset keeps it attached but returns counters, positions and timestamps to their
 * starting values.
 */
package com.tuya.smart.homepage.exposure;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.homepage.exposure.api.OnExposeCallback;
import com.tuya.smart.homepage.exposure.model.ItemViewReporterBase;

class ItemViewReporterImpl extends ItemViewReporterBase {

    ItemViewReporterImpl(@NonNull RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public boolean isReleased() {
        return mIsRelease;
    }

    @Override
    public SparseIntArray getData() {
        // After release, the shared array is cleared before it is returned, so callers see no
        // counts.
        if (mIsRelease) {
            mReportData.clear();
            return mReportData;
        }
        return mReportData;
    }

    @Override
    public int getViewPositionExposeCount(int position) {
        if (mIsRelease) {
            return 0;
        }
        // SparseIntArray.get yields 0 for a position never recorded, which matches the released
        // case.
        return mReportData.get(position);
    }

    @Override
    public void onResume() {
        if (mIsRelease) {
            return;
        }
        mLastResumeTime = templateTimeCtrl(mLastResumeTime, mIntervalResume, 1);
    }

    @Override
    public void release() {
        // This guard makes a second release a no-op, and the flag is set before anything is torn
        // down.
        if (mIsRelease) {
            return;
        }
        mIsRelease = true;
        mRecyclerView.removeOnScrollListener(mScrollListener);
        // Quits the handler's looper and then the thread itself, so the background thread can end.
        mHandler.getLooper().quit();
        mHandlerThread.quit();

        synchronized (mReportData) {
            mReportData.clear();
        }
        synchronized ( mExposeCallback) {
            mExposeCallback = null;
        }
        mRecyclerView = null;
    }

    @Override
    public void reset() {
        if (mIsRelease) {
            return;
        }
        // Pending handler messages are dropped before the clear, so queued work cannot add counts
        // afterwards. The value -1 marks that no earlier positions are recorded.
        mHandler.removeCallbacksAndMessages(null);
        mReportData.clear();
        mOldFirstComPt = -1;
        mOldLastComPt = -1;
        mLastResumeTime = 0;
        mLastTouchTime = 0;
    }

    @Override
    public void setResumeInterval(long mIntervalResume) {
        if (mIsRelease) {
            return;
        }
        this.mIntervalResume = mIntervalResume;
    }

    @Override
    public void setTouchInterval(long mIntervalTouch) {
        if (mIsRelease) {
            return;
        }
        this.mIntervalTouch = mIntervalTouch;
    }

    @Override
    public void setOnExposeCallback(OnExposeCallback exposeCallback) {
        mExposeCallback=exposeCallback;
    }
}
