/*
 * Generic mutable record tying a cached value to its key, an integer mark and a last-update time;
 * it stores only what callers set and does no expiry or comparison itself.
 */
package com.dorbevo.common.bean;

public class CacheData<K, T> {

    private K key;
    /**
     * Starts at 0, as does lastUpdateTime, until a setter runs.
     */
    private int markNum;
    private long lastUpdateTime;
    private T data;

    public T getData() {
        return data;
    }

    public K getKey() {
        return key;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public int getMarkNum() {
        return markNum;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setKey(K key) {
        this.key = key;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setMarkNum(int markNum) {
        this.markNum = markNum;
    }
}
