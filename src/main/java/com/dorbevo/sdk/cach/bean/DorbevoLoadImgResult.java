/*
 * Immutable bundle holding a finished load: the listener, url, cache key, decoded bitmap and
 * target view. The view is held only through a WeakReference, so a pending result does not keep a
 * discarded view alive. The receiver must check the reference, and what get() returns, for null
 * before it draws anything.
 */
package com.dorbevo.sdk.cach.bean;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dorbevo.sdk.cach.listener.OnLoadImgListener;

import java.lang.ref.WeakReference;

/**
 * A finished load, handed from the loader thread to the main thread.
 */
public class DorbevoLoadImgResult {
    private final OnLoadImgListener listener;
    private final String url;
    private final String key;
    private final Bitmap bitmap;
    private final WeakReference<ImageView> weakReferenceIv;

    public DorbevoLoadImgResult(OnLoadImgListener listener, String url, String key, Bitmap bitmap, ImageView imageView) {
        this.listener = listener;
        this.url = url;
        this.key = key;
        this.bitmap = bitmap;
        // A null view gives a null reference rather than an empty WeakReference, so
        // getWeakReferenceIv itself can return null.
        this.weakReferenceIv = imageView == null ? null : new WeakReference<>(imageView);
    }

    public OnLoadImgListener getListener() {
        return listener;
    }

    public String getUrl() {
        return url;
    }

    public String getKey() {
        return key;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public WeakReference<ImageView> getWeakReferenceIv() {
        return weakReferenceIv;
    }
}
