/*
 * Holds one recorded video segment: its start time and duration, thumbnail data, download
 * progress, and flags for cloud playback, events and selection. Two fragments are equal when start
 * time, duration and thumbnail cache key all match, and two null keys count as a match. hashCode
 * mixes the same three fields, so the type can serve in hash sets and maps. TimeListAdapter reads
 * only getStartTime and isEventShow from it to mark hour rows.
 */
package com.dorbevo.sdk.widget.scroller.bean;

import java.util.List;

public class RecFragment {
    private int startTime;
    private int duration;
    private String title;
    private boolean selected;
    private boolean download;
    private int maxProgress;
    private int currentProgress;
    private boolean isCloudPlayback; //是否为云视频 true - 是
    private String thumbnailCacheKey; // 缩略图key
    private String thumbnail; //缩略图
    private boolean isEventShow; //此视频片段是否包含事件
    /**
     * Both lists are stored and returned by reference, with no copy on either side.
     */
    private List<Integer> detectIcon;
    private boolean clickDown;
    private List<Integer> detectTypes;
    private boolean lowPowerDevice;

    /**
     * Leaves isCloudPlayback and lowPowerDevice false, the progress values at 0 and both lists
     * null.
     */
    public RecFragment(int startTime, int duration, String title, String thumbnailCacheKey, String thumbnail) {
        this.startTime = startTime;
        this.duration = duration;
        this.title = title;
        this.selected = false;
        this.download = false;
        this.thumbnailCacheKey = thumbnailCacheKey;
        this.thumbnail = thumbnail;
    }

    /**
     * Takes no title, so title stays null until setTitle is called.
     */
    public RecFragment(int startTime, int duration, String thumbnailCacheKey, String thumbnail, boolean isCloudPlayback, boolean lowPowerDevice) {
        this.startTime = startTime;
        this.duration = duration;
        this.selected = false;
        this.download = false;
        this.isCloudPlayback = isCloudPlayback;
        this.title = null;
        this.thumbnailCacheKey = thumbnailCacheKey;
        this.thumbnail = thumbnail;
        this.lowPowerDevice = lowPowerDevice;
    }

    @Override
    public boolean equals(Object object) {
        // Object.equals returns false for null, so a null argument is never equal.
        if (object == null) return super.equals(object);
        if (object instanceof RecFragment) {
            RecFragment another = (RecFragment) object;
            // Together these checks make keys match only when both are null or both are equal:
            // start 3600, duration 60 and null keys on both sides are equal, while the same times
            // with only one null key are not.
            if (this.thumbnailCacheKey == null && another.getThumbnailCacheKey() != null) return false;
            if (this.thumbnailCacheKey != null && another.getThumbnailCacheKey() == null) return false;
            if (this.thumbnailCacheKey == null && another.getThumbnailCacheKey() == null) {
                return another.getStartTime() == startTime && another.getDuration() == duration;
            } else {
                return another.getStartTime() == startTime && another.getDuration() == duration && this.thumbnailCacheKey.equals(another.getThumbnailCacheKey());
            }
        }
        // Any other type falls through to Object's identity check, which is false for an object of
        // a different class.
        return super.equals(object);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal fragments hash alike; for startTime 1,
        // duration 2 and a null key this gives 31*1+2 = 33, then 31*33+0 = 1023. Changing one of
        // these fields through its setter while the fragment sits in a hash set or map leaves it
        // stored under its old hash.
        int result = startTime;
        result = 31 * result + duration;
        result = 31 * result + (thumbnailCacheKey != null ? thumbnailCacheKey.hashCode() : 0);
        return result;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public List<Integer> getDetectIcon() {
        return detectIcon;
    }

    public List<Integer> getDetectTypes() {
        return detectTypes;
    }

    public int getDuration() {
        return duration;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public int getStartTime() {
        return startTime;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getThumbnailCacheKey() {
        return thumbnailCacheKey;
    }

    public String getTitle() {
        return title;
    }

    public boolean isClickDown() {
        return clickDown;
    }

    public boolean isCloudPlayback() {
        return isCloudPlayback;
    }

    public boolean isDownload() {
        return download;
    }

    public boolean isEventShow() {
        return isEventShow;
    }

    public boolean isLowPowerDevice() {
        return lowPowerDevice;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setClickDown(boolean clickDown) {
        this.clickDown = clickDown;
    }

    public void setCloudPlayback(boolean cloudPlayback) {
        isCloudPlayback = cloudPlayback;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public void setDetectIcon(List<Integer> detectIcon) {
        this.detectIcon = detectIcon;
    }

    public void setDetectTypes(List<Integer> detectTypes) {
        this.detectTypes = detectTypes;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEventShow(boolean eventShow) {
        isEventShow = eventShow;
    }

    public void setLowPowerDevice(boolean lowPowerDevice) {
        this.lowPowerDevice = lowPowerDevice;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setThumbnailCacheKey(String thumbnailCacheKey) {
        this.thumbnailCacheKey = thumbnailCacheKey;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Leaves out detectIcon, detectTypes, clickDown and lowPowerDevice, and prints isEventShow
        // inside quotes.
        return "RecFragment{" +
                "startTime=" + startTime +
                ", duration=" + duration +
                ", title='" + title + '\'' +
                ", selected=" + selected +
                ", download=" + download +
                ", maxProgress=" + maxProgress +
                ", currentProgress=" + currentProgress +
                ", isCloudPlayback=" + isCloudPlayback +
                ", thumbnailCacheKey='" + thumbnailCacheKey + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", isEventShow='" + isEventShow + '\'' +
                '}';
    }
}
