/*
 * Rounds the left corners of a bitmap Glide has loaded. It draws the source through a clamped
 * shader onto a pooled ARGB_8888 bitmap of the same size with alpha on, so areas outside the drawn
 * shapes stay transparent. equals, hashCode and the disk cache key are all built from radius,
 * margin and cornerType, so Glide reuses a cached result only when these settings match.
 */
package com.dorbevo.home.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A Glide transformation that rounds the corners named by cornerType with radius pixels, inset
 * by margin pixels.
 */
public class RoundedCornersTransformationUtil extends BitmapTransformation {

    public enum CornerType {
        LEFT
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformationUtil(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Example: a 200x100 bitmap with margin 10 and radius 20 gives right 190 and bottom 90.
        // The rounded rect spans x 10 to 50 and the square rect spans x 30 to 190, which covers
        // the rounded rect's right corners, so only the left corners stay curved.
        float right = width - margin;
        float bottom = height - margin;
        // The left side is a rounded rectangle, the right half is drawn square over it.
        canvas.drawRoundRect(new RectF(margin, margin, margin + radius * 2, bottom), radius, radius, paint);
        canvas.drawRect(new RectF(margin + radius, margin, right, bottom), paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformationUtil
                && ((RoundedCornersTransformationUtil) o).radius == radius
                && ((RoundedCornersTransformationUtil) o).margin == margin
                && ((RoundedCornersTransformationUtil) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }

    /**
     * This text feeds both hashCode and updateDiskCacheKey, so it must change whenever any field
     * that equals compares changes.
     */
    private String getKey() {
        return "RoundedCornersTransformationUtil(radius=" + radius + ", margin=" + margin + ", cornerType=" + cornerType + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(getKey().getBytes(StandardCharsets.UTF_8));
    }
}
