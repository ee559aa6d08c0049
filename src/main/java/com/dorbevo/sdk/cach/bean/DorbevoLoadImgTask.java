/*
 * Describes one load request. The key, url and target size are fixed at construction, while the
 * rounding settings and the view can be set afterwards. A task built only through the constructor
 * has needRadius false and both radius and radiusRatio at 0, so it asks for no rounding. Because
 * the setters are not synchronized, a task should be fully set up before another thread reads it.
 */
package com.dorbevo.sdk.cach.bean;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * One image to load: its cache key, its url, the size to sample it down to, the rounding to
 * apply and the view to show it in.
 */
public class DorbevoLoadImgTask {
    private final String key;
    private final String url;
    private final int destWidth;
    private final int destHeight;
    private boolean needRadius;
    private float radius;
    private float radiusRatio;
    /**
     * null until setImageView is called, and null again after it is called with null. The view is
     * held weakly so that the task does not keep it alive.
     */
    private WeakReference<ImageView> weakReferenceIv;

    public DorbevoLoadImgTask(String key, String url, int destWidth, int destHeight) {
        this.key = key;
        this.url = url;
        this.destWidth = destWidth;
        this.destHeight = destHeight;
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    public int getDestWidth() {
        return destWidth;
    }

    public int getDestHeight() {
        return destHeight;
    }

    public boolean isNeedRadius() {
        return needRadius;
    }

    public void setNeedRadius(boolean needRadius) {
        this.needRadius = needRadius;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getRadiusRatio() {
        return radiusRatio;
    }

    public void setRadiusRatio(float radiusRatio) {
        this.radiusRatio = radiusRatio;
    }

    public WeakReference<ImageView> getWeakReferenceIv() {
        return weakReferenceIv;
    }

    /**
     * Wraps the view in a new reference on each call. Passing null clears the target, so
     * getWeakReferenceIv then returns null.
     */
    public void setImageView(ImageView imageView) {
        this.weakReferenceIv = imageView == null ? null : new WeakReference<>(imageView);
    }
}
