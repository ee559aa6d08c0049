/*
 * Delivers a bitmap for a URL, first trying Fresco's in-memory bitmap cache and otherwise fetching
 * and decoding the image. A cache hit calls onSuccess synchronously on the caller's thread. The
 * fallback reports through a subscriber on the UI-thread immediate executor. onFail defaults to a
 * no-op, so callers may ignore failures.
 */
package com.tuya.smart.scene.business.util

import android.content.Context
import android.graphics.Bitmap

import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest

object FrescoUtils {

    fun downloadCachedBitmap(context: Context, url: String, onSuccess: (Bitmap) -> Unit, onFail: () -> Unit = {}) {
        val request = ImageRequest.fromUri(url)
        val frocso = Fresco.getImagePipeline()
        // Probes only the bitmap memory cache. Its result is read at once rather than awaited.
        val dataSource = frocso.fetchImageFromBitmapCache(request, context)
        try {
            // use releases the cached reference. A cached non-bitmap image or a null bitmap
            // makes the block yield null, so the decode fallback runs.
            dataSource.result?.use { imageCacheResult ->
                val cachedImage = imageCacheResult.get()
                if (cachedImage is CloseableBitmap) {
                    val bitmap: Bitmap? = cachedImage.underlyingBitmap
                    bitmap?.let { onSuccess.invoke(it) }
                } else null
            } ?: kotlin.run {
                // A separate data source for the full fetch. The finally block closes only the
                // cache probe.
                val dataSource = frocso.fetchDecodedImage(request, context)
                val bitmapDataSubscriber = object : BaseBitmapDataSubscriber() {
                    // A successful fetch that yields no bitmap is still reported as a failure.
                    override fun onNewResultImpl(bitmap: Bitmap?) {
                        if (bitmap != null) {
                            onSuccess.invoke(bitmap)
                        } else onFail.invoke()
                    }

                    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                        onFail.invoke()
                    }
                }
                // The immediate executor runs callbacks right away when already on the UI thread,
                // and otherwise posts them to it.
                dataSource.subscribe(bitmapDataSubscriber, UiThreadImmediateExecutorService.getInstance())
            }
        } finally {
            // Runs on both paths.
            dataSource.close()
        }
    }

}
