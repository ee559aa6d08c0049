/*
 * Callback with the outcome, url, key and Bitmap of one image load.
 */
package com.dorbevo.sdk.cach.listener;

import android.graphics.Bitmap;

public interface OnLoadImgListener {
    void onLoad(boolean isSuccess, String url, String key, Bitmap bitmap);
}
