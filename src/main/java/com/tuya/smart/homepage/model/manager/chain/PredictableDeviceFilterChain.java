/*
 * Runs a list of device filters as a chain of responsibility. Each chain node finds the first
 * non-null filter at or after its index. It then hands that filter the list together with a new
 * node starting just past it. A filter continues the chain by calling proceed on the node it
 * receives, or stops it by returning. All nodes share one read-only view of the filter list.
 */
package com.tuya.smart.homepage.model.manager.chain;

import androidx.annotation.NonNull;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PredictableDeviceFilterChain implements IDeviceFilter.Chain<DeviceBean>, IDeviceFilter.PredictableChain {

    private static final String TAG = "PredictableDeviceFilterChain";

    private final int index;
    /**
     * Counts proceed invocations on this node; a repeat call only logs a warning and still runs.
     */
    private int calls;
    private final List<IDeviceFilter<DeviceBean>> deviceFilters;

    PredictableDeviceFilterChain(int index, @NonNull List<IDeviceFilter<DeviceBean>> deviceFilters) {
        calls = 0;
        this.index = index;
        this.deviceFilters = Collections.unmodifiableList(deviceFilters);
    }

    @Override
    public List<DeviceBean> proceed(List<DeviceBean> filteredList) {
        // A node whose index is past the end throws here, so the last filter in the list must not
        // call proceed.
        if (!isChainLegal()) {
            throw new IndexOutOfBoundsException("index is out of filters.size.");
        }
        if (++calls > 1) {
            L.w(TAG, "Chain.proceed method shouldn't called twice!");
        }
        L.d(TAG, String.format(Locale.ENGLISH, "index: %d, %s called: %d.", index, toString(), calls));
        IDeviceFilter<DeviceBean> tmpFilter = null;
        int tmpIndex = index;
        // Skips null slots: with filters [A, null, B], a node at index 1 lands on B at index 2,
        // and the next node starts at 3.
        for (; tmpIndex >= 0 && tmpIndex < deviceFilters.size(); ++tmpIndex) {
            tmpFilter = deviceFilters.get(tmpIndex);
            if (tmpFilter != null) {
                break;
            } else {
                L.d(TAG, String.format(Locale.ENGLISH, "tmpIndex: %d corresponding filter is null.", tmpIndex));
            }
        }
        if (tmpFilter != null) {
            final PredictableDeviceFilterChain nextPredictableChain = new PredictableDeviceFilterChain(tmpIndex + 1, deviceFilters);
            // 元素为null时仍会取到索引，故使用tmpIndex+1为下一个链的索引.
            return tmpFilter.apply(filteredList, nextPredictableChain);
        } else {
            // Every remaining slot was null, so the list is returned unfiltered.
            L.e(TAG, "This Chain can't find usable filter to apply, chain interrupted here.");
            return filteredList;
        }
    }

    @Override
    public final boolean isChainLegal() {
        boolean isLegal = 0 <= index && index < deviceFilters.size();
        return isLegal;
    }
}
